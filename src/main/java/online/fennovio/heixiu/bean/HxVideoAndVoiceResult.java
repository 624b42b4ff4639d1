package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A call's ext JSON: the caller's IM name and, in field, the caller's HxVideoAndVoiceBean as a
 * JSON string.
 */
@Data
@NoArgsConstructor
public class HxVideoAndVoiceResult implements Serializable {
    private String userName;
    private String field;
}

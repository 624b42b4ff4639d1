package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A call record update kept locally until the server has taken it (answer/updateAnswer).
 */
@Data
@NoArgsConstructor
public class VideoRecordDataBean implements Serializable {
    private Integer aid;
    private int state;
    /**
     * Seconds, as text.
     */
    private String duration;
}

package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Payload of CallContentResult: the call hint text.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CallContentBean implements Serializable {
    private String content;
}

/*
 * Serializable tag with an id, gender code, name and state, plus a checked flag.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 标签
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelBean implements Serializable {
    private Integer id;
    private Integer gender;
    private String name;
    private Integer state;
    /**
     * The no-args constructor leaves this false; the all-args constructor overwrites it with
     * whatever is passed, null included.
     */
    private Boolean isChecked=false;
}

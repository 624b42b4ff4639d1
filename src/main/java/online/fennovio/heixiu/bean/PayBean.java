/*
 * Serializable Lombok data holder with a nullable boxed id, a primitive redId that defaults to
 * zero, and a name.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayBean implements Serializable {
    private Integer id;
    private int redId;
    private String name;
}

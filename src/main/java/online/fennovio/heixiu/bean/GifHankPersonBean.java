/*
 * Lombok data holder for avatar, uid and a list of strings, with generated accessors, a
 * no-argument constructor and an all-field constructor.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class GifHankPersonBean implements Serializable {
    private String avatar;
    private String uid;
    /**
     * This list stays null after the no-argument constructor until it is set.
     */
    private List<String> allGift;
}

/*
 * Lombok data holder that pairs an avatar and uid with count, totalCoin and a list of strings, and
 * its constructor arguments follow field order.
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
public class GifHankBean implements Serializable {

    private String avatar;
    private int count;
    /**
     * Lombok exposes this field as getGitList and setGitList, spelled exactly like the field name.
     */
    private List<String> gitList;
    private int totalCoin;
    private String uid;
}

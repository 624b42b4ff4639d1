/*
 * Lombok data holder for picture, count, totalCoin, height and weight, and the all-field
 * constructor takes them in that order.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class GifBean implements Serializable {
    private String picture;
    private Integer count;
    private Integer totalCoin;

    /**
     * These two getters are written by hand, so Lombok does not generate getHeight and getWeight,
     * though it still generates setHeight and setWeight.
     */
    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    private String height;
    private String weight;
}

/*
 * Holds one gift as the server sends it: an id, display name, picture address and a coin amount.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One gift of the catalogue (GiftDataResult).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class GiftDataBean implements Serializable {
    private int id;
    private String name;
    private String picture;
    private int coin;
}

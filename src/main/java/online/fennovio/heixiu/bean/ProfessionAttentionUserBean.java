package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of the follow / fans lists; state 1 = I follow them, 2 = I don't.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProfessionAttentionUserBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickname;
    private String gender;
    private int age;
    private String city;
    private int state;
}

package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The app user behind an IM id (HxLinkmanResult).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HxLinkmanBean implements Serializable {
    private String hxId;
    private String uid;
    private String nickname;
    private String avatar;
}

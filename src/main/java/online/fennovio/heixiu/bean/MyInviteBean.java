/*
 * Serializable Lombok data holder for one invite entry, with money and time kept as strings
 * alongside the identity fields.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MyInviteBean implements Serializable {

    private String avatar;
    private String hxId;
    private String money;
    private String nickname;
    private String time;
    private String uid;
}

/*
 * One invited user's profile and reward data, kept Serializable; Lombok generates getters,
 * setters, equals, hashCode, toString, an empty constructor and an all-fields constructor.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 邀请
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InviteBean implements Serializable {
    private String avatar;
    private String hxId;
    private Integer number;
    private String money;
    private String city;
    private String gender;
    private Integer level;
    private String nickname;
    private String uid;
}

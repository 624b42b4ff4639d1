/*
 * Holds one user's profile as a plain data object. Lombok generates the accessors, equals,
 * hashCode, toString, a no-argument constructor and an all-argument constructor that takes the
 * fields in declaration order, so reordering fields changes that constructor's signature.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户信息实体类
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
public class UserBean implements Serializable {
    private String uid;
    private String hxId;
    private String phone;
    private String avatar;
    private String nickname;
    private String gender;
    private String birthday;
    private String profession;
    private String city;
    private String rid;
    private Integer chatCoin;
    private String photo;
    private String signature;
    private Integer lineState;
    private Integer platformState;
    private Integer videoState;
    private Integer privateChatState;
    private Integer newbieState;
    private Integer vip;
    private Integer goddessState;
    private Integer coinNumber;
    private String height;
    private String weight;
    private String roleName;
    private Integer age;
    private Boolean qqopen;
    private Boolean wxopen;
    /**
     * Not initialised, so it stays null after the no-argument constructor.
     */
    private List<LabelBean> allLable;
    private Integer certificationState;
    private String freeTime;
    private String money;
    private Integer infoState;
    private Integer photoState;
    private String alipayAccount;
    private String realname;
    private String vipEndTime;
    /**
     * Primitive int, so it defaults to 0, while the Integer fields default to null.
     */
    private int messageNumber;
    /**
     * Starts false with the no-argument constructor, but the all-argument constructor overwrites
     * it and may set null.
     */
    private Boolean IsOnClick = false;
}

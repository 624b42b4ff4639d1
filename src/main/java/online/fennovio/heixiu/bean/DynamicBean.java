/*
 * Lombok-generated data holder for one dynamic entry, with getters, setters, equals, hashCode,
 * toString, a no-argument constructor and an all-field constructor. It is Serializable and serves
 * as the element type for DynamicResult and DynamicsResult.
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
public class DynamicBean implements Serializable {

    /**
     * The all-field constructor takes these 19 values in declaration order, from age through
     * width. With the no-argument constructor the int fields start at 0 and the String fields at
     * null.
     */
    private int age;
    private String avatar;
    private String breviaryPhoto;
    private String city;
    private int commentCount;
    private int commentState;
    private String content;
    private String createTime;
    private String gender;
    private String height;
    private int id;
    private String imagesUrl;
    private int likeCount;
    /**
     * Because this is a primitive boolean, Lombok names its getter isLikeState rather than
     * getLikeState, and it defaults to false.
     */
    private boolean likeState;
    private int msgType;
    private String nickname;
    private String uid;
    private String videoUrl;
    private String width;
}

/*
 * Serializable comment record whose allReplyResult field holds further CommentBean objects, so one
 * instance can carry a tree of replies. Lombok generates all accessors and both constructors.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommentBean implements Serializable {

    private int age;
    private String avatar;
    /**
     * Lombok's equals, hashCode and toString descend into this list and recurse through every
     * nested reply.
     */
    private List<CommentBean> allReplyResult;
    private String gender;
    private int id;
    private boolean likeState;
    private int likeTotal;
    private String nickname;
    private String parentNickname;
    private String parentUid;
    private String replyContent;
    private int replyParentId;
    private String replyTime;
    private int replytotal;
    private String uid;
    private String city;
    private int rootId;
}

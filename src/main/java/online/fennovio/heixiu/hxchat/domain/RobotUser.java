/*
 * An EaseUser subtype that adds nothing beyond the username constructor.
 */
package online.fennovio.heixiu.hxchat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人用户
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}

// Stand-in for the EaseUI kit's EaseUser: an IM user's display data (uid is the app's server id).
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname, avatar, uid;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The user name when no nickname is known. */
    public String getNickname() {
        return nickname != null ? nickname : username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Removes stored invitation rows by sender through the shared helper; TABLE_NAME is
 * package-visible so DbOpenHelper creates the table under the same name.
 */
package online.fennovio.heixiu.hxchat.db;

import android.content.Context;

/**
 * 好友邀请消息
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "invite_message";
    private final DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 删除某个用户的邀请消息
     */
    public void deleteMessage(String from) {
        dbHelper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{from});
    }
}

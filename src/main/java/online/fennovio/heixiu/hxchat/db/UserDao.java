/*
 * Keeps EaseUser contacts in the users table of the shared chat database. saveContact upserts one
 * row keyed by username, saveContactList replaces the whole table, and getContactList reads every
 * row back into a map keyed by username.
 */
package online.fennovio.heixiu.hxchat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天联系人（昵称、头像、uid）
 */
public class UserDao {
    static final String TABLE_NAME = "users";
    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 用 contactList 替换全部联系人
     */
    public void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting and reinserting inside one transaction means a failure midway rolls back to the
        // old rows; an empty list clears the table.
        db.beginTransaction();
        try {
            db.delete(TABLE_NAME, null, null);
            for (EaseUser user : contactList) {
                // getWritableDatabase hands back the same open database, so these writes join the
                // transaction.
                saveContact(user);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        values.put("uid", user.getUid());
        // replace overwrites the row with the same username key.
        dbHelper.getWritableDatabase().replace(TABLE_NAME, null, values);
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, new String[]{"username", "nick", "avatar", "uid"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Indices follow the projection order above.
            EaseUser user = new EaseUser(cursor.getString(0));
            user.setNickname(cursor.getString(1));
            user.setAvatar(cursor.getString(2));
            user.setUid(cursor.getString(3));
            users.put(user.getUsername(), user);
        }
        cursor.close();
        return users;
    }
}

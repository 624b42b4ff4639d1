/*
 * Single helper for the chat database, built on the application context so it can live for the
 * process; both DAOs share it. The first open creates the users and invite tables at version 1.
 */
package online.fennovio.heixiu.hxchat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天本地数据库
 */
class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * 与 AppConfig.DB_NAME 相同（那里是 protected，本包取不到）
     */
    private static final String DB_NAME = "chatapp.db";
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username is the primary key, which is what makes UserDao's replace an upsert.
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT, uid TEXT)");
        db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time INTEGER)");
    }

    /**
     * Nothing happens on upgrade, so raising the version leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package online.fennovio.heixiu.util;

import android.content.Context;
import android.content.SharedPreferences;

import online.fennovio.heixiu.common.MyApplication;

/**
 * Static wrapper around the private "config" preferences file.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sp;
    /**
     * Created on first use, so MyApplication's context must be available before any get or put.
     */
    private static SharedPreferences getSp() {
        if(sp == null){
            sp = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp;
    }
    /**
     * 存放数据
     * @param key
     * @param values
     */
    public static void putBoolean(String key, boolean values){
        // commit() writes to disk synchronously. The value is persisted when this returns, but the
        // calling thread blocks until then.
        getSp().edit().putBoolean(key, values).commit();
    }
    /**
     * 获取数据
     * @param key 将要获取数据的key
     * @param defValue 默认返回的数据
     *
     * @return
     */
    public static boolean getBoolean(String key, boolean defValue){
        // defValue is returned only when the key is absent. A key stored with a different type
        // throws ClassCastException.
        return getSp().getBoolean(key, defValue);
    }


    /**
     * 存放数据
     * @param key
     * @param values
     */
    public static void putString(String key, String values){
        getSp().edit().putString(key, values).commit();
    }

    /**
     * 获取数据
     * @param key 将要获取数据的key
     * @param defValue 默认返回的数据
     *
     * @return
     */
    public static String getString(String key, String defValue){
        return getSp().getString(key, defValue);
    }


    /**
     * 存放int型数据
     * @param key
     * @param values
     */
    public static void putInt(String key, int values){
        getSp().edit().putInt(key, values).commit();
    }

    /**
     * 获取int型数据
     * @param key 将要获取数据的key
     * @param defValue 默认返回的数据
     *
     * @return
     */
    public static int getInt(String key, int defValue){
        return getSp().getInt(key, defValue);
    }

    /**
     * 存放long型数据
     * @param key
     * @param values
     */
    public static void putLong(String key, long values){
        getSp().edit().putLong(key, values).commit();
    }

    /**
     * 获取long型数据
     * @param key 将要获取数据的key
     * @param defValue 默认返回的数据
     *
     * @return
     */
    public static long getLong(String key, long defValue){
        return getSp().getLong(key, defValue);
    }
    /**
     * 根据key删除数据
     * @param key 将要被删除的key
     */
    public static void remove(String key){
        // Removing a key that was never stored leaves the file unchanged.
        getSp().edit().remove(key).commit();
    }
}

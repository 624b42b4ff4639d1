package online.fennovio.heixiu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.common.MyApplication;

/**
 * Values kept in memory. Serializable ones from put are also written under files/cache, so they
 * outlive the process, and each getSerializable reads its own copy back from there; clearing the
 * app cache does not touch them.
 */
public class CacheUtil {
    private static CacheUtil _instance;
    private final Map<String, Object> mValues = new HashMap<>();
    private final File mDir;

    private CacheUtil() {
        mDir = new File(MyApplication.getContext().getFilesDir(), "cache");
        mDir.mkdirs();
    }

    public static synchronized CacheUtil getInstance() {
        if (null == _instance) {
            _instance = new CacheUtil();
        }
        return _instance;
    }

    public synchronized void put(String key, Serializable value) {
        mValues.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A copy read back from what put stored, so a caller that changes it leaves the cache as it
     * is. Null when the key was never put or its file cannot be read back.
     */
    public synchronized Serializable getSerializable(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) return null;
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Memory only.
     */
    public synchronized void putValue(String key, Object value) {
        mValues.put(key, value);
    }

    public synchronized Object getValue(String key) {
        return mValues.get(key);
    }
}

// Part of the stand-in backend: the data it keeps in memory.
package standin.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** Users by uid, in the order they were created. */
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> uidByToken = new HashMap<>();
    /** The last SMS code sent to each phone. */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUid = 10001;
    /** The newest app release, if one was published (version/getVersion). */
    public Release release;

    /** An app release as version/getVersion answers it. */
    public static class Release {
        public int versionCode;
        public String versionName;
        public String updateContent;
        public String appUrl;
        public Boolean isforce = false;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    synchronized User userByToken(String token) {
        return token == null ? null : users.get(uidByToken.get(token));
    }

    /** Creates an account for the phone, as a first login does. */
    public synchronized User createUser(String phone) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.hxId = "hx" + user.uid;
        user.phone = phone;
        user.nickname = "用户" + user.uid;
        user.derive();
        users.put(user.uid, user);
        return user;
    }

    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(token, user.uid);
        return token;
    }

    /** The last SMS code sent to the phone (the stand-in can't send SMS; it prints them). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized String saveUpload(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String id = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : "");
        uploads.put(id, bytes);
        return id;
    }

    synchronized byte[] upload(String id) {
        return uploads.get(id);
    }
}

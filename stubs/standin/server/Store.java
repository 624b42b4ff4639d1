// Part of the stand-in backend: the data it keeps in memory.
package standin.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
    /** Official notifications, newest last (home/allNotification and the events that post them). */
    public final List<Notice> notices = new ArrayList<>();
    /** Account detail rows (home/detail): 1 income, 2 expense, 3 recharge, 4 withdrawal. */
    public final List<Entry> entries = new ArrayList<>();
    private int nextNotice = 1;

    /** An official notification, as the app's OfficialMessageBean. */
    public static class Notice {
        public int id;
        transient String uid;
        public int msgType;
        public String msgContent;
        public String accountingDate;
        public String account;
        public String withdrawMoney;
        public String mark;
        public String time;
        public String orderId;
        public String orderState;
        /** Read. */
        public boolean state;
    }

    /** An account detail row, as the app's OrderBean. */
    public static class Entry {
        transient String uid;
        transient int type;
        public String coinDatil;
        public String createTime;
        public String precedingDatil;
    }

    /** Posts a notification to the user; the caller fills in the rest of its fields. */
    public synchronized Notice notify(User user, int msgType, String content) {
        Notice notice = new Notice();
        notice.id = nextNotice++;
        notice.uid = user.uid;
        notice.msgType = msgType;
        notice.msgContent = content;
        notice.time = now();
        notices.add(notice);
        return notice;
    }

    /** Writes an account detail row for the user. */
    public synchronized void record(User user, int type, String coinDatil, String precedingDatil) {
        Entry entry = new Entry();
        entry.uid = user.uid;
        entry.type = type;
        entry.coinDatil = coinDatil;
        entry.precedingDatil = precedingDatil;
        entry.createTime = now();
        entries.add(entry);
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The newest app release, if one was published (version/getVersion). */
    public Release release;

    /** Invites registered through the invite link, oldest first (Invites). */
    public final List<Invites.Record> invites = new ArrayList<>();
    /** Reports (home/saveReport) and feedback (home/saveOption), oldest first (Support). */
    public final List<Support.Report> reports = new ArrayList<>();
    public final List<Support.Feedback> feedback = new ArrayList<>();
    /** Third-party accounts linked to users: "state:openId" (state 1 WeChat, 2 QQ) -> uid (Support). */
    public final Map<String, String> openIds = new HashMap<>();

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

    public synchronized String saveUpload(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String id = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : "");
        uploads.put(id, bytes);
        return id;
    }

    synchronized byte[] upload(String id) {
        return uploads.get(id);
    }
}

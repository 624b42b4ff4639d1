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
    /** Payment orders (pay/goAlipay) by id. Only Alipay's notice could mark one paid; none comes here. */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    /** A coin (category 1) or VIP (category 2) order. */
    public static class Order {
        public String id;
        public String uid;
        public int category;
        public String money;
        /** Coins or VIP months it buys. */
        public int amount;
        /** 1 unpaid, 2 paid. */
        public int state = 1;
        /** Whether its coins or VIP time were given. */
        public boolean credited;
    }

    /** Coins a private message costs once the free ones are used (app info's messageCoin). */
    public int messageCoin = 10;
    /** Who follows whom, oldest first (profession/cancelattention). */
    public final List<Follow> follows = new ArrayList<>();
    /** Ratings given after video calls, oldest first (home/evaluate). */
    public final List<Rating> ratings = new ArrayList<>();
    /** Gifts given, oldest first: gift/rewardGift adds them; profiles, rankings and my gifts read them. */
    public final List<Gift> gifts = new ArrayList<>();

    public static class Follow {
        public String fromUid;
        public String toUid;
    }

    public static class Rating {
        public String fromUid;
        public String toUid;
        public int stars;
        /** The label ids picked, at most three. */
        public List<Integer> labels = new ArrayList<>();
    }

    /** A gift given: who to whom, the gift's name, picture and coins, how many, when. */
    public static class Gift {
        public String fromUid;
        public String toUid;
        public String name;
        public String picture;
        public int coin;
        public int number;
        public String time;
    }

    /** Video call records, oldest first (answer/*). */
    public final List<Call> calls = new ArrayList<>();
    private int nextAid = 1;

    /** A call record: state 4 connecting, then 1 refused, 2 busy, 3 cancelled, 5 offline, 6 ended. */
    public static class Call {
        public int aid;
        public String fromUid;
        public String toUid;
        public int state = 4;
        public int duration;
        /** The callee's price per minute when the call was made. */
        public int price;
        public String createTime = now();
        /** Users who deleted it from their history. */
        public final List<String> deletedBy = new ArrayList<>();
    }

    public synchronized Call newCall(User from, User to) {
        Call call = new Call();
        call.aid = nextAid++;
        call.fromUid = from.uid;
        call.toUid = to.uid;
        call.price = to.chatCoin;
        calls.add(call);
        return call;
    }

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

// Part of the stand-in backend: paid private messages and official notifications.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Messages {

    private Messages() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("message/smsPay", r -> {
            User user = r.user();
            if (user.messageNumber > 0) {
                user.messageNumber--;
            } else if (user.coinNumber < store.messageCoin) {
                throw new Backend.Fail(-1, "黑币不足，请充值");
            } else {
                user.coinNumber -= store.messageCoin;
                store.record(user, 2, "私信", "-" + store.messageCoin);
            }
            Map<String, Object> paid = new LinkedHashMap<>();
            paid.put("smsCoin", String.valueOf(store.messageCoin));
            paid.put("smsNum", user.messageNumber);
            paid.put("coinNumber", user.coinNumber);
            return paid;
        });
        backend.route("home/allNotification", r -> {
            List<Store.Notice> mine = notices(store, r.user());
            return r.page(mine);
        });
        backend.route("home/getNotification", r -> {
            for (Store.Notice notice : notices(store, r.user())) {
                if (notice.id == r.integer("nid", 0)) {
                    return notice;
                }
            }
            throw new Backend.Fail(-1, "消息不存在");
        });
        backend.route("home/updateNotification", r -> {
            notices(store, r.user()).forEach(n -> n.state = true);
            return null;
        });
        backend.route("home/getNotificationSize", r -> {
            int total = 0;
            for (Store.Notice notice : notices(store, r.user())) {
                total += notice.state ? 0 : 1;
            }
            return Map.of("total", total);
        });
    }

    /** The user's notifications, newest first. */
    private static List<Store.Notice> notices(Store store, User user) {
        List<Store.Notice> mine = new ArrayList<>();
        for (Store.Notice notice : store.notices) {
            if (notice.uid.equals(user.uid)) {
                mine.add(0, notice);
            }
        }
        return mine;
    }
}

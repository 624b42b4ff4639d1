// Part of the stand-in backend: video call records and billing, gifts.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Calls {

    /** A gift of the catalogue (gifts.json); picture is a path under the server's base URL. */
    static class GiftItem {
        int id;
        String name;
        String picture;
        int coin;
    }

    static final List<GiftItem> GIFTS = Arrays.asList(Backend.GSON.fromJson(
            Backend.catalogue("gifts.json"), GiftItem[].class));

    private Calls() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("answer/insertAnswer", r -> {
            User me = r.user();
            User callee = store.users.get(r.str("uid"));
            if (callee == null || callee == me) {
                throw new Backend.Fail(-1, callee == null ? "用户不存在" : "不能和自己视频");
            } else if (callee.cancelled) {
                throw new Backend.Fail(-6, "对方账号已注销");
            } else if (callee.videoState == 2) {
                throw new Backend.Fail(-7, "对方已关闭视频接听");
            } else if (callee.lineState == 3) {
                throw new Backend.Fail(-4, "对方休息中，请稍后再试");
            } else if (callee.lineState == 2) {
                throw new Backend.Fail(-8, "对方正在通话中，请稍后再试");
            } else if (me.coinNumber < callee.chatCoin && "0".equals(me.freeTime)) {
                throw new Backend.Fail(-5, "余额不足，请充值");
            }
            callee.lineState = 2;
            callee.callsReceived++;
            return record(store.newCall(me, callee), me, store);
        });
        backend.route("answer/updateAnswer", r -> {
            User me = r.user();
            Store.Call call = call(store, me, r.integer("aid", 0));
            // a record is closed once: a second report of it changes and bills nothing
            if (call.state == 4) {
                call.state = r.integer("state", 6);
                call.duration = r.integer("duration", 0);
                User caller = store.users.get(call.fromUid), callee = store.users.get(call.toUid);
                if (callee.lineState == 2) {
                    callee.lineState = 1;
                }
                if (call.state == 6) {
                    callee.callsAnswered++;
                    bill(store, call, caller, callee);
                }
            }
            return record(call, me, store);
        });
        backend.route("answer/getRecordList", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.calls.size() - 1; i >= 0; i--) {
                Store.Call c = store.calls.get(i);
                if ((c.fromUid.equals(me.uid) || c.toUid.equals(me.uid)) && !c.deletedBy.contains(me.uid)) {
                    User other = store.users.get(c.fromUid.equals(me.uid) ? c.toUid : c.fromUid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("aid", c.aid);
                    row.put("uid", other.uid);
                    row.put("hxId", other.hxId);
                    row.put("nickname", other.nickname);
                    row.put("avatar", other.avatar);
                    row.put("toUid", c.toUid);
                    row.put("createTime", c.createTime);
                    row.put("state", c.state);
                    row.put("duration", c.duration);
                    rows.add(row);
                }
            }
            List<Map<String, Object>> page = r.page(rows);
            return page.isEmpty() ? null : page;
        });
        backend.route("answer/deleteRecord", r -> {
            User me = r.user();
            call(store, me, r.integer("aid", 0)).deletedBy.add(me.uid);
            return null;
        });
        backend.route("gift/getAllGift", r -> {
            r.user();
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (GiftItem g : GIFTS) {
                gifts.add(gift(g, r));
            }
            return gifts;
        });
        backend.route("gift/rewardGift", r -> {
            User me = r.user();
            GiftItem item = GIFTS.stream().filter(g -> g.id == r.integer("giftId", 0)).findFirst().orElse(null);
            User to = store.users.get(r.str("toUid"));
            int number = Math.max(1, r.integer("number", 1));
            if (item == null || to == null || to == me) {
                throw new Backend.Fail(-1, item == null ? "礼物不存在" : to == null ? "用户不存在" : "不能给自己送礼物");
            } else if (me.coinNumber < item.coin * number) {
                throw new Backend.Fail(-1, "余额不足，请充值");
            }
            Store.Gift gift = new Store.Gift();
            gift.fromUid = me.uid;
            gift.toUid = to.uid;
            gift.name = item.name;
            gift.picture = r.baseUrl() + item.picture;
            gift.coin = item.coin;
            gift.number = number;
            gift.time = Store.now();
            store.gifts.add(gift);
            pay(store, me, to, item.coin * number, "礼物" + item.name);
            Map<String, Object> sent = gift(item, r);
            sent.put("number", number);
            sent.put("coinNumber", me.coinNumber);
            return sent;
        });
        backend.route("gift/getMineGif", r -> {
            User me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.gifts.size() - 1; i >= 0; i--) {
                Store.Gift g = store.gifts.get(i);
                if (g.toUid.equals(me.uid)) {
                    User from = store.users.get(g.fromUid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("avatar", from.avatar);
                    row.put("nickname", from.nickname);
                    row.put("gender", from.gender);
                    row.put("age", from.age == null ? "" : String.valueOf(from.age));
                    row.put("city", from.city);
                    row.put("giftname", g.name);
                    row.put("picture", g.picture);
                    row.put("count", g.number);
                    row.put("totalMoney", yuan(g.coin * g.number).doubleValue());
                    row.put("createTime", g.time);
                    rows.add(row);
                }
            }
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("totalSize", rows.size());
            mine.put("allGiftInfo", r.page(rows));
            return mine;
        });
    }

    /** The record as VideoRecordBean: billing type 2 (the caller pays the callee's price). */
    private static Map<String, Object> record(Store.Call call, User me, Store store) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("type", 2);
        bean.put("fromUserFreeTime", store.users.get(call.fromUid).freeTime);
        bean.put("toUserFreeTime", store.users.get(call.toUid).freeTime);
        bean.put("aid", call.aid);
        bean.put("chatCoin", call.price);
        bean.put("coinNumber", me.coinNumber);
        return bean;
    }

    private static Store.Call call(Store store, User me, int aid) {
        for (Store.Call c : store.calls) {
            if (c.aid == aid && (c.fromUid.equals(me.uid) || c.toUid.equals(me.uid))) {
                return c;
            }
        }
        throw new Backend.Fail(-1, "通话记录不存在");
    }

    /** The caller's free seconds go first, then each started minute costs the price, as far as the coins go. */
    private static void bill(Store store, Store.Call call, User caller, User callee) {
        int free = Integer.parseInt(caller.freeTime);
        int paid = Math.max(0, call.duration - free);
        caller.freeTime = String.valueOf(Math.max(0, free - call.duration));
        int cost = Math.min(caller.coinNumber, (paid + 59) / 60 * call.price);
        if (cost > 0) {
            pay(store, caller, callee, cost, "视频通话");
        }
    }

    /** Coins leave the payer; the receiver earns their value in yuan (100 coins a yuan). */
    private static void pay(Store store, User payer, User receiver, int coins, String what) {
        payer.coinNumber -= coins;
        receiver.money = new BigDecimal(receiver.money).add(yuan(coins)).toPlainString();
        store.record(payer, 2, what, "-" + coins);
        store.record(receiver, 1, what, "+" + yuan(coins).toPlainString());
    }

    private static BigDecimal yuan(int coins) {
        return BigDecimal.valueOf(coins, 2);
    }

    private static Map<String, Object> gift(GiftItem g, Backend.Request r) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", g.id);
        gift.put("name", g.name);
        gift.put("picture", r.baseUrl() + g.picture);
        gift.put("coin", g.coin);
        return gift;
    }
}

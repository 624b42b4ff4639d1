// Part of the stand-in backend: profiles, follows, ratings, labels and gift rankings.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Social {

    /** A label of the catalogue (labels.json): state 1 describes oneself, 2 rates another; gender 1 男, 2 女. */
    static class Label {
        int id;
        int state;
        int gender;
        String name;
    }

    static final List<Label> LABELS = Arrays.asList(Backend.GSON.fromJson(
            Backend.catalogue("labels.json"), Label[].class));

    private Social() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("user/userDetails", r -> {
            User me = r.user();
            String uid = r.str("uid");
            User user = uid == null || uid.isEmpty() ? me : found(store, uid);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("attention", follows(store, me.uid, user.uid) ? 1 : 0);
            details.put("evaluate", evaluate(store, user.uid));
            List<Map<String, Object>> gifts = receivedGifts(store, user.uid);
            List<String> top5 = new ArrayList<>();
            for (int i = 0; i < gifts.size() && i < 5; i++) {
                top5.add((String) gifts.get(i).get("picture"));
            }
            details.put("top5", String.join(",", top5));
            details.put("userResult", user);
            details.put("allGift", gifts);
            details.put("selfLabel", labels(ids(user.labels)));
            details.put("otherLabel", impressions(store, user.uid));
            return details;
        });
        backend.route("profession/cancelattention", r -> {
            User me = r.user();
            User user = found(store, r.str("puid"));
            if (user == me) {
                throw new Backend.Fail(-1, "不能关注自己");
            }
            store.follows.removeIf(f -> f.fromUid.equals(me.uid) && f.toUid.equals(user.uid));
            if (r.integer("state", 3) != 1) {
                return new Backend.Said("已取消关注", null);
            }
            Store.Follow follow = new Store.Follow();
            follow.fromUid = me.uid;
            follow.toUid = user.uid;
            store.follows.add(follow);
            return new Backend.Said("关注成功", null);
        });
        backend.route("profession/attention", r -> {
            User me = r.user();
            boolean fans = r.integer("state", 1) == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.follows.size() - 1; i >= 0; i--) {
                Store.Follow f = store.follows.get(i);
                if ((fans ? f.toUid : f.fromUid).equals(me.uid)) {
                    User u = store.users.get(fans ? f.fromUid : f.toUid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", u.uid);
                    row.put("avatar", u.avatar);
                    row.put("nickname", u.nickname);
                    row.put("gender", u.gender);
                    row.put("age", u.age);
                    row.put("city", u.city);
                    row.put("state", !fans || follows(store, me.uid, u.uid) ? 1 : 2);
                    rows.add(row);
                }
            }
            return r.page(rows);
        });
        backend.route("gift/giftReceiveList", r -> {
            r.user();
            String uid = found(store, r.str("uid")).uid;
            Map<String, Integer> coins = new LinkedHashMap<>();
            Map<String, List<String>> pictures = new LinkedHashMap<>();
            for (Store.Gift g : store.gifts) {
                if (g.toUid.equals(uid)) {
                    coins.merge(g.fromUid, g.coin * g.number, Integer::sum);
                    List<String> given = pictures.computeIfAbsent(g.fromUid, k -> new ArrayList<>());
                    if (!given.contains(g.picture)) {
                        given.add(g.picture);
                    }
                }
            }
            List<Map<String, Object>> givers = new ArrayList<>();
            coins.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                Map<String, Object> giver = new LinkedHashMap<>();
                giver.put("avatar", store.users.get(e.getKey()).avatar);
                giver.put("uid", e.getKey());
                giver.put("allGift", pictures.get(e.getKey()));
                givers.add(giver);
            });
            return givers;
        });
        backend.route("label/allLabel", r -> {
            r.user();
            int state = r.integer("state", 1);
            String gender = r.str("gender");
            int g = "男".equals(gender) ? 1 : "女".equals(gender) ? 2 : r.integer("gender", 0);
            List<Label> found = new ArrayList<>();
            for (Label label : LABELS) {
                if (label.state == state && (g == 0 || label.gender == g)) {
                    found.add(label);
                }
            }
            return found;
        });
        backend.route("home/evaluate", r -> {
            User me = r.user();
            User user = found(store, r.str("toUid"));
            int stars = r.integer("startNumber", 0);
            List<Integer> picked = ids(r.str("labels"));
            if (user == me) {
                throw new Backend.Fail(-1, "不能评价自己");
            }
            if (stars < 1 || stars > 5) {
                throw new Backend.Fail(-1, "请为TA打分");
            }
            if (picked.size() > 3) {
                throw new Backend.Fail(-1, "最多只能选择三个标签");
            }
            Store.Rating rating = new Store.Rating();
            rating.fromUid = me.uid;
            rating.toUid = user.uid;
            rating.stars = stars;
            for (Label label : labels(picked)) {
                if (label.state == 2) {
                    rating.labels.add(label.id);
                }
            }
            store.ratings.add(rating);
            return new Backend.Said("评价成功", null);
        });
    }

    private static User found(Store store, String uid) {
        User user = uid == null ? null : store.users.get(uid);
        if (user == null) {
            throw new Backend.Fail(-1, "用户不存在");
        }
        return user;
    }

    private static boolean follows(Store store, String from, String to) {
        return store.follows.stream().anyMatch(f -> f.fromUid.equals(from) && f.toUid.equals(to));
    }

    /** The average of the stars given to the user, one decimal ("0.0" when nobody rated). */
    private static String evaluate(Store store, String uid) {
        double stars = store.ratings.stream().filter(x -> x.toUid.equals(uid)).mapToInt(x -> x.stars).average().orElse(0);
        return String.format(Locale.ROOT, "%.1f", stars);
    }

    /** The labels raters gave the user, the most given first. */
    private static List<Label> impressions(Store store, String uid) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.Rating rating : store.ratings) {
            if (rating.toUid.equals(uid)) {
                rating.labels.forEach(id -> counts.merge(id, 1, Integer::sum));
            }
        }
        List<Integer> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        return labels(ids);
    }

    /** The gifts the user received, one row per gift picture, the most coins first. */
    private static List<Map<String, Object>> receivedGifts(Store store, String uid) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Store.Gift g : store.gifts) {
            if (g.toUid.equals(uid)) {
                Map<String, Object> row = rows.computeIfAbsent(g.picture, p -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("picture", p);
                    m.put("count", 0);
                    m.put("totalCoin", 0);
                    return m;
                });
                row.put("count", (int) row.get("count") + g.number);
                row.put("totalCoin", (int) row.get("totalCoin") + g.coin * g.number);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> (int) b.get("totalCoin") - (int) a.get("totalCoin"));
        return list;
    }

    /** Label ids as the app joins them ("4,7,"). */
    static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (id.trim().matches("\\d+")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    static List<Label> labels(List<Integer> ids) {
        List<Label> found = new ArrayList<>();
        for (int id : ids) {
            LABELS.stream().filter(l -> l.id == id).findFirst().ifPresent(found::add);
        }
        return found;
    }
}

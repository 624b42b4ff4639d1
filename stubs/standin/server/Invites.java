// Part of the stand-in backend: invites, invite earnings and rankings. Invites are registered
// outside the app (the invite URL's page), so `invited` is how a run or a test records one.
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Invites {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One invitee registered through an inviter's link, and the reward the inviter earned. */
    public static class Record {
        final String inviter;
        final String invitee;
        final BigDecimal reward;
        final LocalDateTime time = LocalDateTime.now();

        Record(String inviter, String invitee, BigDecimal reward) {
            this.inviter = inviter;
            this.invitee = invitee;
            this.reward = reward;
        }
    }

    private Invites() {
    }

    /** Records that the invitee registered through the inviter's link; the reward (yuan) goes to the inviter. */
    public static void invited(Backend backend, User inviter, User invitee, String reward) {
        synchronized (backend.store) {
            Record record = new Record(inviter.uid, invitee.uid, new BigDecimal(reward));
            backend.store.invites.add(record);
            inviter.inviteMoney = new BigDecimal(inviter.inviteMoney).add(record.reward).toPlainString();
        }
    }

    static void register(Backend backend) {
        Store store = backend.store;
        JsonObject invite = Backend.catalogue("invite.json").getAsJsonObject();
        // The poster background the share dialog draws the QR code onto: a plain image.
        JsonObject spec = invite.getAsJsonObject("poster");
        String poster = store.saveUpload("poster.png", Backend.png(spec.get("width").getAsInt(),
                spec.get("height").getAsInt(), Color.decode(spec.get("color").getAsString())));
        backend.route("invite/money", r -> {
            Map<String, String> home = new LinkedHashMap<>();
            home.put("money", r.user().inviteMoney);
            home.put("content", invite.get("content").getAsString());
            return home;
        });
        backend.route("invite/getInviteArticle", r -> {
            r.user();
            return Map.of("invitePhoto", r.baseUrl() + "files/" + poster);
        });
        backend.route("invite/getInviteDetails", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Record record : mine(store, r.user())) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("content", "邀请" + store.users.get(record.invitee).nickname + "注册");
                row.put("money", record.reward.toPlainString());
                row.put("time", record.time.format(TIME));
                rows.add(row);
            }
            return page(rows, r);
        });
        backend.route("invite/getInviteUsers", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Record record : mine(store, r.user())) {
                User u = store.users.get(record.invitee);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("uid", u.uid);
                row.put("hxId", u.hxId);
                row.put("avatar", u.avatar);
                row.put("nickname", u.nickname);
                row.put("money", record.reward.toPlainString());
                row.put("time", record.time.format(TIME));
                rows.add(row);
            }
            return page(rows, r);
        });
        backend.route("invite/getRankingList", r -> {
            r.user();
            LocalDate today = LocalDate.now();
            LocalDate since = switch (r.integer("type", 4)) {
                case 1 -> today;
                case 2 -> today.with(DayOfWeek.MONDAY);
                case 3 -> today.withDayOfMonth(1);
                default -> LocalDate.MIN;
            };
            Map<String, Map<String, Object>> ranks = new LinkedHashMap<>();
            for (Record record : store.invites) {
                if (record.time.toLocalDate().isBefore(since)) {
                    continue;
                }
                Map<String, Object> rank = ranks.computeIfAbsent(record.inviter, uid -> {
                    User u = store.users.get(uid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", u.uid);
                    row.put("hxId", u.hxId);
                    row.put("avatar", u.avatar);
                    row.put("nickname", u.nickname);
                    row.put("gender", u.gender);
                    row.put("city", u.city);
                    row.put("number", 0);
                    row.put("money", BigDecimal.ZERO);
                    return row;
                });
                rank.put("number", (int) rank.get("number") + 1);
                rank.put("money", ((BigDecimal) rank.get("money")).add(record.reward));
            }
            List<Map<String, Object>> rows = new ArrayList<>(ranks.values());
            rows.sort(Comparator.<Map<String, Object>>comparingInt(m -> (int) m.get("number"))
                    .thenComparing(m -> (BigDecimal) m.get("money")).reversed());
            rows.forEach(m -> m.put("money", ((BigDecimal) m.get("money")).toPlainString()));
            return page(rows, r);
        });
    }

    /** The user's invite records, newest first. */
    private static List<Record> mine(Store store, User user) {
        List<Record> mine = new ArrayList<>();
        for (Record record : store.invites) {
            if (record.inviter.equals(user.uid)) {
                mine.add(0, record);
            }
        }
        return mine;
    }

    /** The page asked for with pageNum/pageSize, or everything when no page is asked for. */
    private static <T> List<T> page(List<T> rows, Backend.Request r) {
        return r.integer("pageNum", 0) < 1 ? rows : r.page(rows);
    }
}

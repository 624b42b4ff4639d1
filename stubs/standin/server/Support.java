// Part of the stand-in backend: feedback, reports, third-party sign-in and account binding.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the routes for report reasons, reports, feedback, third-party sign-in and account
 * deletion. Reports and feedback are appended to the store's lists, and platform ids share one map
 * from "state:openId" to a uid. Linking first drops the user's earlier id for that platform, so
 * linking keeps one id per platform for each user. Deleting an account removes its ids and its
 * tokens.
 */
public final class Support {

    /** A report of a dynamic (state 1) or a complaint about a user (state 2), as home/saveReport sent it. */
    public static class Report {
        public String uid;
        public int state;
        public int rcid;
        public String reason;
        public String content;
        public String photo;
        public String ruid;
        public int did;
        public String time;
    }

    /** Feedback sent with home/saveOption. */
    public static class Feedback {
        public String uid;
        public String content;
        public String time;
    }

    private Support() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        JsonArray reasons = Backend.catalogue("report_reasons.json").getAsJsonArray();
        Map<String, String> openIds = store.openIds;

        backend.route("home/getReportContent", r -> {
            r.user();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement reason : reasons) {
                if (reason.getAsJsonObject().get("state").getAsInt() == r.integer("state", 0)) {
                    list.add(reason);
                }
            }
            return list;
        });
        backend.route("home/saveReport", r -> {
            Report report = new Report();
            report.uid = r.user().uid;
            report.state = r.integer("state", 0);
            report.rcid = r.integer("rcid", 0);
            for (JsonElement reason : reasons) {
                if (reason.getAsJsonObject().get("id").getAsInt() == report.rcid
                        && reason.getAsJsonObject().get("state").getAsInt() == report.state) {
                    report.reason = reason.getAsJsonObject().get("content").getAsString();
                }
            }
            if (report.reason == null) {
                throw new Backend.Fail(-1, "请选择举报原因");
            }
            report.content = r.str("content");
            report.photo = r.str("photo");
            report.ruid = r.str("ruid");
            report.did = r.integer("did", 0);
            report.time = Store.now();
            store.reports.add(report);
            return new Backend.Said("举报成功，我们会尽快处理", null);
        });
        backend.route("home/saveOption", r -> {
            Feedback feedback = new Feedback();
            feedback.uid = r.user().uid;
            feedback.content = r.str("content");
            if (feedback.content == null || feedback.content.isBlank()) {
                throw new Backend.Fail(-1, "请输入您的意见");
            }
            feedback.time = Store.now();
            store.feedback.add(feedback);
            return new Backend.Said("感谢您的反馈", null);
        });

        backend.route("login/openidExists", r -> {
            User user = store.users.get(openIds.get(r.integer("state", 0) + ":" + r.str("openId")));
            return user == null ? "" : store.newToken(user);
        });
        backend.route("login/openidLogin", r -> {
            User user = Accounts.byCode(store, r);
            link(openIds, user, r.integer("state", 0), r.str("openId"));
            return store.newToken(user);
        });
        backend.route("user/openidBind", r -> {
            link(openIds, r.user(), r.integer("state", 0), r.str("openId"));
            return true;
        });
        backend.route("user/openidUnbind", r -> {
            User user = r.user();
            int state = r.integer("state", 0);
            if (!openIds.entrySet().removeIf(e -> e.getKey().startsWith(state + ":") && e.getValue().equals(user.uid))) {
                throw new Backend.Fail(-1, "尚未绑定");
            }
            setLinked(user, state, false);
            return true;
        });
        backend.route("user/logoff", r -> {
            User user = r.user();
            user.cancelled = true;
            user.wxopen = false;
            user.qqopen = false;
            openIds.values().removeIf(user.uid::equals);
            store.uidByToken.values().removeIf(user.uid::equals);
            return user;
        });
    }

    /** Links the platform account to the user; one openId signs in to one account. */
    private static void link(Map<String, String> openIds, User user, int state, String openId) {
        if (state != 1 && state != 2 || openId == null || openId.isEmpty()) {
            throw new Backend.Fail(-1, "授权信息有误");
        }
        String linked = openIds.get(state + ":" + openId);
        if (linked != null && !linked.equals(user.uid)) {
            throw new Backend.Fail(-1, state == 1 ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
        }
        openIds.entrySet().removeIf(e -> e.getKey().startsWith(state + ":") && e.getValue().equals(user.uid));
        openIds.put(state + ":" + openId, user.uid);
        setLinked(user, state, true);
    }

    private static void setLinked(User user, int state, boolean linked) {
        if (state == 1) {
            user.wxopen = linked;
        } else {
            user.qqopen = linked;
        }
    }
}

// Part of the stand-in backend: login by SMS code, the user's own profile, goddess application and
// rank, IM contact lookup, uploads and the app version.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Accounts {

    private static final Random RANDOM = new Random();
    /** The goddess grades (roles.json), as role/getAll answers them. */
    static final JsonObject ROLES = Backend.catalogue("roles.json").getAsJsonObject();

    private Accounts() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("login/sendVerifyCode", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Backend.Fail(-1, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.codes.put(phone, code);
            // No SMS goes out here. The code is only printed to this server's console, although
            // the answer still says it was sent, so the code has to be read from that log. A real
            // SMS login service delivers the code to the phone.
            Backend.log("SMS code for " + phone + ": " + code);
            return new Backend.Said("验证码已发送", null);
        });
        backend.route("login/doLogin", r -> store.newToken(byCode(store, r)));
        backend.route("user/getUserDetail", Backend.Request::user);
        backend.route("user/updateUserDetail", r -> {
            User user = r.user();
            update(user, r);
            user.derive();
            return user;
        });
        backend.route("user/getUserInfoForHx", r -> {
            r.user();
            List<Map<String, String>> found = new ArrayList<>();
            JsonElement ids = r.params.get("hxIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    for (User u : store.users.values()) {
                        if (u.hxId.equals(id.getAsString())) {
                            Map<String, String> contact = new LinkedHashMap<>();
                            contact.put("hxId", u.hxId);
                            contact.put("uid", u.uid);
                            contact.put("nickname", u.nickname);
                            contact.put("avatar", u.avatar);
                            found.add(contact);
                        }
                    }
                }
            }
            return found;
        });
        backend.route("oss/upload", r -> {
            r.user();
            if (r.files.isEmpty()) {
                throw new Backend.Fail(-1, "请选择要上传的文件");
            }
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < r.files.size(); i++) {
                urls.add(r.baseUrl() + "files/" + store.saveUpload(r.fileNames.get(i), r.files.get(i)));
            }
            return urls;
        });
        backend.route("user/applygoddess", r -> {
            User user = r.user();
            if (user.goddessState == 2 || user.goddessState == 3) {
                throw new Backend.Fail(-1, user.goddessState == 2 ? "申请审核中" : "您已经是女神");
            }
            if (!"女".equals(user.gender) || user.infoState != 2 || user.photoState != 2 || user.certificationState != 3) {
                throw new Backend.Fail(-1, "请先完善资料、照片和自拍认证");
            }
            user.goddessState = 2;
            return new Backend.Said("申请已提交，请等待审核", null);
        });
        backend.route("role/userEquity", r -> {
            User user = r.user();
            if (user.goddessState != 3) {
                throw new Backend.Fail(-1, "您还不是女神");
            }
            int ranking = 1;
            for (User other : store.users.values()) {
                if (other.goddessState == 3 && Double.parseDouble(other.money) > Double.parseDouble(user.money)) {
                    ranking++;
                }
            }
            Map<String, Object> equity = new LinkedHashMap<>();
            equity.put("avatar", user.avatar);
            equity.put("roleName", user.roleName);
            equity.put("ranking", ranking);
            equity.put("score", user.credit);
            for (JsonElement role : ROLES.getAsJsonArray("allRole")) {
                if (role.getAsJsonObject().get("id").getAsString().equals(user.rid)) {
                    equity.put("divideInto", role.getAsJsonObject().get("divideInto").getAsInt());
                }
            }
            equity.put("callRate", (user.callsReceived == 0 ? 0 : 100 * user.callsAnswered / user.callsReceived) + "%");
            equity.put("evaluation", String.valueOf(store.ratings.stream().filter(x -> x.toUid.equals(user.uid)).count()));
            return equity;
        });
        backend.route("version/getVersion", r -> {
            Store.Release release = store.release;
            return release != null && release.versionCode > r.integer("versionCode", 0)
                    ? release : new Backend.Said("已是最新版本", null);
        });
    }

    /** Takes over whichever profile fields the request carries. */
    private static void update(User user, Backend.Request r) {
        if (r.str("gender") != null) user.gender = r.str("gender");
        if (r.str("birthday") != null) user.birthday = r.str("birthday");
        if (r.str("nickname") != null) user.nickname = r.str("nickname");
        if (r.str("signature") != null) user.signature = r.str("signature");
        if (r.str("city") != null) user.city = r.str("city");
        if (r.str("height") != null) user.height = r.str("height");
        if (r.str("weight") != null) user.weight = r.str("weight");
        if (r.str("profession") != null) user.profession = r.str("profession");
        if (r.str("labels") != null) {
            user.labels = r.str("labels");
            user.allLable = new ArrayList<>(Social.labels(Social.ids(user.labels)));
        }
        if (r.str("photo") != null) user.photo = r.str("photo");
        if (r.str("avatar") != null) user.avatar = r.str("avatar");
        if (r.str("certiPhoto") != null) {
            user.certiPhoto = r.str("certiPhoto");
            user.certificationState = 2;
        }
        user.lineState = r.integer("lineState", user.lineState);
        user.videoState = r.integer("videoState", user.videoState);
        user.privateChatState = r.integer("privateChatState", user.privateChatState);
        user.chatCoin = r.integer("chatCoin", user.chatCoin);
    }

    /**
     * The user of the phone whose SMS code the request gives, created on a first login; -1 for a
     * wrong code, -6 for a cancelled account. The code is used up.
     */
    static User byCode(Store store, Backend.Request r) {
        String phone = r.str("phone");
        String code = phone == null ? null : store.codes.get(phone);
        if (code == null || !code.equals(r.str("verifyCode"))) {
            throw new Backend.Fail(-1, "验证码错误");
        }
        User user = store.userByPhone(phone);
        if (user != null && user.cancelled) {
            throw new Backend.Fail(-6, "该账号已注销");
        }
        store.codes.remove(phone);
        return user == null ? store.createUser(phone) : user;
    }
}

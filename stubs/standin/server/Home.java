// Part of the stand-in backend: the main screen and discovery: banners, recommended users, app config.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Home {

    private Home() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        JsonObject config = Backend.catalogue("appinfo.json").getAsJsonObject();
        JsonElement prepaid = Backend.catalogue("prepaid.json");
        // Each banner's picture is a plain image in its colour, kept with the uploads.
        JsonArray banners = Backend.catalogue("banners.json").getAsJsonArray();
        for (JsonElement banner : banners) {
            JsonObject b = banner.getAsJsonObject();
            b.addProperty("picture", store.saveUpload("banner.png", Backend.png(75, 30, Color.decode(b.remove("color").getAsString()))));
        }
        backend.route("home/getCarousel", r -> {
            r.user();
            JsonArray answer = banners.deepCopy();
            for (JsonElement banner : answer) {
                JsonObject b = banner.getAsJsonObject();
                b.addProperty("picture", r.baseUrl() + "files/" + b.get("picture").getAsString());
            }
            return answer;
        });
        backend.route("home/getUserHome", r -> {
            User me = r.user();
            String gender = r.str("gender");
            int low = r.integer("lowCoin", 0);
            int high = r.integer("highCoin", 0);
            List<User> found = others(store, me, u -> (gender == null || gender.isEmpty() || gender.equals(u.gender))
                    && (low == 0 && high == 0 || u.chatCoin >= low && u.chatCoin <= high));
            return r.page(found);
        });
        // A new user's free-call picks: online users of the other gender who take video calls.
        backend.route("home/userRecommend", r -> {
            User me = r.user();
            String gender = "男".equals(me.gender) ? "女" : "男";
            List<User> found = others(store, me, u -> gender.equals(u.gender) && u.lineState == 1 && u.videoState == 1);
            me.newbieState = 2;
            return found.subList(0, Math.min(6, found.size()));
        });
        backend.route("home/callContent", r -> {
            r.user();
            return Map.of("content", config.get("callContent").getAsString());
        });
        backend.route("home/getAppInfo", r -> {
            r.user();
            JsonObject info = config.getAsJsonObject("appInfo").deepCopy();
            info.addProperty("messageCoin", String.valueOf(store.messageCoin));
            return info;
        });
        backend.route("role/getAll", r -> {
            r.user();
            return Accounts.ROLES;
        });
        backend.route("home/getPrepaid", r -> {
            r.user();
            return prepaid;
        });
    }

    /** Other users with a profile (gender set) that pass the filter, newest first. */
    private static List<User> others(Store store, User me, Predicate<User> filter) {
        List<User> found = new ArrayList<>();
        for (User u : store.users.values()) {
            if (u != me && u.gender != null && !u.cancelled && filter.test(u)) {
                found.add(u);
            }
        }
        Collections.reverse(found);
        return found;
    }
}

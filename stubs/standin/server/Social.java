// Part of the stand-in backend: profiles, follows, ratings, labels and gift rankings.
package standin.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Social {

    /** A label of the catalogue (labels.json), as the app's LabelBean; gender 1 男, 2 女. */
    static class Label {
        int id;
        int gender;
        String name;
        /** 1 self-description, 2 impression of another user. */
        int state;
        boolean isChecked;
    }

    static final List<Label> LABELS = Backend.GSON.fromJson(new InputStreamReader(
            Backend.class.getResourceAsStream("labels.json"), StandardCharsets.UTF_8), new TypeToken<List<Label>>() {}.getType());

    private Social() {
    }

    static void register(Backend backend) {
        backend.route("label/allLabel", r -> {
            r.user();
            String gender = r.str("gender");
            int code = "男".equals(gender) ? 1 : "女".equals(gender) ? 2 : 0;
            List<Label> found = new ArrayList<>();
            for (Label label : LABELS) {
                if (label.state == r.integer("state", 1) && (code == 0 || label.gender == code)) {
                    found.add(label);
                }
            }
            return found;
        });
    }

    /** The catalogue's labels with the given ids ("1,2," as the app sends them), in that order. */
    static List<Object> labels(String ids) {
        List<Object> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Label label : LABELS) {
                if (String.valueOf(label.id).equals(id.trim())) {
                    found.add(label);
                }
            }
        }
        return found;
    }
}

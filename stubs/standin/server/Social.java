// Part of the stand-in backend: profiles, follows, ratings, labels and gift rankings.
package standin.server;

final class Social {

    private Social() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("profession/cancelattention", r -> {
            User me = r.user();
            User user = store.users.get(r.str("puid"));
            if (user == null || user == me) {
                throw new Backend.Fail(-1, user == null ? "用户不存在" : "不能关注自己");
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
    }
}

// Part of the stand-in backend: dynamics, likes and comments.
package standin.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Dynamics {

    /** A dynamic: images (msgType 1) or one video (msgType 2). */
    static class Dynamic {
        int id;
        String uid;
        int msgType;
        String content, imagesUrl, videoUrl, breviaryPhoto, city, width, height, createTime;
        final Set<String> likes = new HashSet<>();
    }

    /** A comment on a dynamic (rootId 0) or a reply under one (rootId = that comment). */
    static class Comment {
        int id, did, rootId, replyParentId;
        String uid, parentUid, replyContent, replyTime;
        final Set<String> likes = new HashSet<>();
    }

    private final Store store;
    /** Newest last. */
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private int nextId = 1;

    private Dynamics(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        Dynamics d = new Dynamics(backend.store);
        backend.route("dynamic/saveTDynamicState", d::save);
        backend.route("dynamic/allTDynamicState", r -> {
            User me = r.user();
            List<Object> found = new ArrayList<>();
            for (int i = d.dynamics.size() - 1; i >= 0; i--) {
                Dynamic dynamic = d.dynamics.get(i);
                if (dynamic.uid.equals(r.str("uid")) && dynamic.msgType == r.integer("state", 1)) {
                    found.add(d.bean(dynamic, me));
                }
            }
            return r.page(found);
        });
        backend.route("dynamic/tDynamicState", r -> d.bean(d.dynamic(r.integer("did", 0)), r.user()));
        backend.route("dynamic/deleteDynamicState", r -> {
            Dynamic dynamic = d.dynamic(r.integer("did", 0));
            if (!dynamic.uid.equals(r.user().uid)) {
                throw new Backend.Fail(-1, "只能删除自己的动态");
            }
            d.dynamics.remove(dynamic);
            d.comments.removeIf(c -> c.did == dynamic.id);
            return new Backend.Said("删除成功", null);
        });
        backend.route("dynamic/likeCount", r -> {
            User me = r.user();
            Dynamic dynamic = d.dynamic(r.integer("did", 0));
            int rid = r.integer("rid", 0);
            Set<String> likes = rid == 0 ? dynamic.likes : d.comment(rid).likes;
            boolean like = r.integer("state", 1) == 1;
            if (like) {
                likes.add(me.uid);
            } else {
                likes.remove(me.uid);
            }
            return new Backend.Said(like ? "点赞成功" : "已取消点赞", null);
        });
        backend.route("dynamic/allReply", r -> {
            User me = r.user();
            List<Object> found = new ArrayList<>();
            for (int i = d.comments.size() - 1; i >= 0; i--) {
                Comment comment = d.comments.get(i);
                if (comment.did == r.integer("id", 0) && comment.rootId == 0) {
                    found.add(d.bean(comment, me));
                }
            }
            return r.page(found);
        });
        backend.route("dynamic/allReplyForId", r -> {
            User me = r.user();
            return r.page(d.replies(r.integer("id", 0), me));
        });
        backend.route("dynamic/saveReply", d::reply);
    }

    private Object save(Backend.Request r) {
        User me = r.user();
        Dynamic dynamic = new Dynamic();
        dynamic.msgType = r.integer("msgtype", 1);
        dynamic.imagesUrl = r.str("imagesurl");
        dynamic.videoUrl = r.str("videourl");
        if (dynamic.msgType == 2 ? dynamic.videoUrl == null : dynamic.imagesUrl == null || dynamic.imagesUrl.isEmpty()) {
            throw new Backend.Fail(-1, "请添加图片或视频");
        }
        dynamic.id = nextId++;
        dynamic.uid = me.uid;
        dynamic.content = r.str("content");
        dynamic.breviaryPhoto = r.str("breviaryphoto");
        dynamic.city = r.str("city");
        dynamic.width = r.str("width");
        dynamic.height = r.str("height");
        dynamic.createTime = Store.now();
        dynamics.add(dynamic);
        return new Backend.Said("发布成功", null);
    }

    private Object reply(Backend.Request r) {
        User me = r.user();
        String content = r.str("replyContent");
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.Fail(-1, "评论内容不能为空");
        }
        Comment comment = new Comment();
        comment.did = dynamic(r.integer("commentId", 0)).id;
        comment.replyParentId = r.integer("replyParentId", 0);
        // The app names the tapped reply itself as the root: the root is the top comment above it.
        comment.rootId = r.integer("rootId", 0);
        if (comment.rootId != 0 && comment(comment.rootId).rootId != 0) {
            comment.rootId = comment(comment.rootId).rootId;
        }
        comment.id = nextId++;
        comment.uid = me.uid;
        comment.parentUid = r.str("parentUid");
        comment.replyContent = content;
        comment.replyTime = Store.now();
        comments.add(comment);
        return new Backend.Said(comment.rootId == 0 ? "评论成功" : "回复成功", null);
    }

    private Dynamic dynamic(int id) {
        for (Dynamic dynamic : dynamics) {
            if (dynamic.id == id) {
                return dynamic;
            }
        }
        throw new Backend.Fail(-1, "动态已删除");
    }

    private Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        throw new Backend.Fail(-1, "评论已删除");
    }

    /** The replies under a top comment, oldest first. */
    private List<Object> replies(int rootId, User me) {
        List<Object> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.rootId == rootId && rootId != 0) {
                found.add(bean(comment, me));
            }
        }
        return found;
    }

    /** The dynamic as the app's DynamicBean, seen by me. */
    private Map<String, Object> bean(Dynamic dynamic, User me) {
        Map<String, Object> bean = author(dynamic.uid);
        bean.put("id", dynamic.id);
        bean.put("city", dynamic.city);
        bean.put("content", dynamic.content);
        bean.put("createTime", dynamic.createTime);
        bean.put("msgType", dynamic.msgType);
        bean.put("imagesUrl", dynamic.imagesUrl);
        bean.put("videoUrl", dynamic.videoUrl);
        bean.put("breviaryPhoto", dynamic.breviaryPhoto);
        bean.put("width", dynamic.width);
        bean.put("height", dynamic.height);
        bean.put("likeCount", dynamic.likes.size());
        bean.put("likeState", dynamic.likes.contains(me.uid));
        bean.put("commentCount", comments.stream().filter(c -> c.did == dynamic.id).count());
        return bean;
    }

    /** The comment as the app's CommentBean, seen by me, with its replies when it is a top comment. */
    private Map<String, Object> bean(Comment comment, User me) {
        Map<String, Object> bean = author(comment.uid);
        User author = store.users.get(comment.uid);
        User parent = comment.parentUid == null ? null : store.users.get(comment.parentUid);
        bean.put("id", comment.id);
        bean.put("city", author.city);
        bean.put("replyContent", comment.replyContent);
        bean.put("replyTime", comment.replyTime);
        bean.put("likeTotal", comment.likes.size());
        bean.put("likeState", comment.likes.contains(me.uid));
        bean.put("rootId", comment.rootId);
        bean.put("replyParentId", comment.replyParentId);
        bean.put("parentUid", comment.parentUid);
        bean.put("parentNickname", parent == null ? null : parent.nickname);
        if (comment.rootId == 0) {
            List<Object> replies = replies(comment.id, me);
            bean.put("replytotal", replies.size());
            bean.put("allReplyResult", replies);
        }
        return bean;
    }

    private Map<String, Object> author(String uid) {
        User user = store.users.get(uid);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("uid", user.uid);
        bean.put("nickname", user.nickname);
        bean.put("avatar", user.avatar);
        bean.put("gender", user.gender == null ? "" : user.gender);
        bean.put("age", user.age == null ? 0 : user.age);
        return bean;
    }
}

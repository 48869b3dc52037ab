// Stands in for the main API's moments calls (app.moments.MomentsApi) and the home tab's feeds (feed.FeedApi):
// moments with their likes, comments, views and the notifications these make, the home user lists, video feeds,
// entrances, banners, pendant guide and exchange rates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Moment lists are newest first and page by {@code last_index}, the offset of the next item ("0" is the first
 * page); an exhausted list answers an empty page. Home user lists page by {@code page} ({@link ProfileModule#PAGE}
 * users a page).
 */
public final class MomentsModule implements Module {
    static final int PAGE = 10;

    /** The part's state. */
    public static final class Moments {
        public final List<Moment> moments = new ArrayList<>();
        /** User -> notifications about their moments, newest last. */
        final Map<String, List<Notify>> notifies = new java.util.HashMap<>();
        /** The home tab's entrances ({@code HomeEntrance} JSON), none until a test adds them. */
        public final List<Map<String, Object>> entrances = new ArrayList<>();
        /** The banners ({@code BannerInfo} JSON) by the position they show at, none until a test adds them. */
        public final Map<String, List<Map<String, Object>>> banners = new java.util.HashMap<>();
        /** The pendant guide's tasks by user, in order ({@code PendantGuideBean} JSON, none until a test adds them). */
        public final Map<String, List<Map<String, Object>>> guideTasks = new java.util.HashMap<>();
        /** How many of their guide tasks each user has finished. */
        public final Map<String, Integer> guideFinished = new java.util.HashMap<>();
        /** Exchange rates by currency pair. */
        final Map<String, Double> rates = new java.util.LinkedHashMap<>(Map.of("USDIDR", 16000.0, "USDBRL", 5.5));
        long nextId = 1;

        /** A new moment of {@code uid}, newest first. */
        public Moment add(String uid, String content) {
            Moment mo = new Moment();
            mo.id = String.valueOf(nextId++);
            mo.uid = uid;
            mo.content = content;
            mo.ct = System.currentTimeMillis() / 1000;
            moments.add(0, mo);
            return mo;
        }

        /** {@code uid} likes {@code mo}, or takes the like back; a like tells the author. Answers whether it is liked now. */
        boolean star(Moment mo, String uid) {
            boolean starred = mo.stars.add(uid) || !mo.stars.remove(uid);
            if (starred) {
                tell(mo, uid, 1, "");
            }
            return starred;
        }

        /** Tells the author about a like or comment by someone else. */
        void tell(Moment mo, String from, int type, String content) {
            if (mo.uid.equals(from)) {
                return;
            }
            Notify n = new Notify();
            n.id = String.valueOf(nextId++);
            n.type = type;
            n.from = from;
            n.moid = mo.id;
            n.content = content;
            n.ct = System.currentTimeMillis() / 1000;
            notifies.computeIfAbsent(mo.uid, k -> new ArrayList<>()).add(n);
        }
    }

    public static final class Moment {
        public String id;
        public String uid;
        public String content = "";
        public JsonArray imgs = new JsonArray();
        public JsonObject video;
        public String cover = "";
        /** Posted at, in seconds (as the app reads every {@code ct}: comments' and notifications' too). */
        long ct;
        public final Set<String> stars = new LinkedHashSet<>();
        final Set<String> viewers = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public record Comment(String id, String uid, String content, String replyUid, long ct) {
    }

    /** Type 1: a like, 2: a comment. */
    static final class Notify {
        String id;
        int type;
        String from;
        String moid;
        String content = "";
        long ct;
        boolean read;
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("moment/v1/publish", c -> {
            String content = c.str("content", "").trim();
            JsonArray imgs = c.arr("imgs");
            JsonObject video = c.body.has("video") ? c.obj("video") : null;
            if (content.isEmpty() && imgs.isEmpty() && video == null) {
                throw ApiError.api(400, "a moment needs text, photos or a video");
            }
            Moment mo = m(c).add(c.user().id, content);
            mo.imgs = imgs;
            mo.video = video;
            mo.cover = c.str("video_cover", "");
            return Json.map("moid", mo.id);
        });
        r.api("moment/v1/recommend_list", c -> list(c, mo -> true));
        r.api("moment/v1/follow_list", c -> list(c, mo -> ProfileModule.rel(c).following(c.uid).contains(mo.uid)));
        r.api("moment/v1/near_list", c -> list(c, mo -> !mo.uid.equals(c.uid)));
        r.api("moment/v1/list", c -> {
            String uid = String.valueOf(c.num("userid", Long.parseLong(c.uid))); // the app sends the id as a number
            return list(c, mo -> mo.uid.equals(uid));
        });
        r.api("moment/v1/detail", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            if (!mo.uid.equals(c.uid)) {
                mo.viewers.add(c.uid);
            }
            return Json.map("moment", bean(c, mo), "memberInfo", member(c, mo.uid),
                    "followed", ProfileModule.rel(c).following(c.uid).contains(mo.uid));
        });
        r.api("moment/v1/moment_del", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            if (!mo.uid.equals(c.uid)) {
                throw ApiError.api(403, "only the author can delete a moment");
            }
            m(c).moments.remove(mo);
            return Json.map("moid", mo.id);
        });
        r.api("moment/v1/star", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            boolean starred = m(c).star(mo, c.uid);
            return Json.map("starred", starred, "star_count", mo.stars.size());
        });
        r.api("moment/v1/comments", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            List<Comment> all = new ArrayList<>(mo.comments);
            java.util.Collections.reverse(all);
            int from = (int) Json.toLong(c.str("last_index", "0"), 0);
            List<Comment> page = all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()));
            Map<String, Object> members = new java.util.LinkedHashMap<>();
            List<Object> comments = new ArrayList<>();
            for (Comment cm : page) {
                members.put(cm.uid(), member(c, cm.uid()));
                Map<String, Object> p = c.state.users.get(cm.uid()).profile;
                comments.add(Json.map("commentid", cm.id(), "moid", mo.id, "userid", cm.uid(), "content", cm.content(),
                        "ct", String.valueOf(cm.ct()), "nick_name", p.getOrDefault("nickname", ""), "reply_userid", cm.replyUid()));
            }
            return Json.map("last_index", String.valueOf(from + page.size()), "comments", comments,
                    "member_detail", members, "total", mo.comments.size());
        });
        r.api("moment/v1/comment_add", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            String content = c.str("content", "").trim();
            if (content.isEmpty()) {
                throw ApiError.api(400, "a comment needs text");
            }
            Comment cm = new Comment(String.valueOf(m(c).nextId++), c.user().id, content, c.str("reply_userid", ""),
                    System.currentTimeMillis() / 1000);
            mo.comments.add(cm);
            m(c).tell(mo, c.uid, 2, content);
            return Json.map("comment_id", cm.id());
        });
        r.api("moment/v1/comment_del", c -> {
            Moment mo = moment(c, c.str("moid", ""));
            String id = c.str("commentid", "");
            Comment cm = mo.comments.stream().filter(x -> x.id().equals(id)).findFirst()
                    .orElseThrow(() -> ApiError.api(404, "no such comment"));
            if (!cm.uid().equals(c.uid) && !mo.uid.equals(c.uid)) {
                throw ApiError.api(403, "only the commenter or the author can delete a comment");
            }
            mo.comments.remove(cm);
            return Json.map("comment_id", id);
        });
        r.api("moment/v1/overview", c -> {
            String uid = c.str("userid", c.uid);
            List<Object> imgs = new ArrayList<>();
            for (Moment mo : m(c).moments) {
                if (mo.uid.equals(uid)) {
                    mo.imgs.forEach(imgs::add);
                    if (mo.video != null) {
                        imgs.add(Json.map("url", mo.cover, "width", 0, "height", 0));
                    }
                }
            }
            return Json.map("imgs", imgs.subList(0, Math.min(imgs.size(), 9)));
        });
        r.api("moment/v1/notify_count", c -> {
            List<Notify> unread = notifies(c).stream().filter(n -> !n.read).toList();
            int type = unread.isEmpty() ? 0 : unread.stream().anyMatch(n -> n.type == 1) ? 1 : 2;
            return Json.map("type", type);
        });
        r.api("moment/v1/notify_list", c -> {
            long type = c.num("type", 1);
            List<Notify> all = new ArrayList<>(notifies(c).stream().filter(n -> n.type == type).toList());
            java.util.Collections.reverse(all);
            int from = (int) Json.toLong(c.str("last_index", "0"), 0);
            List<Object> page = new ArrayList<>();
            for (Notify n : all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()))) {
                Map<String, Object> p = c.state.users.get(n.from).profile;
                Moment mo = m(c).moments.stream().filter(x -> x.id.equals(n.moid)).findFirst().orElse(null);
                String img = mo == null ? "" : mo.imgs.isEmpty() ? mo.cover : Json.str(Json.obj(mo.imgs.get(0)), "url", "");
                page.add(Json.map("id", n.id, "type", n.type, "userid", n.from, "moid", n.moid, "content", n.content,
                        "nickname", p.getOrDefault("nickname", ""), "avatar", ProfileModule.userInfo(c, c.state.users.get(n.from)).get("avatar"),
                        "mo_content", mo == null ? "" : mo.content, "img", img, "ct", String.valueOf(n.ct), "is_vip", false));
            }
            return Json.map("last_index", String.valueOf(from + page.size()), "notifies", page);
        });
        r.api("moment/v1/notify_read", c -> {
            long type = c.num("type", 0);
            notifies(c).stream().filter(n -> type == 0 || n.type == type).forEach(n -> n.read = true);
            return Json.map("type", type);
        });

        // the home tab
        r.api("home/v1/entrance_list", c -> Json.map("list", m(c).entrances));
        r.api("home/v1/banner_list", c -> Json.map("position", c.str("position", ""),
                "list", m(c).banners.getOrDefault(c.str("position", ""), List.of())));
        r.api("home/v1/recommend_list", c -> users(c, u -> true));
        // Without reported locations every other user counts as near.
        r.api("home/v1/nearby_list", c -> users(c, u -> true));
        r.api("home/v1/video_feeds", c -> {
            int from = (int) c.num("lastIndex", 0);
            List<Moment> videos = m(c).moments.stream().filter(mo -> mo.video != null).toList();
            List<Object> list = new ArrayList<>();
            for (Moment mo : videos.subList(Math.min(from, videos.size()), Math.min(from + PAGE, videos.size()))) {
                list.add(Json.map("members", ProfileModule.userInfo(c, c.state.users.get(mo.uid)),
                        "show_detail", Json.map("url", Json.str(mo.video, "url", ""), "cover", mo.cover)));
            }
            return Json.map("last_index", from + list.size(), "list", list);
        });
        // The first task not finished shows (status 1); with none left, status 0 tells whether the user finished them all.
        r.api("home/v1/pendant_guide", c -> {
            List<Map<String, Object>> tasks = m(c).guideTasks.getOrDefault(c.uid, List.of());
            int done = m(c).guideFinished.getOrDefault(c.uid, 0);
            if (done >= tasks.size()) {
                return Json.map("status", 0, "all_task_finished", !tasks.isEmpty());
            }
            Map<String, Object> task = new java.util.LinkedHashMap<>(tasks.get(done));
            task.put("status", 1);
            task.put("all_task_finished", false);
            if (done + 1 < tasks.size()) {
                task.put("next_desc", tasks.get(done + 1).get("current_desc"));
            }
            return task;
        });
        r.api("home/v1/rate_list", c -> m(c).rates.entrySet().stream()
                .map(e -> Json.map("ccyPair", e.getKey(), "bidRate", e.getValue())).toList());
    }

    static Moments m(Call c) {
        return c.state.ext(Moments.class, Moments::new);
    }

    private static Moment moment(Call c, String id) {
        return m(c).moments.stream().filter(mo -> mo.id.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.api(404, "no such moment"));
    }

    private static List<Notify> notifies(Call c) {
        return m(c).notifies.computeIfAbsent(c.uid, k -> new ArrayList<>());
    }

    private static Map<String, Object> list(Call c, Predicate<Moment> which) {
        List<Moment> all = m(c).moments.stream().filter(mo -> c.state.live(mo.uid) != null).filter(which).toList();
        int from = (int) Json.toLong(c.str("last_index", "0"), 0);
        int limit = (int) Math.max(1, c.num("limit", PAGE));
        List<Moment> page = all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
        Map<String, Object> members = new java.util.LinkedHashMap<>();
        page.forEach(mo -> members.put(mo.uid, member(c, mo.uid)));
        return Json.map("last_index", String.valueOf(from + page.size()),
                "moment", page.stream().map(mo -> bean(c, mo)).collect(Collectors.toList()), "member_detail", members);
    }

    /** A moment as MomentsBean JSON, seen by the caller. */
    private static Map<String, Object> bean(Call c, Moment mo) {
        Map<String, Object> b = Json.map("moid", mo.id, "userid", mo.uid, "content", mo.content, "imgs", mo.imgs,
                "ct", String.valueOf(mo.ct), "star_count", mo.stars.size(), "comment_count", mo.comments.size(),
                "star", mo.stars.contains(c.uid), "greeted", ProfileModule.userInfo(c, c.state.users.get(mo.uid)).get("greeted"),
                "page_view", mo.viewers.size());
        if (mo.video != null) {
            b.put("video", mo.video);
            b.put("video_cover", mo.cover);
        }
        return b;
    }

    /** The author as MomentsAccountInfo JSON. */
    private static Map<String, Object> member(Call c, String uid) {
        Map<String, Object> info = ProfileModule.userInfo(c, c.state.users.get(uid));
        return Json.map("nickname", info.get("nickname"), "avatar", info.get("avatar"), "age", info.get("age"),
                "sex", info.get("sex"), "tz", "");
    }

    private static List<Object> users(Call c, Predicate<State.User> which) {
        int page = (int) c.num("page", 0);
        List<Object> users = c.state.users.values().stream()
                .filter(u -> !u.deleted && u.registered && !u.id.equals(c.uid)).filter(which)
                .skip((long) page * ProfileModule.PAGE).limit(ProfileModule.PAGE)
                .map(u -> (Object) ProfileModule.userInfo(c, u)).toList();
        return users;
    }
}

// Stands in for the main API's profile and relation calls (userapi.UserApi, app.chat2.ChatApi visitors):
// profiles and their fields, album, greetings, follows, blocks, relation lists and profile visitors.
package stubserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A profile is {@link State.User#profile} (AccountInfo JSON names). Relation lists page by {@code index}
 * (the offset of the first item) and answer the next index; {@link #PAGE} items a page.
 */
public final class ProfileModule implements Module {
    static final int PAGE = 20;
    /** Fields {@code member/v1/profile_update} sets as text, and those it stores as numbers. */
    private static final Set<String> TEXT = Set.of("nickname", "lovewords", "birthday", "language", "secret", "career", "education");
    private static final Set<String> NUMBERS = Set.of("height", "weight");
    /** Avatar changes a user may make a day. */
    static final int AVATAR_CHANGES_A_DAY = 3;

    /** The part's state: who follows whom, greetings, profile visits and what each user has seen of them. */
    public static final class Relations {
        /** User -> users they follow, oldest first. */
        final Map<String, Set<String>> follows = new HashMap<>();
        /** "a>b": a greeted b. */
        public final Set<String> greets = new HashSet<>();
        /** Greeted user -> coins a greeting costs the greeter (free when absent); fewer coins are answered 1001. */
        public final Map<String, Long> greetPrices = new HashMap<>();
        /** Users told of their first match (a greeting returned). */
        final Set<String> matched = new HashSet<>();
        /** Visited user -> visits, oldest first. */
        final Map<String, List<Visit>> visits = new HashMap<>();
        /** User -> fans count / visits count when they last opened that list. */
        final Map<String, Integer> fansSeen = new HashMap<>();
        final Map<String, Integer> visitsSeen = new HashMap<>();

        public Set<String> following(String uid) {
            return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        }
    }

    record Visit(String visitor, long time) {
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("member/v1/profile", c -> {
            String target = c.str("userid", "");
            if (target.isEmpty() || target.equals(c.uid)) {
                if (!c.user().registered) {
                    throw ApiError.api(202, "the account has no profile yet, register first");
                }
                return profile(c, c.user());
            }
            State.User user = target(c, target);
            if ("visit".equals(c.str("scene"))) {
                rel(c).visits.computeIfAbsent(user.id, k -> new ArrayList<>()).add(new Visit(c.uid, System.currentTimeMillis()));
            }
            return profile(c, user);
        });
        r.api("member/v1/user_info", c -> userInfo(c, target(c, c.str("userid", ""))));
        r.api("member/v1/profile_update", c -> update(c, c.user(), c.str("field", ""), c.str("data", "")));
        r.api("member/v1/album_update", c -> album(c, c.user()));
        r.api("member/v1/greet", c -> {
            State.User user = target(c, c.str("userid", ""));
            if (user.id.equals(c.uid)) {
                throw ApiError.api(400, "you cannot greet yourself");
            }
            WalletModule.Wallet wallet = WalletModule.data(c).wallet(c.uid);
            long price = rel(c).greetPrices.getOrDefault(user.id, 0L);
            if (wallet.coins < price) {
                throw ApiError.api(WalletModule.INSUFFICIENT_BALANCE, "insufficient balance");
            }
            wallet.coins -= price;
            rel(c).greets.add(c.uid + ">" + user.id);
            if (rel(c).greets.contains(user.id + ">" + c.uid)) { // greeted back: a match
                firstMatch(c, c.user(), user);
                firstMatch(c, user, c.user());
            }
            return Json.map("session", Json.map("sid", c.state.chat(c.uid, user.id).sessionId));
        });
        r.api("relation/v1/follow", c -> {
            State.User user = target(c, c.str("userid", ""));
            if (user.id.equals(c.uid)) {
                throw ApiError.api(400, "you cannot follow yourself");
            }
            if (c.state.blocks(user.id).contains(c.uid)) {
                throw ApiError.api(403, "this user does not accept your follow");
            }
            rel(c).following(c.uid).add(user.id);
            return null;
        });
        r.api("relation/v1/unfollow", c -> {
            rel(c).following(c.uid).remove(c.str("attention", ""));
            return null;
        });
        r.api("relation/v1/black_add", c -> {
            State.User user = target(c, c.str("black_userid", ""));
            if (user.id.equals(c.uid)) {
                throw ApiError.api(400, "you cannot block yourself");
            }
            c.state.blocks(c.uid).add(user.id);
            return null;
        });
        r.api("relation/v1/black_remove", c -> {
            c.state.blocks(c.uid).remove(c.str("black_userid", ""));
            return null;
        });
        r.api("relation/v1/black_list", c -> page(c, new ArrayList<>(c.state.blocks(c.uid)), c.num("last_index", 0)));
        r.api("relation/v1/list", c -> {
            int type = (int) c.num("type", 0);
            List<String> ids = relation(c, c.uid, type);
            if (type == 2 && c.num("index", 0) == 0) {
                rel(c).fansSeen.put(c.uid, ids.size());
            }
            return page(c, ids, c.num("index", 0));
        });
        r.api("chat/v1/visitor_list", c -> visitors(c, c.num("lastIndex", 0)));
    }

    static Relations rel(Call c) {
        return c.state.ext(Relations.class, Relations::new);
    }

    private static State.User target(Call c, String uid) {
        State.User user = c.state.live(uid);
        if (user == null || !user.registered) {
            throw ApiError.api(404, "user not found");
        }
        return user;
    }

    /** User ids of one relation of {@code uid}, newest first: 0 friends, 1 following, 2 fans, 3 recent chats. */
    static List<String> relation(Call c, String uid, int type) {
        Relations rel = rel(c);
        List<String> ids = new ArrayList<>();
        switch (type) {
            case 0 -> rel.following(uid).stream().filter(o -> rel.following(o).contains(uid)).forEach(ids::add);
            case 1 -> ids.addAll(rel.following(uid));
            case 2 -> rel.follows.forEach((fan, set) -> {
                if (set.contains(uid)) {
                    ids.add(fan);
                }
            });
            case 3 -> c.state.chats.values().stream().filter(ch -> uid.equals(ch.a) || uid.equals(ch.b))
                    .filter(ch -> !ch.messages.isEmpty()).forEach(ch -> ids.add(ch.peerOf(uid)));
            default -> throw ApiError.api(400, "unknown relation type " + type);
        }
        if (type != 2) {
            java.util.Collections.reverse(ids);
        }
        ids.removeIf(id -> c.state.live(id) == null);
        return ids;
    }

    private static Map<String, Object> page(Call c, List<String> ids, long index) {
        List<Object> members = new ArrayList<>();
        int from = (int) Math.max(0, Math.min(index, ids.size()));
        for (String id : ids.subList(from, Math.min(ids.size(), from + PAGE))) {
            members.add(userInfo(c, c.state.users.get(id)));
        }
        return Json.map("index", from + members.size(), "members", members);
    }

    /** The account as the app's AccountProfile JSON, as the caller sees it. */
    private static Map<String, Object> profile(Call c, State.User user) {
        Relations rel = rel(c);
        Map<String, Object> member = AccountPartModule.info(user);
        member.put("age", age(user));
        member.put("online", c.state.presence.containsKey(user.id));
        member.put("greeted", greeted(c, user.id));
        int fans = relation(c, user.id, 2).size();
        int visits = rel.visits.getOrDefault(user.id, List.of()).size();
        Map<String, Object> relations = Json.map("friends", relation(c, user.id, 0).size(),
                "followings", relation(c, user.id, 1).size(), "followers", fans,
                "followers_red", Math.max(0, fans - rel.fansSeen.getOrDefault(user.id, 0)),
                "browses", visits, "browses_red", Math.max(0, visits - rel.visitsSeen.getOrDefault(user.id, 0)));
        Object remark = user.id.equals(c.uid) ? null : c.state.sessionOptions(c.uid, c.state.chat(c.uid, user.id).sessionId).get("remark");
        member.put("real_nickname", member.get("nickname"));
        if (remark != null && !remark.toString().isEmpty()) { // the caller's remark for the user (chat/v1/set_session_opt)
            member.put("nickname", remark.toString());
        }
        return Json.map("member", member, "relations", relations, "star", rel.following(c.uid).contains(user.id),
                "in_black_list", c.state.blocks(c.uid).contains(user.id));
    }

    /** The account as the app's UserInfo JSON (list rows), as the caller sees it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> userInfo(Call c, State.User user) {
        Map<String, Object> p = user.profile;
        Relations rel = rel(c);
        return Json.map("userid", user.id, "nid", user.id, "nickname", p.getOrDefault("nickname", ""),
                "avatar", avatarUrl(p), "sex", p.getOrDefault("sex", 0), "birthday", p.getOrDefault("birthday", ""),
                "lovewords", p.getOrDefault("lovewords", ""), "age", age(user), "online", c.state.presence.containsKey(user.id),
                "greeted", greeted(c, user.id), "register_cc", p.getOrDefault("country_code", ""),
                "friend", rel.following(c.uid).contains(user.id) && rel.following(user.id).contains(c.uid),
                "photos", ((List<Object>) p.getOrDefault("photos", List.of())).stream().map(o -> ((Map<String, Object>) o).get("url")).toList());
    }

    /** IM 11703 to {@code to} on their first match: {@code other}'s card and the way to the chat with them. */
    private static void firstMatch(Call c, State.User to, State.User other) {
        ImModule im = c.state.ext(ImModule.class, () -> null);
        if (im != null && rel(c).matched.add(to.id)) {
            Map<String, Object> p = other.profile;
            im.command(other.id, to.id, 11703, Json.map("avatar", avatarUrl(p), "nickname", p.getOrDefault("nickname", ""), "distance", "",
                    "age", age(other), "sex", p.getOrDefault("sex", 0), "desc", p.getOrDefault("lovewords", ""), "scheme", "oschat://social.app/chat?userid=" + other.id));
        }
    }

    /** The caller greeted the user or they have chatted. */
    private static boolean greeted(Call c, String uid) {
        String a = c.uid.compareTo(uid) <= 0 ? c.uid : uid;
        return rel(c).greets.contains(c.uid + ">" + uid) || !c.state.messages("c_" + a + "_" + (a.equals(uid) ? c.uid : uid)).isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static Object avatarUrl(Map<String, Object> p) {
        Object a = p.get("avatar");
        return a instanceof Map ? ((Map<String, Object>) a).getOrDefault("url", "") : a == null ? "" : a;
    }

    private static int age(State.User user) {
        try {
            return Period.between(LocalDate.parse(String.valueOf(user.profile.get("birthday"))), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Object update(Call c, State.User user, String field, String data) {
        String text = data.trim();
        if (TEXT.contains(field)) {
            if (field.equals("nickname") && (text.isEmpty() || text.length() > 30)) {
                throw ApiError.api(400, "the nickname must have 1 to 30 characters");
            }
            if (field.equals("lovewords") && text.length() > 100) {
                throw ApiError.api(400, "the introduction must have at most 100 characters");
            }
            user.profile.put(field, text);
        } else if (NUMBERS.contains(field)) {
            if (Json.toLong(text, -1) <= 0) {
                throw ApiError.api(400, field + " must be a positive number");
            }
            user.profile.put(field, (int) Json.toLong(text, -1));
        } else if (field.equals("income") || field.equals("hometown")) {
            user.profile.put(field, Json.map("id", text, "subid", "", "name", text));
        } else if (field.equals("avatar")) {
            if (text.isEmpty() || !c.state.files.containsKey("files/" + text)) {
                throw ApiError.api(400, "upload the avatar first");
            }
            int left = avatarChangesLeft(user.profile.get("avatar_changes"));
            if (left <= 0) {
                throw ApiError.api(400, "no avatar changes left today");
            }
            user.profile.put("avatar", Json.map("id", text, "url", c.server.url() + "files/" + text, "is_default", false));
            user.profile.put("avatar_changes", Json.map("day", LocalDate.now().toString(), "count", AVATAR_CHANGES_A_DAY - left + 1));
        } else if (field.equals("sign_voice")) {
            Map<String, Object> voice = Json.GSON.fromJson(Json.obj(Json.parse(data)), Map.class);
            if (String.valueOf(voice.getOrDefault("url", "")).isEmpty()) {
                throw ApiError.api(400, "record the voice first");
            }
            user.profile.put("sign_voice", voice);
        } else {
            throw ApiError.api(400, "unknown profile field " + field);
        }
        Map<String, Object> info = AccountPartModule.info(user);
        info.put("age", age(user));
        return info;
    }

    /** The avatar changes left today, given the profile's {@code avatar_changes} (the day of the last changes and their count). */
    static int avatarChangesLeft(Object changes) {
        return changes instanceof Map<?, ?> m && LocalDate.now().toString().equals(m.get("day"))
                ? AVATAR_CHANGES_A_DAY - ((Number) m.get("count")).intValue() : AVATAR_CHANGES_A_DAY;
    }

    @SuppressWarnings("unchecked")
    private static Object album(Call c, State.User user) {
        List<Object> photos = (List<Object>) user.profile.computeIfAbsent("photos", k -> new ArrayList<>());
        String id = c.str("id", "");
        if (c.num("action", 0) == 1) {
            if (id.isEmpty()) {
                throw ApiError.api(400, "no photo to add");
            }
            photos.add(Json.map("id", UUID.randomUUID().toString(), "url", c.server.url() + "files/" + id, "is_default", false));
        } else if (!photos.removeIf(p -> p instanceof Map && id.equals(((Map<String, Object>) p).get("id")))) {
            throw ApiError.api(404, "no such photo");
        }
        return photos;
    }

    /** The caller's visitors, newest first: one row a visitor (last visit, count), paged from {@code lastIndex}. */
    private static Object visitors(Call c, long lastIndex) {
        List<Visit> visits = rel(c).visits.getOrDefault(c.uid, List.of());
        rel(c).visitsSeen.put(c.uid, visits.size());
        Map<String, List<Visit>> byVisitor = new LinkedHashMap<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            byVisitor.computeIfAbsent(visits.get(i).visitor(), k -> new ArrayList<>()).add(visits.get(i));
        }
        long today = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Visit>> e : byVisitor.entrySet()) {
            State.User u = c.state.live(e.getKey());
            if (u != null) {
                Map<String, Object> info = userInfo(c, u);
                rows.add(Json.map("userid", u.id, "nickname", info.get("nickname"), "avatar", info.get("avatar"),
                        "age", String.valueOf(info.get("age")), "sex", info.get("sex"), "visit_pv", String.valueOf(e.getValue().size()),
                        "last_visit_time", String.valueOf(e.getValue().get(0).time() / 1000),
                        "ymd", LocalDate.ofEpochDay(e.getValue().get(0).time() / 86_400_000L).toString()));
            }
        }
        int from = (int) Math.max(0, Math.min(lastIndex, rows.size()));
        List<Object> page = rows.subList(from, Math.min(rows.size(), from + PAGE));
        return Json.map("last_index", String.valueOf(from + page.size()), "list", page,
                "today_visitor_pv", visits.stream().filter(v -> v.time() >= today).count(), "history_visitor_pv", visits.size());
    }
}

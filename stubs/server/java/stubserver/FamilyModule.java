// Stands in for the main API's family calls (app.family.FamilyApi, app.family3.FamilyGiftApi): families, members and
// their roles, join requests and their review, settings, punishments, transfer and disbanding. Membership is kept
// in step with the IM gateway's families (State.joinFamily), so the family chat follows who is in the family; a gift
// sent in the family (WalletModule's send_gift, scene clan) becomes a gift message in its chat; an invitation to the
// family (or, from RoomModule, to a room) reaches the invitee as a message of their 1:1 chat.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user is in at most one family. Roles: 0 member, 1 chief, 2 deputy, 3 elder; managers (not members) review join
 * requests, edit the family and punish those below them. Join mode (review_type): 2 asks a manager to approve,
 * otherwise a request joins at once. Join status as the caller sees a family: 0 not joined, 1 reviewing, 2 joined.
 * A join posts a tips message (120101) to the family chat, and a member's join their card after it (121002, their
 * profile, from them). The caller's own status (is_family_member): 1 chief, 2 member,
 * 3 free to create one, 4 creating costs {@link State#familyFee} coins (consume_coins), which create_family takes
 * from the creator's coins, answering 1001 (WalletModule.INSUFFICIENT_BALANCE) for a balance below it.
 */
final class FamilyModule implements Module {
    static final int MEMBER = 0, CHIEF = 1, DEPUTY = 2, ELDER = 3;
    static final int REVIEW = 2;
    static final int PENDING = 1, JOINED = 2, REJECTED = 3;
    static final int KICK_OUT = 1, MUTE = 2;

    static final class Apply {
        int id;
        String uid;
        int status = PENDING;
        long time = System.currentTimeMillis();
    }

    static final class Family {
        long id;
        String name;
        String cover;
        String notice = "";
        String creator;
        int reviewType = 1;
        int nameChanges = 3;
        final Map<String, Integer> roles = new LinkedHashMap<>();
        final Map<String, Long> joined = new LinkedHashMap<>();
        final Map<Integer, Apply> applies = new LinkedHashMap<>();
        /** User -> punishment type -> end (epoch seconds, -1 for ever). */
        final Map<String, Map<Integer, Long>> punished = new LinkedHashMap<>();
        final Set<String> dnd = new LinkedHashSet<>();
        final Set<String> greeted = new LinkedHashSet<>();

        String sid() {
            return "g_" + id;
        }

        int role(String uid) {
            return roles.getOrDefault(uid, -1);
        }

        boolean manager(String uid) {
            return roles.containsKey(uid) && roles.get(uid) != MEMBER;
        }

        /** Chief 1 outranks deputy 2 outranks elder 3 outranks member 0. */
        boolean outranks(String a, String b) {
            int ra = role(a), rb = role(b);
            return ra > 0 && (rb == MEMBER || ra < rb);
        }

        long pending() {
            return applies.values().stream().filter(a -> a.status == PENDING).count();
        }
    }

    static final class Data {
        long nextId = 1001;
        int nextApply = 1;
        final Map<Long, Family> families = new LinkedHashMap<>();
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("family/v1/create_family", c -> {
            String name = c.str("nick", "").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw ApiError.api(400, "the family name must have 1 to 20 characters");
            }
            if (mine(c) != null) {
                throw ApiError.api(400, "you are already in a family");
            }
            WalletModule.Wallet w = WalletModule.data(c).wallet(c.uid);
            if (w.coins < c.state.familyFee) {
                throw ApiError.api(WalletModule.INSUFFICIENT_BALANCE, "insufficient balance");
            }
            w.coins -= c.state.familyFee;
            Family f = new Family();
            f.id = data(c).nextId++;
            f.name = name;
            f.cover = c.str("cover", "");
            f.creator = c.uid;
            data(c).families.put(f.id, f);
            join(c, f, c.uid, CHIEF);
            return info(c, f);
        });
        r.api("family/v1/family_configs", c -> Json.map(
                "role_config", Json.GSON.toJson(List.of(role(CHIEF), role(DEPUTY), role(ELDER), role(MEMBER))),
                "translate_punish_config", Json.GSON.toJson(List.of(Json.map("duration", 3600, "msg", "1 hour"),
                        Json.map("duration", 86400, "msg", "1 day"), Json.map("duration", -1, "msg", "Permanently"))),
                "deputy_permission", Json.GSON.toJson(List.of("Review join requests", "Edit the family", "Mute and remove members")),
                "elder_permission", Json.GSON.toJson(List.of("Review join requests", "Mute members"))));
        r.api("family/v2/family_list", c -> {
            String after = Json.str(c.obj("cursor"), "id", "");
            int limit = (int) Math.max(1, c.num("limit", 20));
            List<Family> all = new ArrayList<>(data(c).families.values());
            all.sort(Comparator.comparingInt((Family f) -> -f.roles.size()).thenComparingLong(f -> f.id));
            int from = 0;
            for (int i = 0; i < all.size() && !after.isEmpty(); i++) {
                if (String.valueOf(all.get(i).id).equals(after)) {
                    from = i + 1;
                }
            }
            List<Object> list = new ArrayList<>();
            all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())).forEach(f -> list.add(info(c, f)));
            boolean more = from + limit < all.size();
            Family last = list.isEmpty() ? null : all.get(from + list.size() - 1);
            return Json.map("list", list, "next_cursor",
                    Json.map("id", more && last != null ? String.valueOf(last.id) : "", "members", last == null ? 0 : last.roles.size()));
        });
        r.api("family/v1/patriarch_data_tips", c -> {
            Family f = family(c);
            long n = f.manager(c.uid) ? f.pending() : 0;
            return Json.map("badge", n > 0, "tips", n > 0, "tips_data", Json.map("tips_text", n + " request(s) to join the family"));
        });
        r.api("family/v1/disband_family", c -> {
            Family f = family(c);
            if (f.role(c.uid) != CHIEF) {
                throw ApiError.api(400, "only the chief can disband the family");
            }
            data(c).families.remove(f.id);
            c.state.family(f.id).members.clear();
            return Json.map();
        });
        r.api("family/v1/transfer_family", c -> {
            Family f = family(c);
            String to = c.str("to_user_id", "");
            if (f.role(c.uid) != CHIEF) {
                throw ApiError.api(400, "only the chief can transfer the family");
            }
            if (!f.roles.containsKey(to) || to.equals(c.uid)) {
                throw ApiError.api(400, "the new chief must be another member of the family");
            }
            f.roles.put(to, CHIEF);
            f.roles.put(c.uid, MEMBER);
            return Json.map();
        });
        r.api("family/v1/is_family_member", c -> {
            Family f = mine(c);
            int status = f != null ? (f.role(c.uid) == CHIEF ? 1 : 2) : c.state.familyFee > 0 ? 4 : 3;
            return Json.map("family_info", f == null ? null : info(c, f), "status", status, "unable_create_msg", "",
                    "consume_coins", String.valueOf(c.state.familyFee), "family_entrance", f != null ? null : Json.map("family_avatar", "",
                            "family_title", "Families", "family_sub_title", "Join a family and chat with its members"));
        });
        r.api("family/v1/family_info", c -> {
            Family f = family(c);
            List<Object> managers = new ArrayList<>(), members = new ArrayList<>();
            f.roles.forEach((uid, role) -> (role == MEMBER ? members : managers).add(member(c, f, uid)));
            return Json.map("family_info", info(c, f), "managers", managers, "members", members, "images", List.of());
        });
        r.api("family/v1/family_assign_roles", c -> {
            Family f = family(c);
            String uid = c.str("user_id", "");
            int role = (int) c.num("role", MEMBER);
            if (!f.roles.containsKey(uid) || !f.outranks(c.uid, uid) || role == CHIEF || (role != MEMBER && role < f.role(c.uid))) {
                throw ApiError.api(400, "you cannot give this member that role");
            }
            f.roles.put(uid, role);
            return Json.map();
        });
        r.api("family/v1/family_members_info", c -> {
            Family f = family(c);
            Set<String> ids = new LinkedHashSet<>();
            c.arr("user_ids").forEach(e -> ids.add(e.getAsString()));
            List<Object> list = new ArrayList<>();
            (ids.isEmpty() ? f.roles.keySet() : ids).forEach(uid -> list.add(member(c, f, uid)));
            return Json.map("list", list);
        });
        r.api("family/v1/family_settings", c -> {
            Family f = family(c);
            return Json.map("family_id", String.valueOf(f.id), "cover", f.cover, "nick", f.name, "notice", f.notice,
                    "roleValue", Math.max(f.role(c.uid), MEMBER), "dnd_enable", f.dnd.contains(c.uid),
                    "available_modify_name_times", f.nameChanges, "review_type", f.reviewType);
        });
        r.api("family/v1/leave_family", c -> {
            Family f = family(c);
            if (f.role(c.uid) == CHIEF) {
                throw ApiError.api(400, "the chief must transfer or disband the family first");
            }
            leave(c, f, c.uid);
            return Json.map();
        });
        r.api("family/v1/family_apply_list", c -> {
            Family f = family(c);
            if (!f.manager(c.uid)) {
                throw ApiError.api(400, "only managers see join requests");
            }
            List<Apply> applies = new ArrayList<>(f.applies.values());
            Collections.reverse(applies);
            int from = (int) c.num("offset", 0), limit = (int) Math.max(1, c.num("limit", 20));
            List<Object> list = new ArrayList<>();
            applies.stream().skip(from).limit(limit).forEach(a -> {
                Map<String, Object> u = member(c, f, a.uid);
                u.put("apply_status", a.status);
                u.put("apply_time", a.time);
                u.put("apply_id", a.id);
                list.add(u);
            });
            return Json.map("list", list);
        });
        r.api("family/v1/family_apply", c -> {
            Family f = family(c);
            if (mine(c) != null) {
                throw ApiError.api(400, "you are already in a family");
            }
            if (f.reviewType != REVIEW) {
                join(c, f, c.uid, MEMBER);
                return Json.map("apply_status", JOINED, "familyId", String.valueOf(f.id));
            }
            if (f.applies.values().stream().noneMatch(a -> a.uid.equals(c.uid) && a.status == PENDING)) {
                Apply a = new Apply();
                a.id = data(c).nextApply++;
                a.uid = c.uid;
                f.applies.put(a.id, a);
            }
            return Json.map("apply_status", PENDING, "familyId", String.valueOf(f.id));
        });
        r.api("family/v1/family_apply_info", c -> Json.map("pending_review_cnt", family(c).pending()));
        r.api("family/v1/family_review", c -> {
            Family f = family(c);
            Apply a = f.applies.get((int) c.num("apply_id", 0));
            if (!f.manager(c.uid) || a == null) {
                throw ApiError.api(400, "no such join request");
            }
            if (a.status == PENDING) {
                boolean inFamily = data(c).families.values().stream().anyMatch(o -> o.roles.containsKey(a.uid));
                a.status = c.num("review_action", 1) != 1 ? REJECTED : inFamily ? 6 : JOINED;
                if (a.status == JOINED) {
                    join(c, f, a.uid, MEMBER);
                }
            }
            Map<String, Object> u = member(c, f, a.uid);
            u.put("apply_status", a.status);
            u.put("apply_id", a.id);
            return u;
        });
        r.api("family/v1/family_invite_join", c -> {
            Family f = family(c);
            String to = c.str("userid", "");
            if (!f.roles.containsKey(c.uid) || c.state.live(to) == null) {
                throw ApiError.api(400, "no such user to invite");
            }
            if (f.roles.containsKey(to)) {
                throw ApiError.api(400, "the user is already in the family");
            }
            Map<String, Object> invitation = info(c, f);
            invitation.put("text", nick(c, c.uid) + " invites you to join the family " + f.name);
            invite(c, to, 121001, invitation);
            return Json.map();
        });
        r.api("family/v1/family_punish", c -> {
            Family f = family(c);
            String uid = c.str("user_id", "");
            int type = (int) c.num("type", MUTE);
            if (!f.roles.containsKey(uid) || !f.outranks(c.uid, uid)) {
                throw ApiError.api(400, "you cannot punish this member");
            }
            if (type == KICK_OUT) {
                leave(c, f, uid);
            } else {
                long duration = c.num("duration", -1);
                f.punished.computeIfAbsent(uid, k -> new LinkedHashMap<>())
                        .put(type, duration < 0 ? -1 : System.currentTimeMillis() / 1000 + duration);
            }
            return Json.map();
        });
        r.api("family/v1/family_cancel_punish", c -> {
            Family f = family(c);
            String uid = c.str("user_id", "");
            if (!f.outranks(c.uid, uid)) {
                throw ApiError.api(400, "you cannot change this member's punishment");
            }
            f.punished.getOrDefault(uid, new LinkedHashMap<>()).remove((int) c.num("type", MUTE));
            return Json.map();
        });
        r.api("family/v1/family_update_settings", c -> {
            Family f = family(c);
            String field = c.str("field_name", ""), value = c.str("value", "");
            if (field.equals("dnd_enable")) {
                if (Boolean.parseBoolean(value) || value.equals("1")) {
                    f.dnd.add(c.uid);
                } else {
                    f.dnd.remove(c.uid);
                }
                return Json.map();
            }
            if (!f.manager(c.uid) || f.role(c.uid) == ELDER) {
                throw ApiError.api(400, "only the chief and deputies edit the family");
            }
            switch (field) {
                case "name" -> {
                    if (f.nameChanges <= 0) {
                        throw ApiError.api(400, "the family name cannot be changed any more");
                    }
                    if (value.trim().isEmpty() || value.trim().length() > 20) {
                        throw ApiError.api(400, "the family name must have 1 to 20 characters");
                    }
                    f.name = value.trim();
                    f.nameChanges--;
                }
                case "notice" -> f.notice = value;
                case "cover" -> f.cover = value;
                case "review_type" -> f.reviewType = (int) Json.toLong(value, f.reviewType);
                default -> throw ApiError.api(400, "unknown setting " + field);
            }
            return Json.map();
        });
        r.api("family/v1/family_send_greet_msg", c -> {
            Family f = family(c);
            post(c, f, c.uid, 101, Json.map("content", "Welcome to the family!"));
            return Json.map();
        });
        r.api("family/v1/family_online", c -> {
            Family f = family(c);
            return Json.map("online_count", f.roles.keySet().stream().filter(c.state.presence::containsKey).count());
        });
        r.api("family/v1/family_greet", c -> {
            Family f = mine(c);
            boolean show = f != null && f.role(c.uid) == MEMBER && f.greeted.add(c.uid);
            return Json.map("need_greet", show, "title", show ? "Welcome to " + f.name : "",
                    "content", show ? "Say hello to the members of your new family." : "");
        });
        // This only checks that the family exists, answering 400 when it does not. It changes no
        // state.
        r.api("family/v1/enter_family", c -> {
            family(c);
            return Json.map();
        });
        r.api("family/v1/family_userinfo", c -> {
            Family f = family(c);
            String uid = c.str("user_id", "");
            return Json.map("info", member(c, f, uid),
                    "is_follow", !uid.equals(c.uid) && ProfileModule.rel(c).following(c.uid).contains(uid));
        });
        r.api("family/v1/family_gift_recipients", c -> {
            Family f = family(c);
            List<Object> list = new ArrayList<>();
            f.roles.keySet().stream().filter(uid -> !uid.equals(c.uid)).forEach(uid -> list.add(member(c, f, uid)));
            return Json.map("list", list);
        });
    }

    static Data data(Call c) {
        return c.state.ext(Data.class, Data::new);
    }

    /** The family of the caller, or null. */
    static Family mine(Call c) {
        return data(c).families.values().stream().filter(f -> f.roles.containsKey(c.uid)).findFirst().orElse(null);
    }

    /** The family named by family_id (the caller's own when 0 or missing). */
    static Family family(Call c) {
        long id = c.num("family_id", 0);
        Family f = id == 0 ? mine(c) : data(c).families.get(id);
        if (f == null) {
            throw ApiError.api(400, "no such family");
        }
        return f;
    }

    /** A gift sent in the family (scene clan): one gift message (120001, FamilyChatGift) from the sender per receiver. */
    static void giftSent(Call c, Map<String, Object> gift, List<String> to) {
        Family f = family(c);
        for (String uid : to) {
            Map<String, Object> content = new LinkedHashMap<>(gift);
            content.put("toMembers", ProfileModule.userInfo(c, c.state.live(uid)));
            post(c, f, c.uid, 120001, content);
        }
    }

    static void join(Call c, Family f, String uid, int role) {
        f.roles.put(uid, role);
        f.joined.put(uid, System.currentTimeMillis() / 1000);
        f.applies.values().stream().filter(a -> a.uid.equals(uid) && a.status == PENDING).forEach(a -> a.status = JOINED);
        c.state.joinFamily(f.id, uid);
        post(c, f, uid, 120101, Json.map("rich", Json.map("tpl", nick(c, uid) + " joined the family")));
        State.User u = c.state.live(uid);
        if (role == MEMBER && u != null) {
            post(c, f, uid, 121002, Json.map("member", AccountPartModule.info(u)));
        }
    }

    static void leave(Call c, Family f, String uid) {
        f.roles.remove(uid);
        f.joined.remove(uid);
        c.state.family(f.id).members.remove(uid);
    }

    /** A family chat message from {@code from}, with a max-seq notice (type 7) to every member. */
    static void post(Call c, Family f, String from, int contentType, Object content) {
        State.Family family = c.state.family(f.id);
        State.Msg msg = new State.Msg();
        msg.msgId = c.state.nextMessageId();
        msg.localId = msg.msgId;
        msg.from = from;
        msg.groupId = String.valueOf(f.id);
        msg.sessionId = family.sessionId();
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.sessionType = 2;
        msg.contentType = contentType;
        msg.content = Json.GSON.toJson(content);
        msg.exts = new LinkedHashMap<>(Map.of("order_ts", String.valueOf(msg.sendTime)));
        msg.seq = family.maxSeq() + 1;
        family.messages.add(msg);
        ImModule im = c.state.ext(ImModule.class, () -> null);
        if (im != null) {
            family.members.forEach(uid -> im.sendTo(uid, 7, Json.map("maxSeqs", Map.of(family.sessionId(), family.maxSeq()))));
        }
    }

    /** An invitation (content type 121001 a family, 106074 a room) from the caller to {@code to}: kept in their 1:1 chat
     * until delivered, and sent to {@code to} through the IM gateway. */
    static void invite(Call c, String to, int contentType, Object content) {
        State.Chat chat = c.state.chat(c.uid, to);
        State.Msg msg = new State.Msg();
        msg.msgId = c.state.nextMessageId();
        msg.localId = msg.msgId;
        msg.from = c.uid;
        msg.to = to;
        msg.sessionId = chat.sessionId;
        msg.seq = ++chat.seq;
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.sessionType = 1;
        msg.contentType = contentType;
        msg.content = Json.GSON.toJson(content);
        msg.exts = new LinkedHashMap<>(Map.of("order_ts", String.valueOf(msg.sendTime)));
        chat.messages.add(msg);
        c.state.pending(to).put(msg.sessionId + "#" + msg.seq, msg);
        ImModule im = c.state.ext(ImModule.class, () -> null);
        if (im != null) {
            im.sendTo(to, 4, List.of(msg.to(to)));
        }
    }

    static String nick(Call c, String uid) {
        State.User u = c.state.live(uid);
        return u == null ? uid : String.valueOf(u.profile.getOrDefault("nickname", uid));
    }

    /** FamilyInfoResponse as the caller sees it. */
    static Map<String, Object> info(Call c, Family f) {
        int male = 0, female = 0;
        for (String uid : f.roles.keySet()) {
            State.User u = c.state.live(uid);
            int sex = u == null ? 0 : (int) Json.toLong(String.valueOf(u.profile.getOrDefault("sex", 0)), 0);
            male += sex == 1 ? 1 : 0;
            female += sex == 2 ? 1 : 0;
        }
        int status = f.roles.containsKey(c.uid) ? JOINED
                : f.applies.values().stream().anyMatch(a -> a.uid.equals(c.uid) && a.status == PENDING) ? PENDING : 0;
        // Several fields are fixed whatever the family: level is always 1, opposite_sex 0 and
        // show_greet false, while creator_nationality and text are always empty.
        return Json.map("family_id", String.valueOf(f.id), "sid", f.sid(), "cover", f.cover, "nick", f.name,
                "notice", f.notice, "creator", f.creator, "creator_nationality", "", "members", f.roles.size(),
                "opposite_sex", 0, "level", 1, "text", "", "male_members", male, "female_members", female,
                "join_status", status, "show_greet", false);
    }

    /** FamilyUserInfo of a member (or any user) of the family. */
    static Map<String, Object> member(Call c, Family f, String uid) {
        State.User u = c.state.live(uid);
        Map<String, Object> p = u == null ? Map.of() : u.profile;
        Map<String, Object> punish = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        f.punished.getOrDefault(uid, Map.of()).forEach((type, end) -> {
            if (end == -1 || end >= now) {
                punish.put(String.valueOf(type), Json.map("type", type, "expire_at", String.valueOf(end)));
            }
        });
        Object avatar = p.get("avatar") instanceof Map<?, ?> m ? m.get("url") : p.getOrDefault("avatar", "");
        // Age is always 0, and is_block and is_new are always false. For a user who is not live,
        // the fields come from an empty profile, and is_account_cancel is true.
        return Json.map("user_id", uid, "nid", uid, "avatar", avatar == null ? "" : avatar,
                "nick", p.getOrDefault("nickname", ""), "role", Math.max(f.role(uid), MEMBER),
                "online", c.state.presence.containsKey(uid) ? 1 : 0, "sex", p.getOrDefault("sex", 0), "age", 0,
                "is_current_family", f.roles.containsKey(uid), "enter_ts", f.joined.getOrDefault(uid, 0L),
                "punish_info", punish, "is_block", false, "is_account_cancel", u == null, "is_new", false,
                "country_code", p.get("country_code"));
    }

    private static Map<String, Object> role(int role) {
        return Json.map("role", role, "icon", "", "background", List.of(), "avatar_frame", "");
    }
}

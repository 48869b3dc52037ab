// Stands in for the main API's voice-room calls (app.cylara.api.CylaRaApi, feed.FeedApi): rooms, seats, members,
// managers, punishments, follows, visit history, room messages (pushed over the IM gateway), custom events, emojis,
// the gifts sent in rooms (their messages, the seats' scores, counted from a running PK's start, and the rankings).
package stubserver;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Lists page by page number ({@code lastIndex} 0, 1, ...; room/room_list answers the page it served as {@code index}).
 * A user owns at most one room. Entering a room makes the user a member (leaving or being kicked out ends it);
 * members take seats ("mics") by position. Changes are pushed to the room's members as IM messages of session
 * type 3 (106005 text, 106006 gift, 106007 refresh, 106008 mic invitation, 106010 kicked out, 106011 muted, 106076 emoji, 106081 arrived by car, 106088 user
 * entered, 106097 all seats).
 */
public final class RoomModule implements Module {
    static final int PAGE = 20;
    static final int GAME = 2;
    static final int ROLE_AUDIENCE = 0, ROLE_CREATOR = 1, ROLE_MANAGER = 2;
    static final int KICK_OUT = 1, MUTE = 2, CLOSE_MIC = 3;
    /** Seats per mic layout type 1..4 (CylaRaInfo.MIC). */
    static final int[] SEATS = {0, 9, 12, 15, 20};

    static final class Seat {
        String uid = "";
        boolean micOpen = true;
        boolean locked;
    }

    public record Punish(int type, long until) {
    }

    public static final class Room {
        public String id;
        String sid;
        String owner;
        public String name = "";
        public String notice = "";
        public String cover = "";
        public String bg = "1";
        public String label = "1";
        public String password = "";
        public int type;
        public int subType;
        int micMode = 1;
        public boolean autoPass = true;
        int autoNotify;
        final Map<Integer, Seat> seats = new LinkedHashMap<>();
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> managers = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>();
        public final Map<String, Punish> punished = new LinkedHashMap<>();
        /** Users asking for a seat, with the position asked for (-1 any). */
        public final Map<String, Integer> applies = new LinkedHashMap<>();
        public final Set<String> invited = new HashSet<>();
        /** Interactive games enabled in the room (room/interaction_game): the menu's lucky bag, PK and events, as the server configures a room. */
        final List<Object> interactions = new ArrayList<>(List.of(Json.map("name", "Lucky bag", "router_url", "osdialog://social.app/room/redpacket"),
                Json.map("name", "PK", "router_url", "osdialog://social.app/room/pk/start"),
                Json.map("name", "Events", "router_url", "osdialog://social.app/room/custom_activity")));
        /** Coins each user sent as gifts in the room, and points each user received there. */
        public final Map<String, Long> sent = new LinkedHashMap<>(), received = new LinkedHashMap<>();

        void layout(int mode) {
            micMode = mode < 1 || mode >= SEATS.length ? 1 : mode;
            Map<Integer, Seat> old = new LinkedHashMap<>(seats);
            seats.clear();
            for (int i = 0; i < SEATS[micMode]; i++) {
                seats.put(i, old.getOrDefault(i, new Seat()));
            }
        }

        Integer seatOf(String uid) {
            return seats.entrySet().stream().filter(e -> e.getValue().uid.equals(uid)).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        int role(String uid) {
            return uid.equals(owner) ? ROLE_CREATOR : managers.contains(uid) ? ROLE_MANAGER : ROLE_AUDIENCE;
        }

        boolean punishedWith(String uid, int type) {
            Punish p = punished.get(uid + "#" + type);
            return p != null && (p.until == 0 || p.until > System.currentTimeMillis());
        }
    }

    /** A scheduled room event (room/activity_room_list). */
    public record Event(String id, String roomId, String host, String title, String intro, long start, long end) {
    }

    static final class Rooms {
        final Map<String, Room> byId = new LinkedHashMap<>();
        /** User -> rooms visited, latest first. */
        final Map<String, LinkedList<String>> history = new HashMap<>();
        /** Password code from room/verify_room_password -> "uid#roomId". */
        final Map<String, String> passwordCodes = new HashMap<>();
        final Map<String, Event> events = new LinkedHashMap<>();
        final Map<String, Set<String>> bookings = new HashMap<>();
        long nextId = 600001;
        long nextMsg = 1;

        Room bySid(String sid, String roomId) {
            Room r = roomId == null || roomId.isEmpty() ? null : byId.get(id(roomId));
            if (r == null && sid != null) {
                r = byId.values().stream().filter(x -> x.sid.equals(id(sid))).findFirst().orElse(null);
            }
            return r;
        }

        /** An id as the app sends it: some calls write their Long ids as doubles ("600001.0" is the id "600001"). */
        private static String id(String text) {
            long n = Json.toLong(text, -1);
            return n < 0 ? text : String.valueOf(n);
        }
    }

    @Override
    public void install(Routes r, StubServer server) {
        EMOJIS.forEach((tab, names) -> {
            for (int i = 0; i < names.length; i++) {
                server.state().putFile("files/emoji/" + emojiId(tab, i) + ".png", "image/png", disc(EMOJI_COLORS[i]));
                server.state().putFile("files/emoji/" + emojiId(tab, i) + ".zip", "application/zip", discAnimation(EMOJI_COLORS[i]));
            }
        });
        // The cars' entrance effects (PAG files, played by the stand-in PAG view for their length).
        for (int n = 1; n <= 2; n++) {
            server.state().putFile("files/ride/PropTypeRide_" + n + ".pag", "application/octet-stream", ("PAG ride " + n).getBytes(StandardCharsets.UTF_8));
        }
        // Brazilian accounts get the video feeds tab first (RoomTabType.VIDEO_BRAZIL).
        r.api("room/room_tabs", c -> Json.map("tabs", "BR".equals(c.user().profile.get("country_code")) ? List.of(tab("Videos", 1), tab("Hot", 4), tab("Follow", 6)) : List.of(
                tab("Hot", 4), tab("Game", 5), tab("Follow", 6), tab("Events", 7))));
        r.api("room/game_list", c -> {
            // Each game of the SUD list that a game room plays, with its busiest room to join.
            List<Object> first = new ArrayList<>();
            List<Map<String, Object>> games = RoomPlayModule.data(c).gameList;
            for (int i = 0; i < games.size(); i++) {
                int sub = i + 1;
                rooms(c).byId.values().stream().filter(x -> x.type == GAME && x.subType == sub)
                        .max((a, b) -> a.members.size() - b.members.size()).ifPresent(x -> {
                            Map<String, Object> g = new LinkedHashMap<>(games.get(sub - 1));
                            g.putAll(Json.map("room_id", x.id, "room_name", x.name, "room_cover", fileUrl(c, x.cover)));
                            first.add(g);
                        });
            }
            return Json.map("first", first, "second", List.of());
        });
        r.api("room/room_created", c -> {
            Room room = rooms(c).byId.values().stream().filter(x -> x.owner.equals(c.uid)).findFirst().orElse(null);
            return Json.map("roomid", room == null ? "" : room.id, "sid", room == null ? "" : room.sid, "room_created", room != null,
                    "room_types_v2", roomTypes(c),
                    "room_bgs", List.of(background(1, "Night"), background(2, "Sea"), background(3, "Forest")),
                    "room_labels", List.of(config(1, "Chat", 0, 0), config(2, "Sing", 0, 0), config(3, "Friends", 0, 0)),
                    "punish_times", List.of(Json.map("order", 1, "name", "10 min", "sec", "600", "color", ""),
                            Json.map("order", 2, "name", "1 hour", "sec", "3600", "color", "")),
                    "mic_layout_infos", List.of(mic(1), mic(2), mic(3), mic(4)),
                    "is_locked", room != null && !room.password.isEmpty(), "password", room == null ? "" : room.password);
        });
        r.api("room/start", c -> {
            Rooms rs = rooms(c);
            if (rs.byId.values().stream().anyMatch(x -> x.owner.equals(c.uid))) {
                throw ApiError.api(400, "you already have a room");
            }
            String name = c.str("name", "").trim();
            if (name.isEmpty()) {
                throw ApiError.api(400, "the room needs a name");
            }
            Room room = new Room();
            room.id = String.valueOf(rs.nextId++);
            room.sid = "7" + room.id; // a number, as the app's calls that take it as a Long need
            room.owner = c.uid;
            room.name = name;
            room.bg = c.str("room_bg", "1");
            room.label = c.str("room_label", "1");
            room.cover = c.str("room_cover", "");
            room.type = (int) c.num("room_type", 0);
            room.subType = (int) c.num("sub_type", 0);
            room.layout((int) c.num("mic_layout_type", 1));
            rs.byId.put(room.id, room);
            return info(c, room);
        });
        r.api("room/room_list", c -> {
            Rooms rs = rooms(c);
            List<Room> list = new ArrayList<>(rs.byId.values());
            if (c.num("type", 0) == 6) {
                list.removeIf(x -> !x.followers.contains(c.uid));
            }
            list.sort((a, b) -> b.members.size() - a.members.size());
            int index = (int) c.num("lastIndex", 0);
            List<Object> page = new ArrayList<>();
            for (int i = index * PAGE; i < Math.min(list.size(), (index + 1) * PAGE); i++) {
                page.add(profile(c, list.get(i)));
            }
            return Json.map("index", index, "list", page);
        });
        r.api("room/room_is_lock", c -> Json.map("is_locked", !room(c).password.isEmpty()));
        r.api("room/verify_room_password", c -> {
            Room room = room(c);
            boolean correct = !room.password.isEmpty() && room.password.equals(c.str("password", ""));
            String code = "";
            if (correct) {
                code = UUID.randomUUID().toString();
                rooms(c).passwordCodes.put(code, c.uid + "#" + room.id);
            }
            return Json.map("is_correct", correct, "password_code", code);
        });
        r.api("room/enter", c -> {
            Room room = room(c);
            if (room.punishedWith(c.uid, KICK_OUT)) {
                throw ApiError.api(106010, "you were removed from this room");
            }
            if (!room.password.isEmpty() && room.role(c.uid) == ROLE_AUDIENCE && !room.members.contains(c.uid)
                    && !(c.uid + "#" + room.id).equals(rooms(c).passwordCodes.get(c.str("password_code", "")))) {
                throw ApiError.api(106020, "this room is locked");
            }
            boolean fresh = room.members.add(c.uid);
            LinkedList<String> history = rooms(c).history.computeIfAbsent(c.uid, k -> new LinkedList<>());
            history.remove(room.id);
            history.addFirst(room.id);
            if (fresh) {
                Map<String, Object> ride = ride(c);
                if (ride == null) {
                    push(c, room, 106088, Json.map("info", user(c, c.uid), "banner_text", "entered the room"));
                } else {
                    // Arriving by the car worn (dress-up): its effect and its entry banner.
                    push(c, room, 106081, Json.map("url", fileUrl(c, "ride/" + ride.get("id") + ".pag"), "extra", "pag", "userid", c.uid,
                            "wealth_banner", Json.map("info", user(c, c.uid), "banner_text", "arrived by " + ride.get("name"), "name_color", "#FFE270")));
                }
            }
            return profile(c, room);
        });
        r.api("room/detail", c -> info(c, room(c)));
        r.api("room/room_info", c -> {
            Room room = room(c);
            return Json.map("user_count", room.members.size(), "follow_type", room.followers.contains(c.uid) ? 1 : 2,
                    "wait", Json.map(), "mic_infos", seats(c, room));
        });
        r.api("room/heartbeat", c -> {
            Room room = room(c);
            if (!room.members.contains(c.uid)) {
                throw ApiError.api(106010, "you are not in this room");
            }
            return null;
        });
        r.api("room/leave", c -> {
            Room room = room(c);
            room.members.remove(c.uid);
            room.applies.remove(c.uid);
            Integer pos = room.seatOf(c.uid);
            if (pos != null) {
                room.seats.put(pos, new Seat());
                pushSeats(c, room);
            }
            return null;
        });
        r.api("room/update", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            String data = c.str("data", "");
            switch (c.str("field", "")) {
                case "name" -> {
                    if (data.trim().isEmpty()) {
                        throw ApiError.api(400, "the room needs a name");
                    }
                    room.name = data.trim();
                }
                case "notice" -> room.notice = data;
                case "cover" -> room.cover = data;
                case "bg" -> room.bg = data;
                case "label" -> room.label = data;
                case "mic_layout_type" -> {
                    room.layout((int) Json.toLong(data, 1));
                    pushSeats(c, room);
                }
                case "up_mic_auto_pass" -> room.autoPass = "1".equals(data) || "true".equals(data);
                case "auto_notify" -> room.autoNotify = (int) Json.toLong(data, 0);
                case "password" -> room.password = data;
                case "is_locked" -> {
                    if (!"1".equals(data) && !"true".equals(data)) {
                        room.password = "";
                    }
                }
                default -> throw ApiError.api(400, "unknown room field");
            }
            push(c, room, 106007, Json.map());
            return profile(c, room);
        });
        r.api("room/reset_room_type", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_CREATOR);
            room.type = (int) c.num("room_type", room.type);
            room.subType = (int) c.num("room_sub_type", room.subType);
            push(c, room, 106007, Json.map());
            return null;
        });
        r.api("room/get_mic_info", c -> Json.map("mic_infos", seats(c, roomOf(c, c.str("sid"), c.str("room_id"))),
                "timestamp_ms", System.currentTimeMillis()));
        r.api("room/up_mic", c -> {
            Room room = room(c);
            requireMember(room, c.uid);
            int pos = (int) c.num("pos", -1);
            boolean invited = room.invited.remove(c.uid) || c.num("src", 0) == 1;
            if (!room.autoPass && room.role(c.uid) == ROLE_AUDIENCE && !invited) {
                room.applies.put(c.uid, pos);
                return Json.map("pos", pos, "can_up_now", false);
            }
            return Json.map("pos", takeSeat(c, room, c.uid, pos), "can_up_now", true);
        });
        r.api("room/up_mic_apply", c -> {
            Room room = room(c);
            requireMember(room, c.uid);
            if (c.num("action", 1) == 2) {
                room.applies.remove(c.uid);
            } else {
                room.applies.put(c.uid, (int) c.num("pos", -1));
            }
            return null;
        });
        r.api("room/up_mic_apply_list", c -> {
            Room room = room(c);
            return memberList(c, room, new ArrayList<>(room.applies.keySet()), c.num("lastIndex", 0));
        });
        r.api("room/up_mic_audit", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            String uid = c.str("userid", "");
            Integer pos = room.applies.remove(uid);
            if (pos == null) {
                throw ApiError.api(400, "this user did not ask for a seat");
            }
            if (c.num("action", 1) == 1) {
                takeSeat(c, room, uid, pos);
            }
            return null;
        });
        r.api("room/up_mic_invite", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            String uid = c.str("userid", "");
            requireMember(room, uid);
            room.invited.add(uid);
            pushTo(c, room, uid, 106008, Json.map("member", user(c, c.uid), "pos", c.num("pos", -1)));
            return null;
        });
        r.api("room/reject_inviter", c -> {
            room(c).invited.remove(c.uid);
            return null;
        });
        r.api("room/down_mic", c -> {
            Room room = room(c);
            String uid = c.str("userid", c.uid);
            if (!uid.equals(c.uid)) {
                requireRole(room, c.uid, ROLE_MANAGER);
            }
            Integer pos = room.seatOf(uid);
            if (pos != null) {
                room.seats.put(pos, new Seat());
                pushSeats(c, room);
            }
            return null;
        });
        r.api("room/lock_mic", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            Seat seat = room.seats.get((int) c.num("pos", -1));
            if (seat == null) {
                throw ApiError.api(400, "no such seat");
            }
            seat.locked = c.num("action", 1) == 1;
            if (seat.locked) {
                seat.uid = "";
            }
            pushSeats(c, room);
            return null;
        });
        r.api("room/turnon_mic", c -> switchMic(c, true));
        r.api("room/turnoff_mic", c -> switchMic(c, false));
        r.api("room/online_list", c -> {
            Room room = room(c);
            // type 2 asks for the room's admins, any other type for everyone in it.
            return memberList(c, room, new ArrayList<>(c.num("type", 1) == 2 ? room.managers : room.members), c.num("lastIndex", 0));
        });
        r.api("room/room_user_info", c -> {
            Room room = room(c);
            if (c.state.live(c.str("userid", "")) == null) {
                throw ApiError.api(404, "user not found");
            }
            return member(c, room, c.str("userid"));
        });
        r.api("room/set_manager", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_CREATOR);
            String uid = c.str("userid", "");
            if (c.body.has("set") && c.body.get("set").getAsBoolean()) {
                room.managers.add(uid);
            } else {
                room.managers.remove(uid);
            }
            push(c, room, 106007, Json.map());
            return null;
        });
        r.api("room/punish", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            String uid = c.str("userid", "");
            if (room.role(uid) >= room.role(c.uid) && room.role(uid) != ROLE_AUDIENCE || uid.equals(room.owner)) {
                throw ApiError.api(403, "you cannot punish this user");
            }
            int type = (int) c.num("type", 0);
            long seconds = Json.toLong(c.str("duration", "0"), 0);
            room.punished.put(uid + "#" + type, new Punish(type, seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : 0));
            Integer pos = room.seatOf(uid);
            if (type == KICK_OUT) {
                room.members.remove(uid);
                if (pos != null) {
                    room.seats.put(pos, new Seat());
                }
                pushTo(c, room, uid, 106010, Json.map());
            } else if (type == CLOSE_MIC && pos != null) {
                room.seats.get(pos).micOpen = false;
            } else if (type == MUTE) {
                pushTo(c, room, uid, 106011, Json.map());
            }
            pushSeats(c, room);
            return null;
        });
        r.api("room/cancel_punish", c -> {
            Room room = room(c);
            requireRole(room, c.uid, ROLE_MANAGER);
            String type = c.str("type", "");
            int t = switch (type) {
                case "KickOut" -> KICK_OUT;
                case "Mute" -> MUTE;
                case "CloseMic" -> CLOSE_MIC;
                default -> (int) Json.toLong(type, 0);
            };
            room.punished.remove(c.str("userid", "") + "#" + t);
            // An empty object: the punish list's success callback takes a non-null answer.
            return Json.map();
        });
        r.api("room/punish_list", c -> {
            Room room = room(c);
            List<Object> list = new ArrayList<>();
            room.punished.forEach((key, p) -> {
                if (p.until == 0 || p.until > System.currentTimeMillis()) {
                    String uid = key.substring(0, key.indexOf('#'));
                    Map<String, Object> u = user(c, uid);
                    list.add(Json.map("userid", uid, "nid", uid, "name", u.get("nickname"), "avatar", u.get("avatar"),
                            "type", p.type, "punish_info", p.type == KICK_OUT ? "Kicked out" : p.type == MUTE ? "Muted" : "Mic closed"));
                }
            });
            return Json.map("last_index", list.size(), "list", list);
        });
        r.api("room/follow_room_opt", c -> {
            Room room = roomOf(c, null, c.str("room_id"));
            if (c.num("type", 1) == 2) {
                room.followers.remove(c.uid);
            } else {
                room.followers.add(c.uid);
            }
            return null;
        });
        r.api("room/room_history", c -> historyList(c, rooms(c).history.getOrDefault(c.uid, new LinkedList<>()), c.num("lastIndex", 0)));
        r.api("room/clear_room_history", c -> {
            rooms(c).history.remove(c.uid);
            return null;
        });
        r.api("room/room_search", c -> {
            String key = c.str("key", "").trim().toLowerCase();
            List<String> ids = new ArrayList<>();
            rooms(c).byId.values().forEach(x -> {
                if (!key.isEmpty() && (x.name.toLowerCase().contains(key) || x.id.equals(key))) {
                    ids.add(x.id);
                }
            });
            return historyList(c, ids, c.num("lastIndex", 0));
        });
        r.api("room/send_msg", c -> {
            Room room = roomOf(c, c.str("sid"), c.str("roomid"));
            requireMember(room, c.uid);
            if (room.punishedWith(c.uid, MUTE)) {
                throw ApiError.api(106011, "you are muted in this room");
            }
            String text = c.str("content", "").trim();
            if (text.isEmpty()) {
                throw ApiError.api(400, "empty message");
            }
            Map<String, Object> sender = user(c, c.uid);
            push(c, room, 106005, Json.map("rich", Json.map("tpl", "{{sender}}: " + text.replace("{{", "{ {"),
                    "data", Json.map("{{sender}}", Json.map("text", sender.get("nickname"), "userid", c.uid))),
                    "member", sender, "msg_type", 0));
            return null;
        });
        r.api("room/get_emoji_list", c -> {
            room(c);
            List<Object> pages = new ArrayList<>();
            EMOJIS.forEach((tab, names) -> {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < names.length; i++) {
                    long eid = emojiId(tab, i);
                    list.add(Json.map("eid", eid, "name", names[i], "url", fileUrl(c, "emoji/" + eid + ".png"), "order", i));
                }
                pages.add(Json.map("tab_name", tab, "icon", "", "list", list));
            });
            return Json.map("list", pages);
        });
        r.api("room/send_emoji", c -> {
            Room room = room(c);
            requireMember(room, c.uid);
            long eid = c.num("eid", -1);
            boolean known = EMOJIS.entrySet().stream().anyMatch(e -> eid >= emojiId(e.getKey(), 0) && eid < emojiId(e.getKey(), e.getValue().length));
            if (!known) {
                throw ApiError.api(400, "no such emoji");
            }
            // Only a seated user's emoji plays on the seat; everyone's shows in the chat list.
            push(c, room, 106076, Json.map("animation_url", fileUrl(c, "emoji/" + eid + ".zip"), "show_url", fileUrl(c, "emoji/" + eid + ".png"),
                    "is_show_in_screen", true, "member", user(c, c.uid), "eid", eid));
            return null;
        });
        r.api("room/interaction_game", c -> Json.map("list", room(c).interactions));
        r.api("room/lucky_gift_prise", c -> {
            Room room = roomOf(c, c.str("sid"), c.str("room_id"));
            requireMember(room, c.uid);
            long mode = c.num("prise_type", 0);
            if (mode != 1 && mode != 2) {
                throw ApiError.api(400, "bad prise type");
            }
            String text = c.str("prise_content", "").trim();
            Map<String, Object> sender = user(c, c.uid);
            push(c, room, 106005, Json.map("rich", Json.map("tpl", "{{sender}}: " + (text.isEmpty() ? "Congratulations!" : text.replace("{{", "{ {")),
                    "data", Json.map("{{sender}}", Json.map("text", sender.get("nickname"), "userid", c.uid))),
                    "member", sender, "msg_type", 0));
            return null;
        });
        r.api("room/room_rank_enter", c -> Json.map("list", ranked(c, room(c).sent)));
        r.api("room/multiple_rank_list", c -> {
            // The hall's rankings: senders and receivers of room gifts, and the rooms by the gifts sent in them.
            Map<String, Long> rich = new LinkedHashMap<>(), charm = new LinkedHashMap<>(), byRoom = new LinkedHashMap<>();
            for (Room room : rooms(c).byId.values()) {
                room.sent.forEach((uid, v) -> rich.merge(uid, v, Long::sum));
                room.received.forEach((uid, v) -> charm.merge(uid, v, Long::sum));
                room.sent.values().forEach(v -> byRoom.merge(room.id, v, Long::sum));
            }
            List<Object> out = new ArrayList<>();
            if (!rich.isEmpty()) {
                out.add(Json.map("title", "Wealth ranking", "unit", "coins", "type", 1, "list", ranked(c, rich), "route_url", rankingPage(c, "wealth")));
                out.add(Json.map("title", "Charm ranking", "unit", "points", "type", 2, "list", ranked(c, charm), "route_url", rankingPage(c, "charm")));
                List<Object> list = new ArrayList<>();
                byRoom.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                    Room room = rooms(c).byId.get(e.getKey());
                    list.add(Json.map("roomid", room.id, "nickname", room.name, "avatar", fileUrl(c, room.cover),
                            "score", String.valueOf(e.getValue()), "rank", list.size() + 1));
                });
                out.add(Json.map("title", "Room ranking", "unit", "coins", "type", 3, "list", list, "route_url", rankingPage(c, "room")));
            }
            return out;
        });
        r.api("room/invite_enter_room", c -> {
            Room room = room(c);
            String to = c.str("target", "");
            if (c.state.live(to) == null || to.equals(c.uid)) {
                throw ApiError.api(400, "no such user to invite");
            }
            FamilyModule.invite(c, to, 106074, Json.map("room_id", room.id, "name", room.name, "type", room.type, "cover", room.cover,
                    "bg_img", "", "router", "oschat://social.app/room?room_id=" + room.id,
                    "content", FamilyModule.nick(c, c.uid) + " invites you to the room " + room.name));
            return Json.map();
        });
        r.api("room/activity_room_list", c -> {
            Rooms rs = rooms(c);
            int listType = (int) c.num("list_type", 1);
            List<Object> list = new ArrayList<>();
            for (Event e : rs.events.values()) {
                boolean booked = rs.bookings.getOrDefault(e.id, Set.of()).contains(c.uid);
                if (listType == 2 && !e.roomId.equals(c.str("room_id", "")) || listType == 3 && !booked
                        || listType == 4 && !e.host.equals(c.uid)) {
                    continue;
                }
                long now = System.currentTimeMillis();
                Map<String, Object> host = user(c, e.host);
                list.add(Json.map("act_id", e.id, "room_id", e.roomId, "title", e.title, "introduction", e.intro,
                        "start_time", String.valueOf(e.start / 1000), "end_time", String.valueOf(e.end / 1000),
                        "status", now < e.start ? 1 : now < e.end ? 2 : 0, "is_booked", booked,
                        "user_count", String.valueOf(rs.bookings.getOrDefault(e.id, Set.of()).size()),
                        "host", Json.map("user_id", e.host, "name", host.get("nickname"), "avatar", host.get("avatar"))));
            }
            return Json.map("last_index", "-1", "room_list", list);
        });
        r.api("room/book_activity_room_opt", c -> {
            Rooms rs = rooms(c);
            String id = c.str("act_id", "");
            if (!rs.events.containsKey(id)) {
                throw ApiError.api(404, "no such event");
            }
            Set<String> booked = rs.bookings.computeIfAbsent(id, k -> new LinkedHashSet<>());
            if (c.num("opt_type", 1) == 2) {
                booked.remove(c.uid);
            } else {
                booked.add(c.uid);
            }
            return null;
        });
    }

    static Rooms rooms(Call c) {
        return c.state.ext(Rooms.class, Rooms::new);
    }

    /** Adds a room owned by {@code owner} (tests and the start command seed rooms this way). */
    public static Room create(State state, String owner, String name, String password) {
        synchronized (state) {
            Rooms rs = state.ext(Rooms.class, Rooms::new);
            Room room = new Room();
            room.id = String.valueOf(rs.nextId++);
            room.sid = "7" + room.id; // a number, as the app's calls that take it as a Long need
            room.owner = owner;
            room.name = name;
            room.password = password == null ? "" : password;
            room.layout(1);
            rs.byId.put(room.id, room);
            return room;
        }
    }

    /** The room of {@code id}, if any. */
    public static Room find(State state, String id) {
        synchronized (state) {
            return state.ext(Rooms.class, Rooms::new).byId.get(id);
        }
    }

    /** Adds a scheduled event in a room, starting in an hour and lasting an hour. */
    public static Event event(State state, String roomId, String host, String title) {
        synchronized (state) {
            Rooms rs = state.ext(Rooms.class, Rooms::new);
            long start = System.currentTimeMillis() + 3_600_000L;
            Event e = new Event(String.valueOf(rs.events.size() + 1), roomId, host, title, "", start, start + 3_600_000L);
            rs.events.put(e.id, e);
            return e;
        }
    }

    /** The room emoji catalog: tab name -> emoji names; ids are tab-based (tab index * 100 + position + 1). */
    static final Map<String, String[]> EMOJIS = new LinkedHashMap<>(Map.of("Classic", new String[]{"Smile", "Laugh", "Cry", "Angry", "Heart"}));

    /** Each emoji's colour (by its position in its tab): its pictures are a disc of it. */
    static final int[] EMOJI_COLORS = {0xFFF5B700, 0xFFFB8C00, 0xFF1E88E5, 0xFFB71C1C, 0xFFF06292};

    /** An emoji's picture: one solid disc of {@code argb} on a clear square, as a PNG. */
    private static byte[] disc(int argb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(argb, true));
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** An emoji's animation: the same disc held for half a second, as a Lottie animation zipped (the app downloads and unzips it). */
    private static byte[] discAnimation(int argb) {
        String fill = (argb >> 16 & 255) / 255.0 + "," + (argb >> 8 & 255) / 255.0 + "," + (argb & 255) / 255.0;
        String json = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":15,\"w\":96,\"h\":96,\"assets\":[],\"layers\":[{\"ty\":4,\"ind\":1,\"ip\":0,\"op\":15,\"st\":0,"
                + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[48,48,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                + "\"shapes\":[{\"ty\":\"el\",\"d\":1,\"p\":{\"a\":0,\"k\":[0,0]},\"s\":{\"a\":0,\"k\":[88,88]}},{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[" + fill + ",1]},\"o\":{\"a\":0,\"k\":100},\"r\":1}]}]}";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("data.json"));
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return zip.toByteArray();
    }

    private static long emojiId(String tab, int i) {
        return (new ArrayList<>(EMOJIS.keySet()).indexOf(tab) + 1) * 100L + i + 1;
    }

    private static Room room(Call c) {
        return roomOf(c, c.str("sid"), c.str("roomid", c.str("room_id")));
    }

    private static Room roomOf(Call c, String sid, String roomId) {
        Room room = rooms(c).bySid(sid, roomId);
        if (room == null) {
            throw ApiError.api(106003, "this room does not exist");
        }
        return room;
    }

    private static void requireMember(Room room, String uid) {
        if (!room.members.contains(uid)) {
            throw ApiError.api(400, "this user is not in the room");
        }
    }

    private static void requireRole(Room room, String uid, int role) {
        int have = room.role(uid);
        if (have == ROLE_AUDIENCE || role == ROLE_CREATOR && have != ROLE_CREATOR) {
            throw ApiError.api(403, "you cannot manage this room");
        }
    }

    private static int takeSeat(Call c, Room room, String uid, int pos) {
        Seat seat = pos >= 0 ? room.seats.get(pos) : null;
        if (pos < 0) {
            pos = room.seats.entrySet().stream().filter(e -> e.getValue().uid.isEmpty() && !e.getValue().locked)
                    .map(Map.Entry::getKey).findFirst().orElse(-1);
            seat = room.seats.get(pos);
        }
        if (seat == null || seat.locked || !seat.uid.isEmpty() && !seat.uid.equals(uid)) {
            throw ApiError.api(106030, "this seat is not free");
        }
        Integer old = room.seatOf(uid);
        if (old != null) {
            room.seats.put(old, new Seat());
        }
        seat.uid = uid;
        seat.micOpen = !room.punishedWith(uid, CLOSE_MIC);
        pushSeats(c, room);
        return pos;
    }

    private static Object switchMic(Call c, boolean open) {
        Room room = room(c);
        Integer pos = room.seatOf(c.uid);
        if (pos == null) {
            throw ApiError.api(400, "you are not on a seat");
        }
        if (open && room.punishedWith(c.uid, CLOSE_MIC)) {
            throw ApiError.api(106012, "your mic was closed by the room");
        }
        room.seats.get(pos).micOpen = open;
        pushSeats(c, room);
        return null;
    }

    private static Map<String, Object> user(Call c, String uid) {
        State.User u = c.state.live(uid);
        return u == null ? Json.map("userid", uid, "nid", uid, "nickname", "") : ProfileModule.userInfo(c, u);
    }

    /** A ranking's own page (BrowserModule), in the user's language. */
    private static String rankingPage(Call c, String name) {
        return c.server.url() + c.lang() + "/ranking/" + name;
    }

    /** The car the user wears (SettingsModule's dress-up), or null. */
    private static Map<String, Object> ride(Call c) {
        Map<String, Map<String, Object>> owned = c.state.ext(SettingsModule.Outfits.class, SettingsModule.Outfits::new).owned.get(c.uid);
        return owned == null ? null : owned.values().stream()
                .filter(o -> "PropTypeRide".equals(o.get("kind")) && Boolean.TRUE.equals(o.get("is_activate"))).findFirst().orElse(null);
    }

    private static String fileUrl(Call c, String name) {
        return name.isEmpty() || name.startsWith("http") ? name : c.server.url() + "files/" + name;
    }

    static Map<String, Object> profile(Call c, Room room) {
        List<Object> members = new ArrayList<>();
        room.members.stream().limit(3).forEach(uid -> members.add(user(c, uid)));
        return Json.map("roomid", room.id, "sid", room.sid, "name", room.name, "notice", room.notice,
                "auto_notify", room.autoNotify, "bg", room.bg, "bg_url", "", "type", room.type, "cover", room.cover,
                "cover_url", fileUrl(c, room.cover), "label", room.label, "labels", config((int) Json.toLong(room.label, 0), "", 0, 0),
                "user_count", room.members.size(), "members", members, "room_status", 0, "room_type", room.type,
                "room_sub_type", room.subType, "up_mic_auto_pass", room.autoPass, "current_mic_layout_type", room.micMode,
                "is_locked", !room.password.isEmpty(), "game_info", room.type == GAME ? game(c, room.subType) : null);
    }

    /** Chat rooms, and a game room type (2) for each game of the SUD list, its sub type the game's place in the list (from 1). */
    private static List<Object> roomTypes(Call c) {
        List<Object> types = new ArrayList<>(List.of(config(1, "Chat", 0, 0)));
        List<Map<String, Object>> games = RoomPlayModule.data(c).gameList;
        for (int i = 0; i < games.size(); i++) {
            types.add(config(i + 2, (String) games.get(i).get("name"), GAME, i + 1));
        }
        return types;
    }

    /** The game a game room of sub type {@code subType} plays (null when the list has none there). */
    private static Map<String, Object> game(Call c, int subType) {
        List<Map<String, Object>> games = RoomPlayModule.data(c).gameList;
        return subType < 1 || subType > games.size() ? null : games.get(subType - 1);
    }

    private static Map<String, Object> info(Call c, Room room) {
        Integer pos = room.seatOf(c.uid);
        int agoraUid = (int) Json.toLong(c.uid, 0);
        // The "token" and "rtm_token" values are plain strings built from the sid and the uid, not
        // tokens signed with an Agora app certificate, so a client that hands them to Agora for a
        // channel with tokens enabled will not be let in.
        return Json.map("creator", room.owner, "creatorInfo", user(c, room.owner), "user_role", room.role(c.uid),
                "is_super", false, "in_mic", pos != null, "mic_open", pos != null && room.seats.get(pos).micOpen,
                "mic_infos", seats(c, room), "room", profile(c, room),
                "token", Json.map("channel_name", room.sid, "token", "rtc-" + room.sid + "-" + c.uid, "uid", agoraUid),
                "can_play_music", room.role(c.uid) != ROLE_AUDIENCE || pos != null,
                "rtm_token", Json.map("channel_name", room.sid, "token", "rtm-" + c.uid, "uid", agoraUid),
                "follow_type", room.followers.contains(c.uid) ? 1 : 2);
    }

    private static Map<String, Object> seats(Call c, Room room) {
        Map<String, Object> out = new LinkedHashMap<>();
        room.seats.forEach((pos, s) -> out.put(String.valueOf(pos), Json.map("pos", pos, "userid", s.uid,
                "agora_uid", Json.toLong(s.uid, 0), "score_text", String.valueOf(room.received.getOrDefault(s.uid, 0L) - RoomPlayModule.receivedBefore(c, room, s.uid)), "mic_open", !s.uid.isEmpty() && s.micOpen,
                "forbid", !s.uid.isEmpty() && room.punishedWith(s.uid, CLOSE_MIC), "locked", s.locked,
                "member_info", s.uid.isEmpty() ? null : user(c, s.uid))));
        return out;
    }

    private static Map<String, Object> member(Call c, Room room, String uid) {
        Integer pos = room.seatOf(uid);
        return Json.map("star", ProfileModule.rel(c).following(c.uid).contains(uid), "on_mic", pos != null,
                "mic_open", pos != null && room.seats.get(pos).micOpen, "info", withRole(user(c, uid), room.role(uid)),
                "invited", room.invited.contains(uid), "punish_info", Json.map("CloseMic", room.punishedWith(uid, CLOSE_MIC),
                        "KickOut", room.punishedWith(uid, KICK_OUT), "Mute", room.punishedWith(uid, MUTE)));
    }

    private static Map<String, Object> withRole(Map<String, Object> user, int role) {
        user.put("role", role);
        return user;
    }

    private static Map<String, Object> memberList(Call c, Room room, List<String> ids, long from) {
        List<Object> page = new ArrayList<>();
        for (int i = (int) from; i < Math.min(ids.size(), from + PAGE); i++) {
            page.add(member(c, room, ids.get(i)));
        }
        return Json.map("last_index", from + page.size(), "total", ids.size(), "waiting_total", room.applies.size(),
                "in_apply", room.applies.containsKey(c.uid), "rank", new ArrayList<>(room.applies.keySet()).indexOf(c.uid) + 1,
                "list", page, "self", user(c, c.uid));
    }

    private static Map<String, Object> historyList(Call c, List<String> ids, long from) {
        Rooms rs = rooms(c);
        List<Object> page = new ArrayList<>();
        ids.stream().skip(from).limit(PAGE).map(rs.byId::get).filter(x -> x != null).forEach(x -> page.add(Json.map(
                "roomid", x.id, "sid", x.sid, "name", x.name, "cover", fileUrl(c, x.cover), "isPlaying", !x.members.isEmpty())));
        return Json.map("index", from + page.size(), "list", page);
    }

    private static Map<String, Object> tab(String name, int type) {
        return Json.map("id", String.valueOf(type), "name", name, "nav_type", type);
    }

    private static Map<String, Object> config(int id, String name, int type, int subType) {
        return Json.map("id", id, "name", name, "icon", "", "type", type, "sub_type", subType);
    }

    /** A room background: the stub's are free and never expire ("exp" 0). */
    private static Map<String, Object> background(int id, String name) {
        Map<String, Object> bg = config(id, name, 0, 0);
        bg.put("exp", "0");
        return bg;
    }

    /** Users by their score, highest first, as the rankings list them. */
    private static List<Object> ranked(Call c, Map<String, Long> scores) {
        List<Object> list = new ArrayList<>();
        scores.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            Map<String, Object> u = user(c, e.getKey());
            list.add(Json.map("userid", e.getKey(), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                    "score", String.valueOf(e.getValue()), "rank", list.size() + 1));
        });
        return list;
    }

    /**
     * A gift sent in a room (wallet's gift send, scene "group"): counted for the rankings and the seats' scores, and
     * its message (106006) to the room's members.
     */
    static void giftSent(Call c, Map<String, Object> gift, List<String> to, long each) {
        Room room = rooms(c).bySid(c.str("sid"), c.str("room_id"));
        if (room == null) {
            return;
        }
        room.sent.merge(c.uid, each * to.size(), Long::sum);
        to.forEach(uid -> room.received.merge(uid, each, Long::sum));
        push(c, room, 106006, gift);
        pushSeats(c, room);
    }

    private static Map<String, Object> mic(int type) {
        return Json.map("mic_layout_type", type, "mic_count", SEATS[type], "mic_layout_bg", "");
    }

    private static void pushSeats(Call c, Room room) {
        push(c, room, 106097, Json.map("mic_infos", seats(c, room), "timestamp_ms", System.currentTimeMillis()));
    }

    /** An IM message of the room (session type 3) to every member. */
    static void push(Call c, Room room, int contentType, Object content) {
        for (String uid : room.members) {
            pushTo(c, room, uid, contentType, content);
        }
    }

    private static void pushTo(Call c, Room room, String uid, int contentType, Object content) {
        ImModule im = c.state.ext(ImModule.class, () -> null);
        if (im == null) {
            return;
        }
        State.Msg msg = new State.Msg();
        msg.msgId = "room-" + rooms(c).nextMsg++;
        msg.localId = msg.msgId;
        msg.sessionId = room.sid;
        msg.groupId = room.id;
        msg.from = c.uid;
        msg.to = uid;
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.msgFrom = 1;
        msg.sessionType = 3;
        msg.contentType = contentType;
        msg.content = Json.GSON.toJson(content);
        im.sendTo(uid, 4, List.of(msg.to(uid)));
    }
}

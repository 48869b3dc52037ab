// Stands in for the main API's voice-room play endpoints: room red packets (the sender's coins go into the packet,
// each grab moves a share into the grabber's coins, what nobody grabbed goes back when it expires, a grabber's thanks
// sends the sender a gift), team PK (each
// team's score is the coins its seated members sent as gifts in the room since the PK started, told to the room as
// gifts land and when the PK ends, by the host or at its end time) and SUD mini-games
// (login code, game list and config, start/end and players), with the room IM messages the app listens for.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Errors: 1001 balance too small, 106003 no such room, 400 bad input, 403 not allowed, 404 unknown packet/PK. Answers
 * without a value carry an empty object (the app reads a null data as a failure). */
public final class RoomPlayModule implements Module {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub PK ends");
        t.setDaemon(true);
        return t;
    });

    /** A red packet: coins and pieces left, grabs in order, opening at {@code opensAt}, void after {@code expiresAt}. */
    public static final class Packet {
        public String id;
        public String roomId;
        public String sender;
        public String content;
        public long coins;
        public long num;
        public long coinsLeft;
        public long distributedAt;
        public long opensAt;
        public long expiresAt;
        public final Map<String, Long> grabs = new LinkedHashMap<>();
        public final Set<String> rebated = new LinkedHashSet<>();
    }

    /** A PK of a room: the team of the first seat half, the end, the coins each sender had sent and each user had received when it started. */
    public static final class Pk {
        public String id;
        public String roomId;
        public int ownerTeam;
        public long endTime;
        public boolean ended;
        public final Map<String, Long> startSent = new LinkedHashMap<>();
        public final Map<String, Long> startReceived = new LinkedHashMap<>();
    }

    public static final class Data {
        public final Map<String, Packet> packets = new LinkedHashMap<>();
        public final Map<String, Pk> pks = new LinkedHashMap<>();
        /** Room -> game being played (0 none); room -> players in the game. */
        public final Map<String, Integer> games = new LinkedHashMap<>();
        public final Map<String, Set<String>> players = new LinkedHashMap<>();
        public final List<Map<String, Object>> gameList = new ArrayList<>(List.of(
                Json.map("mg_id", "1461227817776713818", "name", "Ludo", "icon80", "", "aspect_width", 1.0, "aspect_height", 1.0),
                Json.map("mg_id", "1468180338417074177", "name", "Draw & Guess", "icon80", "", "aspect_width", 1.0, "aspect_height", 1.2)));
        private long nextId = 1;
    }

    /** A room of {@code owner} with {@code members} inside (tests open it): its id and sid. */
    public static String[] seedRoom(State state, String owner, String name, String... members) {
        RoomModule.Room room = RoomModule.create(state, owner, name, "");
        room.members.addAll(List.of(members));
        return new String[]{room.id, room.sid};
    }

    static Data data(Call c) {
        return c.state.ext(Data.class, Data::new);
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("room/get_red_envelope_config", c -> Json.map(
                "coin_list", List.of(Json.map("coin", "100", "coin_icon", ""), Json.map("coin", "500", "coin_icon", ""),
                        Json.map("coin", "1000", "coin_icon", "")),
                "num_list", List.of(5, 10, 20),
                "time_list", List.of(Json.map("collection_time", "0", "label_time", "Now"),
                        Json.map("collection_time", "60", "label_time", "1 min"), Json.map("collection_time", "300", "label_time", "5 min")),
                "default_text", "Good luck, everyone!"));
        r.api("room/hand_out_red_envelopes_check", c -> {
            member(c, room(c));
            return Json.map();
        });
        r.api("room/hand_out_red_envelopes", c -> {
            RoomModule.Room room = room(c);
            member(c, room);
            long coins = c.num("coin", 0), num = c.num("num", 0), wait = Math.max(0, c.num("collection_time", 0));
            if (coins <= 0 || num <= 0 || num > coins) {
                throw ApiError.api(400, "choose an amount and at least one coin per receiver");
            }
            WalletModule.Wallet w = WalletModule.data(c).wallet(c.uid);
            if (w.coins < coins) {
                throw ApiError.api(WalletModule.INSUFFICIENT_BALANCE, "insufficient balance");
            }
            w.coins -= coins;
            Data d = data(c);
            Packet p = new Packet();
            p.id = "rp" + (d.nextId++);
            p.roomId = room.id;
            p.sender = c.uid;
            p.content = c.str("content", "").isBlank() ? "Good luck, everyone!" : c.str("content");
            p.coins = p.coinsLeft = coins;
            p.num = num;
            p.distributedAt = System.currentTimeMillis() / 1000;
            p.opensAt = p.distributedAt + wait;
            p.expiresAt = p.opensAt + 600;
            d.packets.put(p.id, p);
            RoomModule.push(c, room, 106084, packet(c, p));
            RoomModule.push(c, room, 106085, Json.map("red_envelope_id", p.id, "member", user(c, c.uid), "coin", String.valueOf(coins),
                    "room_id", room.id, "sid", room.sid));
            return Json.map();
        });
        r.api("room/red_envelopes_receive_list", c -> {
            RoomModule.Room room = room(c);
            List<Object> list = new ArrayList<>();
            for (Packet p : live(c, room.id)) {
                list.add(Json.map("distribute", packet(c, p), "mine_coin", String.valueOf(p.grabs.getOrDefault(c.uid, 0L))));
            }
            return Json.map("list", list);
        });
        r.api("room/receive_red_envelopes", c -> {
            Packet p = packetOf(c);
            member(c, room(c));
            long now = System.currentTimeMillis() / 1000;
            if (now < p.opensAt) {
                throw ApiError.api(400, "this red packet opens in " + (p.opensAt - now) + " s");
            }
            if (!p.grabs.containsKey(c.uid) && p.coinsLeft > 0 && now <= p.expiresAt) {
                long left = p.num - p.grabs.size();
                long share = left == 1 ? p.coinsLeft : p.coinsLeft / left;
                p.coinsLeft -= share;
                p.grabs.put(c.uid, share);
                WalletModule.data(c).wallet(c.uid).coins += share;
                if (p.grabs.size() == p.num) {
                    RoomModule.Room room = RoomModule.rooms(c).byId.get(p.roomId);
                    if (room != null) {
                        RoomModule.push(c, room, 106087, Json.map("red_envelope_id", p.id));
                    }
                }
            }
            return opened(c, p, 0);
        });
        r.api("room/red_envelopes_receive_record", c -> opened(c, packetOf(c), (int) c.num("offset", 0)));
        r.api("gift/v1/rebate_gift", c -> {
            Packet p = packetOf(c);
            if (!p.grabs.containsKey(c.uid)) {
                throw ApiError.api(403, "you did not get a share of this red packet");
            }
            // The thanks is the cheapest gift, to the bag's sender, sent as a gift in the bag's room is.
            WalletModule.Gift g = WalletModule.data(c).gifts.stream().min(Comparator.comparingLong(WalletModule.Gift::price)).orElseThrow();
            c.body.addProperty("gift_id", g.id());
            c.body.add("to_uids", Json.GSON.toJsonTree(List.of(p.sender)));
            c.body.addProperty("room_id", p.roomId);
            c.body.addProperty("scene", "group");
            WalletModule.send(c);
            p.rebated.add(c.uid);
            return Json.map();
        });

        r.api("room/check_room_pk", c -> {
            manager(c, room(c));
            return Json.map("list", List.of(Json.map("time_long", "300", "time_label", "5 min"),
                    Json.map("time_long", "600", "time_label", "10 min"), Json.map("time_long", "900", "time_label", "15 min")));
        });
        r.api("room/start_room_pk", c -> {
            RoomModule.Room room = room(c);
            manager(c, room);
            Data d = data(c);
            Pk old = running(c, room.id);
            if (old != null) {
                throw ApiError.api(400, "a PK is already running in this room");
            }
            long seconds = Json.toLong(c.str("time_long", ""), 0);
            int team = (int) c.num("owner_team", 0);
            if (seconds <= 0 || (team != 1 && team != 2)) {
                throw ApiError.api(400, "choose a duration and a team");
            }
            Pk pk = new Pk();
            pk.id = "pk" + (d.nextId++);
            pk.roomId = room.id;
            pk.ownerTeam = team;
            pk.endTime = System.currentTimeMillis() / 1000 + seconds;
            pk.startSent.putAll(sent(c, room.id));
            pk.startReceived.putAll(room.received);
            d.pks.put(room.id, pk);
            RoomModule.push(c, room, 106092, Json.map("pk_id", pk.id, "owner_team", team, "end_time", String.valueOf(pk.endTime)));
            // The PK ends at its end time (IM 106095), looked at each second, unless the host ended it before.
            List<ScheduledFuture<?>> tick = new ArrayList<>();
            tick.add(TIMER.scheduleAtFixedRate(() -> {
                synchronized (c.state) {
                    if (running(c, room.id) != pk) {
                        tick.get(0).cancel(false);
                    }
                }
            }, 1, 1, TimeUnit.SECONDS));
            return Json.map();
        });
        r.api("room/room_pk_info", c -> {
            RoomModule.Room room = room(c);
            Pk pk = running(c, room.id);
            if (pk == null) {
                return Json.map("pk_id", "", "owner_team", 0);
            }
            Map<String, Object> json = scores(c, room, pk);
            json.put("owner_team", pk.ownerTeam);
            json.put("end_time", String.valueOf(pk.endTime));
            return json;
        });
        r.api("room/room_pk_contribution_rank", c -> {
            RoomModule.Room room = room(c);
            Pk pk = data(c).pks.get(room.id);
            if (pk == null || !pk.id.equals(c.str("pk_id", pk.id))) {
                throw ApiError.api(404, "no such PK");
            }
            return scores(c, room, pk);
        });
        r.api("room/end_room_pk", c -> {
            RoomModule.Room room = room(c);
            manager(c, room);
            Pk pk = running(c, room.id);
            if (pk == null) {
                throw ApiError.api(404, "no PK is running");
            }
            end(c, room, pk, true);
            return Json.map();
        });

        r.api("game/v1/get_sud_code", c -> Json.map("code", "sud-" + c.uid, "app_id", "stub-sud-app", "app_key", "stub-sud-key"));
        r.api("game/v1/get_sud_gamelist", c -> Json.map("list", data(c).gameList, "floating_need_contribute", 0,
                "user_contribute", sent(c, c.str("room_id", "")).getOrDefault(c.uid, 0L),
                "user_rank_router", c.server.url() + c.lang() + "/game/user-rank", "room_rank_router", c.server.url() + c.lang() + "/game/room-rank"));
        r.api("game/v1/get_sud_config", c -> Json.map("list", data(c).gameList));
        r.api("room/game_start_end", c -> {
            RoomModule.Room room = room(c);
            member(c, room);
            Data d = data(c);
            int game = (int) c.num("game_type", 0);
            if (c.num("action", 0) == 1) {
                d.games.put(room.id, game);
            } else {
                d.games.remove(room.id);
                d.players.remove(room.id);
            }
            return Json.map();
        });
        r.api("room/enter_leave_game_room", c -> {
            RoomModule.Room room = room(c);
            member(c, room);
            Set<String> players = data(c).players.computeIfAbsent(room.id, k -> new LinkedHashSet<>());
            if (c.num("action", 0) == 1) {
                players.add(c.uid);
            } else {
                players.remove(c.uid);
            }
            return Json.map();
        });
    }

    private static RoomModule.Room room(Call c) {
        String roomId = c.str("room_id", c.str("roomid", ""));
        RoomModule.Room room = RoomModule.rooms(c).bySid(c.str("sid"), roomId);
        if (room == null) {
            throw ApiError.api(106003, "this room does not exist");
        }
        return room;
    }

    private static void member(Call c, RoomModule.Room room) {
        if (!room.members.contains(c.uid)) {
            throw ApiError.api(400, "you are not in this room");
        }
    }

    private static void manager(Call c, RoomModule.Room room) {
        if (room.role(c.uid) == RoomModule.ROLE_AUDIENCE) {
            throw ApiError.api(403, "only the room owner or a manager can do this");
        }
    }

    private static Map<String, Object> user(Call c, String uid) {
        State.User u = c.state.live(uid);
        return u == null ? Json.map("userid", uid) : ProfileModule.userInfo(c, u);
    }

    private static Packet packetOf(Call c) {
        Packet p = data(c).packets.get(c.str("red_envelope_id", ""));
        if (p == null) {
            throw ApiError.api(404, "no such red packet");
        }
        return p;
    }

    /** The room's packets still open to grabs; expired ones give what is left back to the sender. */
    private static List<Packet> live(Call c, String roomId) {
        long now = System.currentTimeMillis() / 1000;
        List<Packet> list = new ArrayList<>();
        for (Packet p : data(c).packets.values()) {
            if (now > p.expiresAt && p.coinsLeft > 0) {
                WalletModule.data(c).wallet(p.sender).coins += p.coinsLeft;
                p.coinsLeft = 0;
            }
            if (p.roomId.equals(roomId) && p.coinsLeft > 0) {
                list.add(p);
            }
        }
        return list;
    }

    private static Map<String, Object> packet(Call c, Packet p) {
        return Json.map("red_envelope_id", p.id, "member", user(c, p.sender), "content", p.content, "coin", String.valueOf(p.coins),
                "distribute_timestamp", String.valueOf(p.distributedAt), "receive_timestamp", String.valueOf(p.opensAt),
                "expire_timestamp", String.valueOf(p.expiresAt), "server_timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "max_time", p.opensAt - p.distributedAt);
    }

    /** The open result: the caller's share and a page (10) of the grabs from {@code offset}. */
    private static Map<String, Object> opened(Call c, Packet p, int offset) {
        List<Object> list = new ArrayList<>();
        p.grabs.entrySet().stream().skip(offset).limit(10).forEach(e -> list.add(Json.map("member", user(c, e.getKey()),
                "coin", String.valueOf(e.getValue()), "receive_time", String.valueOf(p.opensAt))));
        return Json.map("red_envelope_id", p.id, "content", p.content, "mine_coin", String.valueOf(p.grabs.getOrDefault(c.uid, 0L)),
                "member", user(c, p.sender), "total", String.valueOf(p.coins), "offset", String.valueOf(offset + list.size()),
                "list", list, "is_gift_rebate", p.rebated.contains(c.uid));
    }

    /** Coins each user has sent as gifts in the room so far (the wallet's treasure-box tally). */
    private static Map<String, Long> sent(Call c, String roomId) {
        WalletModule.Box box = WalletModule.data(c).boxes.get(roomId);
        return box == null ? Map.of() : new LinkedHashMap<>(box.bySender);
    }

    /** A gift sent in the room: during its PK, the team values (IM 106093) and each team's contributors (106094). */
    static void giftSent(Call c, String roomId) {
        Pk pk = running(c, roomId);
        if (pk == null) {
            return;
        }
        RoomModule.Room room = RoomModule.rooms(c).byId.get(roomId);
        Map<String, Object> s = scores(c, room, pk);
        long now = System.currentTimeMillis();
        RoomModule.push(c, room, 106093, Json.map("pk_id", pk.id, "red_val", Json.toLong((String) s.get("red_val"), 0),
                "blue_val", Json.toLong((String) s.get("blue_val"), 0), "end_time", String.valueOf(pk.endTime), "timestamp_ms", now));
        RoomModule.push(c, room, 106094, Json.map("pk_id", pk.id, "team_type", 1, "contribute", s.get("red_contribute"), "timestamp_ms", now));
        RoomModule.push(c, room, 106094, Json.map("pk_id", pk.id, "team_type", 2, "contribute", s.get("blue_contribute"), "timestamp_ms", now));
    }

    /** What {@code uid} had received in the room when its running PK started (0 with no PK running). */
    static long receivedBefore(Call c, RoomModule.Room room, String uid) {
        Pk pk = data(c).pks.get(room.id);
        return pk == null || pk.ended ? 0 : pk.startReceived.getOrDefault(uid, 0L);
    }

    /** The running PK of the room; one whose time is up is ended first (IM 106095). */
    private static Pk running(Call c, String roomId) {
        Pk pk = data(c).pks.get(roomId);
        if (pk != null && !pk.ended && System.currentTimeMillis() / 1000 >= pk.endTime) {
            end(c, RoomModule.rooms(c).byId.get(roomId), pk, false);
        }
        return pk == null || pk.ended ? null : pk;
    }

    private static int team(RoomModule.Room room, Pk pk, String uid) {
        Integer pos = room.seatOf(uid);
        if (pos == null) {
            return 0;
        }
        return pos < room.seats.size() / 2 ? pk.ownerTeam : 3 - pk.ownerTeam;
    }

    /** Team values and contributors (coins sent since the start by seated members of each team), best first. */
    private static Map<String, Object> scores(Call c, RoomModule.Room room, Pk pk) {
        long[] values = new long[3];
        List<List<Object>> teams = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        sent(c, room.id).entrySet().stream()
                .map(e -> Map.entry(e.getKey(), e.getValue() - pk.startSent.getOrDefault(e.getKey(), 0L)))
                .filter(e -> e.getValue() > 0).sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .forEach(e -> {
                    int t = team(room, pk, e.getKey());
                    values[t] += e.getValue();
                    teams.get(t).add(Json.map("member", user(c, e.getKey()), "contribute", String.valueOf(e.getValue()),
                            "rank", String.valueOf(teams.get(t).size() + 1)));
                });
        return Json.map("pk_id", pk.id, "red_val", String.valueOf(values[1]), "blue_val", String.valueOf(values[2]),
                "red_contribute", teams.get(1), "blue_contribute", teams.get(2));
    }

    private static void end(Call c, RoomModule.Room room, Pk pk, boolean early) {
        pk.ended = true;
        Map<String, Object> s = scores(c, room, pk);
        long red = Json.toLong((String) s.get("red_val"), 0), blue = Json.toLong((String) s.get("blue_val"), 0);
        @SuppressWarnings("unchecked")
        List<Object> best = (List<Object>) s.get(red >= blue ? "red_contribute" : "blue_contribute");
        RoomModule.push(c, room, 106095, Json.map("pk_id", pk.id, "winner", red == blue ? 0 : red > blue ? 1 : 2,
                "is_end_early", early, "red_contribute", s.get("red_contribute"), "blue_contribute", s.get("blue_contribute"),
                "mvp", best.isEmpty() ? null : ((Map<?, ?>) best.get(0)).get("member")));
    }
}

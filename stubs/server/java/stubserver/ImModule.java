// Stands in for the IM gateway (os.android.im, os.android.connection): home/v1/get_chan_token,
// the WebSocket frame protocol, and the chat/v1 session endpoints, from stored messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Frames both ways are JSON text: client {@code {traceid, topicName, payload}}, server
 * {@code {messageId, topicName, payload}}; payload is {@code {type, data}} with data JSON text.
 * Client types: 1 ping, 2 send, 5 delivery acks, 8 family history sync. Server types: 3 send
 * result, 4 new messages, 6 delivered (to the sender), 7 family max-seq notice, 9 family history.
 */
final class ImModule implements Module {
    static final String TOPIC = "im/general";
    private static final int SYNC_PAGE = 50;
    /** Points a user's first reply in a chat the peer opened earns. */
    static final long FIRST_REPLY_POINTS = 10;
    private final Map<String, List<Connection>> online = new HashMap<>();
    private State state;
    private long frameId = 1;

    @Override
    public void install(Routes r, StubServer server) {
        state = server.state();
        state.ext(ImModule.class, () -> this);
        r.api("home/v1/get_chan_token", c -> {
            String ticket = "im-" + UUID.randomUUID();
            c.state.imTickets.put(ticket, c.uid);
            return Json.map("token", ticket, "userId", c.uid, "generalTopic", TOPIC, "isCompressForGzip", false,
                    "wssMasterAddress", Json.map("host", "127.0.0.1", "port", String.valueOf(server.port())),
                    "mqttMasterAddress", Json.map("host", "", "port", ""));
        });
        r.api("chat/v1/session_list", c -> Json.map("sessionList", sessions(c.uid, null)));
        r.api("chat/v1/session_info", c -> {
            Set<String> ids = new HashSet<>();
            c.arr("sessions").forEach(e -> ids.add(e.getAsString()));
            return Json.map("sessionList", sessions(c.uid, ids));
        });
        r.api("chat/v1/set_session_opt", c -> {
            String to = c.str("to", "");
            String sessionId = c.str("sessionId", to.isEmpty() ? "" : c.state.chat(c.uid, to).sessionId);
            if (sessionId.isEmpty()) {
                throw ApiError.api(400, "missing to or sessionId");
            }
            Map<String, Object> options = c.state.sessionOptions(c.uid, sessionId);
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                if (!Set.of("base", "to", "sessionId").contains(e.getKey())) {
                    JsonElement v = e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("value")
                            ? e.getValue().getAsJsonObject().get("value") : e.getValue();
                    options.put(e.getKey(), Json.GSON.fromJson(v, Object.class));
                }
            }
            return null;
        });
        r.webSocket(this::upgrade);
    }

    private MockResponse upgrade(RecordedRequest request) {
        String ticket = request.getRequestUrl() == null ? null : request.getRequestUrl().queryParameter("ticker");
        String uid;
        synchronized (state) {
            uid = ticket == null ? null : state.imTickets.get(ticket);
            if (state.live(uid) == null) {
                return new MockResponse().setResponseCode(401).setBody("unknown IM ticket");
            }
        }
        return new MockResponse().withWebSocketUpgrade(new Connection(uid));
    }

    /** One open socket of a user. */
    private final class Connection extends WebSocketListener {
        final String uid;
        WebSocket socket;

        Connection(String uid) {
            this.uid = uid;
        }

        void send(int type, Object data) {
            String payload = Json.GSON.toJson(Json.map("type", type, "data", Json.GSON.toJson(data)));
            socket.send(Json.GSON.toJson(Json.map("messageId", frameId++, "topicName", TOPIC + "/" + uid, "payload", payload)));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (state) {
                socket = webSocket;
                online.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(this);
                List<State.Msg> waiting = new ArrayList<>();
                state.pending(uid).values().forEach(m -> waiting.add(m.to(uid)));
                if (!waiting.isEmpty()) {
                    send(4, waiting);
                }
                send(7, notice(uid));
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (state) {
                try {
                    JsonObject request = Json.obj(Json.unwrap(Json.obj(Json.parse(text)).get("payload")));
                    JsonElement data = Json.unwrap(request.get("data"));
                    switch ((int) Json.num(request, "type", 0)) {
                        case 1 -> {
                            state.presence.put(uid, Json.map("isFront", Boolean.parseBoolean(Json.str(Json.obj(data), "isFront", "")),
                                    "ts", System.currentTimeMillis()));
                            send(7, notice(uid));
                        }
                        case 2 -> sendMessage(this, Json.obj(data));
                        case 5 -> acknowledge(uid, data);
                        case 8 -> send(9, history(uid, Json.obj(data)));
                        default -> System.err.println("stub IM: ignored frame " + text);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        /** The app sends its frames as binary UTF-8 JSON. */
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            closed();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed();
        }

        private void closed() {
            synchronized (state) {
                List<Connection> list = online.get(uid);
                if (list != null && list.remove(this) && list.isEmpty()) {
                    online.remove(uid);
                }
            }
        }
    }

    /** Frames of {@code type} to every open socket of the user (also other modules' pushes, e.g. room messages). */
    void sendTo(String uid, int type, Object data) {
        online.getOrDefault(uid, List.of()).forEach(c -> c.send(type, data));
    }

    /** Type 7: the max seq of each family of the user that has messages. */
    private Map<String, Object> notice(String uid) {
        Map<String, Object> maxSeqs = new LinkedHashMap<>();
        state.families.values().stream().filter(f -> f.members.contains(uid) && f.maxSeq() > 0)
                .forEach(f -> maxSeqs.put(f.sessionId(), f.maxSeq()));
        return Json.map("maxSeqs", maxSeqs);
    }

    private void sendMessage(Connection from, JsonObject m) {
        long now = System.currentTimeMillis();
        State.Msg msg = new State.Msg();
        msg.msgId = state.nextMessageId();
        msg.localId = Json.str(m, "localId", "");
        msg.from = from.uid;
        msg.createTime = Json.num(m, "createTime", now);
        msg.sendTime = now;
        msg.msgFrom = (int) Json.num(m, "msgFrom", 0);
        msg.sessionType = (int) Json.num(m, "sessionType", 1);
        msg.contentType = (int) Json.num(m, "contentType", 101);
        msg.content = Json.str(m, "content", "");
        msg.upgrade = Boolean.parseBoolean(Json.str(m, "upgrade", "false"));
        msg.atList = m.get("atList");
        msg.exts = new LinkedHashMap<>(Map.of("order_ts", String.valueOf(now)));
        int error = 0;
        String errorMessage = "";
        State.Family family = null;
        if (msg.sessionType == 2) {
            String sid = Json.str(m, "sessionId", "");
            long familyId = Json.num(m, "groupId", sid.startsWith("g_") ? Json.toLong(sid.substring(2), 0) : 0);
            family = state.families.get(familyId);
            if (family == null || !family.members.contains(from.uid)) {
                error = 221;
                errorMessage = "you are not a member of this family";
            } else {
                msg.groupId = String.valueOf(familyId);
                msg.sessionId = family.sessionId();
                msg.seq = family.maxSeq() + 1;
                family.messages.add(msg);
            }
        } else {
            String to = Json.str(m, "to", "");
            if (state.live(to) == null || to.equals(from.uid)) {
                error = 218;
                errorMessage = "the recipient has no account";
            } else if (state.blocks(to).contains(from.uid)) {
                error = 210;
                errorMessage = "the recipient has blocked you";
            } else if (state.blocks(from.uid).contains(to)) {
                error = 220;
                errorMessage = "you have blocked the recipient";
            } else {
                State.Chat chat = state.chat(from.uid, to);
                msg.to = to;
                msg.sessionId = chat.sessionId;
                msg.seq = ++chat.seq;
                if (msg.msgFrom != 1) { // commands (msgFrom 1) are passed on, never stored
                    chat.messages.add(msg);
                    state.pending(to).put(msg.sessionId + "#" + msg.seq, msg);
                }
            }
        }
        from.send(3, Json.map("msgId", error == 0 ? msg.msgId : msg.localId, "localId", msg.localId,
                "sessionId", msg.sessionId != null ? msg.sessionId : Json.str(m, "sessionId", null),
                "createTime", msg.createTime, "sendTime", now, "orderTime", now, "errCode", error,
                "errMsg", errorMessage, "sessionType", msg.sessionType));
        if (error != 0) {
            return;
        }
        if (family != null) {
            Map<String, Object> notice = Json.map("maxSeqs", Map.of(family.sessionId(), family.maxSeq()));
            family.members.forEach(uid -> sendTo(uid, 7, notice));
        } else {
            sendTo(msg.to, 4, List.of(msg.to(msg.to)));
            if (msg.msgFrom != 1) {
                ChatModule.sweetChanged(state, this, state.chat(msg.from, msg.to));
                firstReply(state.chat(msg.from, msg.to), msg.from);
            }
        }
    }

    /** The reward of {@code uid}'s first reply in a chat the peer opened: points, told to them (IM 11704). */
    private void firstReply(State.Chat chat, String uid) {
        if (chat.messages.get(0).from.equals(uid) || chat.messages.stream().filter(m -> m.from.equals(uid)).count() != 1) {
            return;
        }
        state.ext(WalletModule.Data.class, WalletModule.Data::new).wallet(uid).points += FIRST_REPLY_POINTS;
        command(chat.peerOf(uid), uid, 11704, Json.map("diamond", "+" + FIRST_REPLY_POINTS, "bg", ""));
    }

    /** A command (msgFrom 1, not stored) of {@code contentType} from {@code from} to {@code to}, in their chat. */
    void command(String from, String to, int contentType, Object content) {
        State.Msg msg = new State.Msg();
        msg.msgId = msg.localId = state.nextMessageId();
        msg.sessionId = state.chat(from, to).sessionId;
        msg.from = from;
        msg.to = to;
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.msgFrom = 1;
        msg.sessionType = 1;
        msg.contentType = contentType;
        msg.content = Json.GSON.toJson(content);
        sendTo(to, 4, List.of(msg.to(to)));
    }

    /** Type 5: {@code [{seq, sessionId, milliTs}]}; each acknowledged message is no longer pending. */
    private void acknowledge(String uid, JsonElement data) {
        if (!data.isJsonArray()) {
            return;
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject ack = Json.obj(e);
            State.Msg msg = state.pending(uid).remove(Json.str(ack, "sessionId", "") + "#" + Json.num(ack, "seq", -1));
            if (msg != null) {
                sendTo(msg.from, 6, Json.map("msgId", msg.msgId, "sessionId", msg.sessionId, "seq", msg.seq, "to", uid,
                        "milliTs", Json.num(ack, "milliTs", System.currentTimeMillis())));
            }
        }
    }

    /**
     * Type 8 {@code {seqRanges: [{sessionId, begin, end}], userID}} -> type 9
     * {@code {msgs: {sessionId: {msgs, isEnd}}}}: the newest {@value #SYNC_PAGE} of each range;
     * isEnd once the page reaches {@code begin}. A range with nothing in it gets no msgs list.
     */
    private Map<String, Object> history(String uid, JsonObject request) {
        Map<String, Object> result = new LinkedHashMap<>();
        JsonElement ranges = request.get("seqRanges");
        for (JsonElement e : ranges != null && ranges.isJsonArray() ? ranges.getAsJsonArray() : new JsonArray()) {
            JsonObject range = Json.obj(e);
            String sessionId = Json.str(range, "sessionId", "");
            State.Family family = state.families.values().stream()
                    .filter(f -> f.sessionId().equals(sessionId) && f.members.contains(uid)).findFirst().orElse(null);
            long begin = Math.max(1, Json.num(range, "begin", 1));
            long end = family == null ? 0 : Math.min(Json.num(range, "end", 0), family.maxSeq());
            if (end < begin) {
                result.put(sessionId, Json.map("isEnd", true));
                continue;
            }
            long first = Math.max(begin, end - SYNC_PAGE + 1);
            result.put(sessionId, Json.map("msgs", family.messages.subList((int) first - 1, (int) end), "isEnd", first == begin));
        }
        return Json.map("msgs", result);
    }

    /** {@code sessionList} items {@code {sessionInfo, peerInfo}}: the user's 1:1 chats (all, or those named). */
    List<Object> sessions(String uid, Set<String> ids) {
        List<Object> list = new ArrayList<>();
        state.chats.values().stream()
                .filter(chat -> (chat.a.equals(uid) || chat.b.equals(uid)) && (ids == null ? !chat.messages.isEmpty() : ids.contains(chat.sessionId)))
                .sorted(Comparator.comparingLong((State.Chat chat) -> chat.messages.isEmpty() ? 0 : chat.messages.get(chat.messages.size() - 1).sendTime).reversed())
                .forEach(chat -> {
                    String peer = chat.peerOf(uid);
                    Map<String, Object> options = state.sessionOptions(uid, chat.sessionId);
                    State.Msg last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1).to(uid);
                    long unread = state.pending(uid).values().stream().filter(m -> chat.sessionId.equals(m.sessionId)).count();
                    Map<String, Object> peerInfo = new LinkedHashMap<>();
                    State.User user = state.users.get(peer);
                    if (user != null) {
                        peerInfo.putAll(user.profile);
                    }
                    peerInfo.put("userid", peer);
                    peerInfo.put("online", online.containsKey(peer));
                    peerInfo.put("sessionId", chat.sessionId);
                    Object remark = options.get("remark");
                    if (remark != null && !remark.toString().isEmpty()) {
                        peerInfo.put("real_nickname", peerInfo.getOrDefault("nickname", ""));
                        peerInfo.put("nickname", remark.toString());
                    }
                    list.add(Json.map("sessionInfo", Json.map("sessionId", chat.sessionId, "sessionType", 1, "peerId", peer,
                            "lastTime", last == null ? 0 : last.sendTime, "lastMessage", last, "unread", unread, "sweet_rate", ChatModule.fmt(ChatModule.sweet(chat)),
                            "isPinned", Boolean.TRUE.equals(options.get("top"))), "peerInfo", peerInfo));
                });
        return list;
    }
}

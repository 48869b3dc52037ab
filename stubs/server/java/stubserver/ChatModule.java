// Stands in for the main API's 1:1 chat extras (app.chat2.ChatApi, app.chat.quickreply.QuickReplyApi):
// the start of a 1:1 session, free call cards, session unlocks by sweetness, the deep-chat task, quick replies and the session switches;
// the IM messages of a chat's sweetness changes and of gifts sent in a chat or call.
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sweetness grows by {@link #SWEET_PER_MESSAGE} with every message of a 1:1 chat and unlocks pictures,
 * voice and video calls at {@link #PHOTO}, {@link #VOICE} and {@link #VIDEO}. The deep-chat task asks the
 * user for {@link #TASK_REPLIES} messages to the peer within a day of its first message.
 */
final class ChatModule implements Module {
    static final double SWEET_PER_MESSAGE = 0.5;
    static final double PHOTO = 5, VOICE = 20, VIDEO = 40;
    static final int TASK_REPLIES = 10;
    /** IM content types: a gift (ChatMessage.CONTENT_TYPE_GIFT), a session's new sweetness (CONTENT_TYPE_SESSION_SWEET_CHANGE). */
    static final int GIFT = 105, SWEET_CHANGE = 11401;
    static final long DAY = 24 * 3600 * 1000L;

    /** The part's state: each user's free call card and quick replies. */
    static final class Chats {
        /** User -> id of their free call card, 0 once used (every user starts with one). */
        final Map<String, Long> freeCards = new HashMap<>();
        /** User -> quick replies {id, content, qra, qrt}, oldest first. */
        final Map<String, List<Map<String, Object>>> quickReplies = new HashMap<>();
        private long nextCard = 1;

        long freeCard(String uid) {
            return freeCards.computeIfAbsent(uid, k -> nextCard++);
        }
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("chat/v1/session_start", c -> c.state.ext(ImModule.class, null)
                .sessions(c.uid, java.util.Set.of(c.state.chat(c.uid, peer(c)).sessionId)).get(0));
        r.api("chat/v1/call_card", c -> {
            peer(c);
            long card = chats(c).freeCard(c.uid);
            return Json.map("free", card > 0, "earn", 0, "card_itemid", card);
        });
        r.api("chat/v1/get_session_unlock", c -> {
            double sweet = sweet(c.state.chat(c.uid, peer(c)));
            return Json.map("photo", sweet >= PHOTO, "voice", sweet >= VOICE, "video", sweet >= VIDEO,
                    "photoNum", remaining(sweet, PHOTO), "voiceNum", remaining(sweet, VOICE), "videoNum", remaining(sweet, VIDEO),
                    "sweet_unlock", Json.map("photo", fmt(PHOTO), "voice", fmt(VOICE), "video", fmt(VIDEO)),
                    "sweet", fmt(sweet));
        });
        r.api("chat/v1/chat_task_progress", c -> {
            State.Chat chat = c.state.chat(c.uid, peer(c));
            if (chat.messages.isEmpty()) {
                return Json.map("status", 0);
            }
            long expire = (chat.messages.get(0).sendTime + DAY) / 1000;
            long sent = chat.messages.stream().filter(m -> c.uid.equals(m.from)).count();
            int done = (int) Math.min(sent, TASK_REPLIES);
            String text = "{\"rich\":{\"text\":\"Send {{n}} more messages to earn diamonds\",\"labels\":{\"{{n}}\":{\"text\":\""
                    + (TASK_REPLIES - done) + "\",\"color\":\"#FF6A3DE8\"}}}}";
            return Json.map("status", done < TASK_REPLIES && System.currentTimeMillis() / 1000 < expire ? 1 : 2,
                    "progress_text", text, "expire_time", expire, "task_type", 1, "sub_task_type", 1, "diamond", 10,
                    "current_progress", done, "total_progress", TASK_REPLIES);
        });
        r.api("chat/v1/quick_reply_list", c -> {
            List<Map<String, Object>> texts = new ArrayList<>(replies(c));
            return Json.map("text_list", texts, "image_list", List.of(), "voice_list", List.of());
        });
        r.api("chat/v1/quick_reply_edit", c -> {
            JsonObject edit = c.obj("quick_reply");
            long action = Json.num(edit, "qra", 0);
            String id = Json.str(edit, "id", "");
            String content = Json.str(edit, "content", "").trim();
            List<Map<String, Object>> list = replies(c);
            Map<String, Object> existing = list.stream().filter(m -> id.equals(m.get("id"))).findFirst().orElse(null);
            if (action == 1) { // create
                if (content.isEmpty()) {
                    throw ApiError.api(400, "the quick reply is empty");
                }
                list.add(new LinkedHashMap<>(Map.of("id", UUID.randomUUID().toString(), "content", content, "qra", 1, "qrt", Json.num(edit, "qrt", 1))));
            } else if (existing == null) {
                throw ApiError.api(404, "no such quick reply");
            } else if (action == 2) { // edit
                if (content.isEmpty()) {
                    throw ApiError.api(400, "the quick reply is empty");
                }
                existing.put("content", content);
                existing.put("qra", 2);
            } else if (action == 3) { // delete
                list.remove(existing);
            } else {
                throw ApiError.api(400, "unknown quick reply action " + action);
            }
            return null;
        });
        r.api("chat/v1/session_switch", c -> Json.map(
                "message_gropu", Json.map("messge_group", true, "tabs", List.of(0, 1, 2),
                        "hot_chat", Json.map("chat_count", 10, "last_chat_interval", 3600)),
                "unread_message", true, "session_bottom", true, "jump_unread_message", true, "quick_reply", true));
    }

    private static Chats chats(Call c) {
        return c.state.ext(Chats.class, Chats::new);
    }

    private static List<Map<String, Object>> replies(Call c) {
        return chats(c).quickReplies.computeIfAbsent(c.uid, k -> new ArrayList<>());
    }

    /** The peer named by {@code to}: a live user other than the caller. */
    private static String peer(Call c) {
        String to = c.str("to", "");
        if (c.state.live(to) == null || to.equals(c.uid)) {
            throw ApiError.api(218, "no such user");
        }
        return to;
    }

    static double sweet(State.Chat chat) {
        return Math.min(200, chat.messages.size() * SWEET_PER_MESSAGE);
    }

    /** After a message of the chat: each side that is online hears its new sweetness (11401, a command message, not stored). */
    static void sweetChanged(State state, ImModule im, State.Chat chat) {
        if ((chat.messages.size() - 1) * SWEET_PER_MESSAGE >= 200) {
            return; // already at the top, unchanged
        }
        for (String uid : List.of(chat.a, chat.b)) {
            State.Msg msg = message(state, chat, chat.peerOf(uid), uid, SWEET_CHANGE,
                    Json.GSON.toJson(Json.map("sid", chat.sessionId, "sweet", fmt(sweet(chat)))));
            msg.msgFrom = 1;
            im.sendTo(uid, 4, List.of(msg.to(uid)));
        }
    }

    /** A gift sent in a 1:1 chat or a call: a gift message (105) from the sender in each receiver's chat, to both sides. */
    static void giftSent(Call c, Map<String, Object> gift, List<String> to) {
        ImModule im = c.state.ext(ImModule.class, () -> null);
        for (String uid : to) {
            State.Chat chat = c.state.chat(c.uid, uid);
            Map<String, Object> content = new LinkedHashMap<>(gift);
            content.put("toMembers", List.of(ProfileModule.userInfo(c, c.state.live(uid))));
            State.Msg msg = message(c.state, chat, c.uid, uid, GIFT, Json.GSON.toJson(content));
            msg.seq = ++chat.seq;
            chat.messages.add(msg);
            c.state.pending(uid).put(msg.sessionId + "#" + msg.seq, msg);
            if (im != null) {
                im.sendTo(uid, 4, List.of(msg.to(uid)));
                im.sendTo(c.uid, 4, List.of(msg.to(c.uid)));
                sweetChanged(c.state, im, chat);
            }
        }
    }

    private static State.Msg message(State state, State.Chat chat, String from, String to, int contentType, String content) {
        State.Msg msg = new State.Msg();
        msg.msgId = state.nextMessageId();
        msg.localId = msg.msgId;
        msg.sessionId = chat.sessionId;
        msg.from = from;
        msg.to = to;
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.sessionType = 1;
        msg.contentType = contentType;
        msg.content = content;
        msg.exts = new LinkedHashMap<>(Map.of("order_ts", String.valueOf(msg.sendTime)));
        return msg;
    }

    private static int remaining(double sweet, double threshold) {
        return (int) Math.ceil(Math.max(0, threshold - sweet) / SWEET_PER_MESSAGE);
    }

    static String fmt(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}

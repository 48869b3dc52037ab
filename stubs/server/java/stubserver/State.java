// Stands in for the app's servers (see StubServer): all their state, in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The servers' state. Handlers run while holding this object's monitor, so tests and parts that
 * read or change it from another thread do so inside {@code synchronized (state) { ... }} or
 * through its synchronized methods. A part keeps its own state in {@link #ext}.
 */
public final class State {
    /** Lifetime of an access token, seconds. */
    public static final int TOKEN_SECONDS = 7200;

    // accounts
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final Set<String> revokedSessions = new HashSet<>();
    public final Map<String, Verification> verifications = new HashMap<>();
    /** Last code sent, by {@code "phone:" + number} or {@code "email:" + address}. */
    public final Map<String, String> lastCodes = new HashMap<>();
    /** Provider token -> Google e-mail, from {@code au/grantProviderToken}. */
    public final Map<String, String> providerTokens = new HashMap<>();
    private long nextUserId = 100001;

    // config and misc
    /** {@code home/v1/config} list: key -> value. */
    public final Map<String, String> config = new LinkedHashMap<>();
    public String latestVersion = "1.18.100";
    /** What the latest version brings, and the lowest version that may go on without updating ({@code home/v1/check_tips}). */
    public String latestVersionNotes = "A new version is available.";
    public String minVersion = "0";
    /** Language -> pack (key -> text) served by {@code misc/v1/get_lang_pack}. */
    public final Map<String, Map<String, String>> langPacks = new LinkedHashMap<>();
    /** Events from {@code stats/v1/event_report}, each with {@code uid} added. */
    public final List<JsonObject> events = new ArrayList<>();
    /** User or device -> push channels ({@code fcm} token). */
    public final Map<String, JsonObject> pushChannels = new HashMap<>();
    /** User or device -> language from {@code home/v1/update_lg}. */
    public final Map<String, String> languages = new HashMap<>();
    /** Path (e.g. {@code files/avatar/100001/x}) -> stored file, served by GET. */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Purchase verification requests (never verified). */
    public final List<JsonObject> payVerifications = new ArrayList<>();

    // IM
    /** IM ticket from {@code home/v1/get_chan_token} -> user id. */
    public final Map<String, String> imTickets = new HashMap<>();
    public final Map<Long, Family> families = new LinkedHashMap<>();
    /** Coins that creating a family costs (FamilyModule), taken from the creator's wallet; 0, the default, is free. */
    public long familyFee;
    /** 1:1 chat session id -> chat. */
    public final Map<String, Chat> chats = new LinkedHashMap<>();
    /** User -> messages sent to them and not yet acknowledged, by {@code sessionId#seq}. */
    public final Map<String, Map<String, Msg>> pending = new HashMap<>();
    /** User -> session id -> options from {@code chat/v1/set_session_opt} (remark, top, ...). */
    public final Map<String, Map<String, Map<String, Object>>> sessionOptions = new HashMap<>();
    /** User -> users they blocked. */
    public final Map<String, Set<String>> blocks = new HashMap<>();
    /** User -> last heartbeat {@code {isFront, ts}}. */
    public final Map<String, Map<String, Object>> presence = new HashMap<>();
    private long nextMessageId = 1;

    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public static final class User {
        public final String id;
        public String phoneArea;
        public String phone;
        public String email;
        public String googleEmail;
        public String password;
        /** False until the profile is filled in (registration); the app sends new users to registration. */
        public boolean registered;
        public boolean deleted;
        public final long createdAt = System.currentTimeMillis();
        /** Profile fields under the app's JSON names (nickname, avatar, sex, ...), filled by parts. */
        public final Map<String, Object> profile = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
        }
    }

    /** An access or refresh token of one sign-in session {@code sid}. */
    public record Token(String uid, String sid, boolean refresh, long expiresAt) {
        public boolean expired() {
            return !refresh && System.currentTimeMillis() > expiresAt;
        }
    }

    /** A code sent to a phone or e-mail address; verified, it yields a one-time verification token. */
    public static final class Verification {
        public String id;
        public String kind;
        public String area;
        public String target;
        public String code;
        public String usage;
        public long expiresAt;
        public String token;
        public boolean used;
    }

    public record StoredFile(String contentType, byte[] bytes) {
    }

    /** An IM message, with the app's JSON field names. */
    public static final class Msg {
        public String msgId;
        public String localId;
        public Long seq;
        public String sessionId;
        public String groupId;
        public String from;
        public String to;
        public long createTime;
        public long sendTime;
        public int status = 1;
        public int msgFrom;
        public Integer sessionType;
        public Integer contentType;
        public String content;
        public boolean upgrade;
        public Map<String, String> exts;
        public JsonElement atList;
        public String receiver;

        /** A copy addressed to {@code receiver}. */
        public Msg to(String receiver) {
            Msg m = Json.GSON.fromJson(Json.GSON.toJsonTree(this), Msg.class);
            m.receiver = receiver;
            return m;
        }
    }

    /** A family (group chat): members and messages with per-family sequence numbers 1, 2, ... */
    public static final class Family {
        public final long id;
        public final Set<String> members = new LinkedHashSet<>();
        public final List<Msg> messages = new ArrayList<>();

        Family(long id) {
            this.id = id;
        }

        public String sessionId() {
            return "g_" + id;
        }

        public long maxSeq() {
            return messages.size();
        }
    }

    /** A 1:1 chat between users {@code a} and {@code b}. */
    public static final class Chat {
        public final String sessionId;
        public final String a;
        public final String b;
        public final List<Msg> messages = new ArrayList<>();
        public long seq;

        Chat(String a, String b) {
            this.a = a;
            this.b = b;
            this.sessionId = "c_" + a + "_" + b;
        }

        public String peerOf(String uid) {
            return uid.equals(a) ? b : a;
        }
    }

    State() {
        config.putAll(Map.of("google_login", "true", "email_login", "true", "agora_id", "stub-agora-app-id",
                "disable_server_time", "false", "disable_network_diagnostic", "false", "recommend_chat", "true",
                "room_message_max_count", "200", "cylara_self_gift", "true"));
        langPacks.put("en", new LinkedHashMap<>(Map.of("mic_invite_agreed", "Your mic request was accepted",
                "mic_invite_rejected", "Your mic request was declined", "family_welcome", "Welcome to the family!")));
    }

    /** A part's own state object, made on first use. */
    public synchronized <T> T ext(Class<T> type, Supplier<T> make) {
        return type.cast(extensions.computeIfAbsent(type, t -> make.get()));
    }

    public synchronized User newUser() {
        User user = new User(String.valueOf(nextUserId++));
        users.put(user.id, user);
        return user;
    }

    public synchronized User live(String uid) {
        User user = uid == null ? null : users.get(uid);
        return user == null || user.deleted ? null : user;
    }

    public synchronized User userByPhone(String area, String phone) {
        return users.values().stream().filter(u -> !u.deleted && phone != null && phone.equals(u.phone)
                && (area == null || area.isEmpty() || area.equals(u.phoneArea))).findFirst().orElse(null);
    }

    public synchronized User userByEmail(String email) {
        return users.values().stream().filter(u -> !u.deleted && email != null && email.equalsIgnoreCase(u.email))
                .findFirst().orElse(null);
    }

    /** The last SMS code issued for this phone number (without country code), or null. */
    public synchronized String lastSmsCode(String phoneNumber) {
        return lastCodes.get("phone:" + phoneNumber);
    }

    public synchronized String lastEmailCode(String email) {
        return lastCodes.get("email:" + email.toLowerCase());
    }

    /** Starts a sign-in session for the user and returns the SDK's Credentials JSON. */
    public synchronized Map<String, Object> issueCredentials(String uid) {
        String sid = UUID.randomUUID().toString();
        String refresh = "rt-" + UUID.randomUUID();
        tokens.put(refresh, new Token(uid, sid, true, Long.MAX_VALUE));
        return credentials(uid, sid, refresh);
    }

    /** A new access token in the session of {@code refreshToken}. */
    synchronized Map<String, Object> credentials(String uid, String sid, String refreshToken) {
        String access = "at-" + UUID.randomUUID();
        tokens.put(access, new Token(uid, sid, false, System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        return Json.map("accessToken", access, "refreshToken", refreshToken, "tokenType", "Bearer",
                "expiresIn", TOKEN_SECONDS, "userId", uid);
    }

    /** The token if it was issued, its session not signed out and its user not deleted; else null. */
    public synchronized Token token(String value) {
        Token t = value == null ? null : tokens.get(value);
        return t == null || revokedSessions.contains(t.sid()) || live(t.uid()) == null ? null : t;
    }

    public synchronized Family family(long id) {
        return families.computeIfAbsent(id, Family::new);
    }

    public synchronized void joinFamily(long familyId, String uid) {
        family(familyId).members.add(uid);
    }

    public synchronized Chat chat(String u1, String u2) {
        String a = u1.compareTo(u2) <= 0 ? u1 : u2;
        String b = a.equals(u1) ? u2 : u1;
        return chats.computeIfAbsent("c_" + a + "_" + b, k -> new Chat(a, b));
    }

    public synchronized Map<String, Msg> pending(String uid) {
        return pending.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public synchronized Map<String, Object> sessionOptions(String uid, String sessionId) {
        return sessionOptions.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(sessionId, k -> new LinkedHashMap<>());
    }

    public synchronized Set<String> blocks(String uid) {
        return blocks.computeIfAbsent(uid, k -> new HashSet<>());
    }

    public synchronized String nextMessageId() {
        return String.valueOf(nextMessageId++);
    }

    /** All messages of a session (1:1 or family), oldest first. */
    public synchronized List<Msg> messages(String sessionId) {
        if (sessionId.startsWith("g_")) {
            Family f = families.get(Long.parseLong(sessionId.substring(2)));
            return f == null ? List.of() : List.copyOf(f.messages);
        }
        Chat c = chats.get(sessionId);
        return c == null ? List.of() : List.copyOf(c.messages);
    }

    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }
}

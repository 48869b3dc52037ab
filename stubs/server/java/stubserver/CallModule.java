// Stands in for the main API's paid 1:1 call endpoints (chat/call…, chat/v1/pre_call, chat/v1/hangup_reminder) and the
// IM call signalling they cause (115xx audio, 116xx video). The caller pays the callee's price per started minute
// from the wallet's coins (WalletModule), the callee earns it as points; no coins, no call. At the callee's earnings
// polls (chat/call/score, every 10 s of talk), a caller whose coins can't pay the next minute gives both sides the
// low-balance notice (IM 115108/116108, the seconds of talk left) until the coins cover it again (IM 115109/116109).
// A minute begun (the first at the answer) that the caller's coins can't pay holds the call in the recharge wait (IM
// 107008 to both sides, wait 0 with its countdown): coins that cover it in time pay it and the call goes on (wait 1),
// else the call ends.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Call errors: 1001 for a caller's balance below one minute's price, 1007 for an answer that needs the callee's
 * real-person verification, 404 for an unknown call or user. */
public final class CallModule implements Module {
    static final int RINGING = 0, TALKING = 1, ENDED = 2;
    static final int IDENTITY_REQUIRED = 1007;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub call recharge waits");
        t.setDaemon(true);
        return t;
    });

    /** One call: its channel, parties, price per minute and what has been paid so far. */
    public static final class Line {
        public String channel;
        public int type;
        public String caller;
        public String callee;
        public long price;
        public int state = RINGING;
        public long acceptedAt;
        public long endedAt;
        public long paidMinutes;
        /** Whether the sides have the low-balance notice (the caller's coins can't pay the next minute). */
        public boolean lowBalance;
        /** The end of the recharge wait (the caller's coins can't pay the minute begun), 0 when none. */
        public long waitUntil;
    }

    /** The calls part's state; tests reach it through {@code server.state().ext(CallModule.Data.class, CallModule.Data::new)}. */
    public static final class Data {
        /** Price per minute by call type (1 audio, 2 video). */
        public final Map<Integer, Long> prices = new LinkedHashMap<>(Map.of(1, 60L, 2, 120L));
        public final Map<String, Line> lines = new LinkedHashMap<>();
        /** The recharge wait's countdown, in seconds. */
        public int rechargeWaitSeconds = 30;
        /** Whether answering a video call needs the callee's real-person verification (SettingsModule's labels.realface); not until a test sets it. */
        public boolean verifiedAnswersVideo;
        private long nextId = 1;
    }

    static Data data(Call c) {
        return c.state.ext(Data.class, Data::new);
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("chat/v1/pre_call", c -> {
            int type = (int) c.num("call_type", 1);
            peer(c, c.str("user_id"));
            return Json.map("call_type", type, "consume", true, "coin", String.valueOf(price(c, type)), "free", false);
        });
        r.api("chat/call", c -> {
            State.User peer = peer(c, c.str("user_id"));
            Data d = data(c);
            int type = (int) c.num("call_type", 1);
            if (WalletModule.data(c).wallet(c.uid).coins < price(c, type)) {
                throw ApiError.api(WalletModule.INSUFFICIENT_BALANCE, "insufficient balance");
            }
            Line line = new Line();
            line.channel = "call_" + (d.nextId++);
            line.type = type;
            line.caller = c.uid;
            line.callee = peer.id;
            line.price = price(c, type);
            d.lines.put(line.channel, line);
            signal(c, line, line.callee, 1, info(c, line, line.caller, ""));
            return info(c, line, line.callee, "");
        });
        r.api("chat/call/accept", c -> {
            Line line = line(c, c.str("channel_name"), RINGING);
            if (!c.uid.equals(line.callee)) {
                throw ApiError.api(403, "only the called user can accept");
            }
            if (line.type == 2 && data(c).verifiedAnswersVideo && !(c.user().profile.get("labels") instanceof Map<?, ?> labels
                    && Boolean.TRUE.equals(labels.get("realface")))) { // refused; the call rings on
                throw ApiError.api(IDENTITY_REQUIRED, "Verify your identity to answer video calls.");
            }
            line.state = TALKING;
            line.acceptedAt = System.currentTimeMillis();
            boolean paid = charge(c, line);
            signal(c, line, line.caller, 2, info(c, line, line.callee, "rtc-" + line.channel + "-" + line.caller));
            if (!paid) {
                rechargeWait(c, line);
            }
            return info(c, line, line.caller, "rtc-" + line.channel + "-" + c.uid);
        });
        r.api("chat/call/cancel", c -> {
            Line line = line(c, c.str("channel_name"), RINGING);
            end(c, line, 3, "cancelled");
            return null;
        });
        r.api("chat/call/reject", c -> {
            Line line = line(c, c.str("channel_name"), RINGING);
            end(c, line, 4, "rejected");
            return null;
        });
        r.api("chat/v1/hangup_reminder", c -> {
            Line line = line(c, c.str("cname"), -1);
            if (line.state == TALKING) {
                charge(c, line);
            }
            if (line.state != ENDED) {
                end(c, line, 6, "hung up");
            }
            return Json.map("title", "", "text", "");
        });
        r.api("chat/call/score", c -> {
            Line line = line(c, c.str("cname"), -1);
            if (line.state == TALKING && line.waitUntil == 0 && !charge(c, line)) {
                rechargeWait(c, line);
            } else if (line.state == TALKING && line.waitUntil == 0) {
                balanceNotice(c, line);
            }
            // The callee's earnings: this call's so far and the price per minute.
            long earned = line.paidMinutes * line.price;
            boolean callee = c.uid.equals(line.callee);
            return Json.map("earn", String.valueOf(earned), "total_score", callee ? earned : 0,
                    "income", callee ? line.price : 0, "free_min", 0);
        });
    }

    private static long price(Call c, int type) {
        return data(c).prices.getOrDefault(type, 60L);
    }

    private static State.User peer(Call c, String uid) {
        State.User peer = c.state.live(uid);
        if (peer == null || peer.id.equals(c.uid)) {
            throw ApiError.api(404, "no such user to call");
        }
        return peer;
    }

    /** The call of {@code channel} that the caller takes part in, in {@code state} (-1 any). */
    private static Line line(Call c, String channel, int state) {
        Line line = channel == null ? null : data(c).lines.get(channel);
        if (line == null || !(c.uid.equals(line.caller) || c.uid.equals(line.callee)) || (state >= 0 && line.state != state)) {
            throw ApiError.api(404, "no such call");
        }
        return line;
    }

    /** Pays every started minute of talk not paid yet; false (paying nothing more) when the caller's coins run short. */
    private static boolean charge(Call c, Line line) {
        long minutes = (System.currentTimeMillis() - line.acceptedAt) / 60000 + 1;
        WalletModule.Wallet payer = WalletModule.data(c).wallet(line.caller);
        while (line.paidMinutes < minutes) {
            if (payer.coins < line.price) {
                return false;
            }
            payer.coins -= line.price;
            WalletModule.data(c).wallet(line.callee).points += line.price;
            line.paidMinutes++;
        }
        return true;
    }

    /**
     * Tells both sides when the caller's coins fall below the next minute's price (IM 115108/116108 with
     * {@code deadlineSec}, the seconds of talk already paid for), and when they cover it again (IM 115109/116109).
     */
    private static void balanceNotice(Call c, Line line) {
        boolean low = WalletModule.data(c).wallet(line.caller).coins < line.price;
        if (low == line.lowBalance) {
            return;
        }
        line.lowBalance = low;
        long left = Math.max(0, line.acceptedAt + line.paidMinutes * 60000 - System.currentTimeMillis()) / 1000;
        for (String uid : List.of(line.caller, line.callee)) {
            Map<String, Object> content = info(c, line, uid.equals(line.caller) ? line.callee : line.caller, "");
            content.put("deadlineSec", low ? left : 0);
            signal(c, line, uid, low ? 108 : 109, content);
        }
    }

    /**
     * Holds the call whose caller's coins can't pay the minute begun: both sides get the recharge wait (IM 107008, wait 0,
     * the countdown); looked at each second, coins that cover the minute in time pay it and end the wait (wait 1), else
     * the call ends at the countdown's end.
     */
    private static void rechargeWait(Call c, Line line) {
        int countdown = data(c).rechargeWaitSeconds;
        line.waitUntil = System.currentTimeMillis() + countdown * 1000L;
        waitNotice(c, line, 0, countdown);
        List<ScheduledFuture<?>> tick = new ArrayList<>();
        tick.add(TIMER.scheduleAtFixedRate(() -> {
            synchronized (c.state) {
                if (line.state == TALKING && charge(c, line)) {
                    waitNotice(c, line, 1, 0);
                } else if (line.state == TALKING && System.currentTimeMillis() < line.waitUntil) {
                    return;
                } else if (line.state == TALKING) {
                    end(c, line, 5, "insufficient balance");
                }
                line.waitUntil = 0;
                tick.get(0).cancel(false);
            }
        }, 1, 1, TimeUnit.SECONDS));
    }

    /** IM 107008 to both sides: the recharge wait ({@code wait} 0, with its countdown) or its end by a recharge (1). */
    private static void waitNotice(Call c, Line line, int wait, int countdown) {
        for (String uid : List.of(line.caller, line.callee)) {
            send(c, line, uid, 107008, Json.map("wait", wait, "pay_userid", line.caller, "cname", line.channel,
                    "countdown", countdown, "batch_id", data(c).nextId++));
        }
    }

    /** Ends the call and tells both sides: 115xx/116xx {@code 2 + reason} ({@code 06} hang-up), with the summary. */
    private static void end(Call c, Line line, int code, String reason) {
        line.state = ENDED;
        line.endedAt = System.currentTimeMillis();
        long seconds = line.acceptedAt == 0 ? 0 : (line.endedAt - line.acceptedAt) / 1000;
        for (String uid : List.of(line.caller, line.callee)) {
            String other = uid.equals(line.caller) ? line.callee : line.caller;
            Map<String, Object> content = info(c, line, other, "");
            State.User o = c.state.live(other);
            content.putAll(Json.map("pay_userid", line.caller, "total_time", seconds, "reason", code, "content", reason,
                    "call_end_show", Json.map("avatar", o == null ? "" : o.profile.getOrDefault("avatar", ""),
                            "nickname", o == null ? "" : o.profile.getOrDefault("nickname", ""),
                            "duration", String.format("%02d:%02d", seconds / 60, seconds % 60),
                            "score", uid.equals(line.callee) ? line.paidMinutes * line.price : 0, "tip1", reason, "tip2", "")));
            signal(c, line, uid, code, content);
        }
    }

    /** The CallInfo JSON one side sees: {@code userid} is the other party. */
    private static Map<String, Object> info(Call c, Line line, String other, String token) {
        State.User o = c.state.live(other);
        return Json.map("userid", other, "nickname", o == null ? "" : o.profile.getOrDefault("nickname", ""),
                "avatar", o == null ? "" : o.profile.getOrDefault("avatar", ""), "channel_name", line.channel,
                "call_type", line.type, "time_out", 30, "token", token, "uid", (int) Json.toLong(c.uid, 0),
                "sid", c.state.chat(line.caller, line.callee).sessionId,
                "consumer", Json.map("consume_userid", line.caller, "free", false, "coin", String.valueOf(line.price)),
                "isPayer", !other.equals(line.caller));
    }

    /** IM content type {@code 115} (audio) or {@code 116} (video) followed by {@code n} in two or more digits (11501, 115108) to {@code to}'s connections. */
    private static void signal(Call c, Line line, String to, int n, Object content) {
        send(c, line, to, Integer.parseInt(String.format("%s%02d", line.type == 2 ? "116" : "115", n)), content);
    }

    /** IM content type {@code type} from the other side of the call to {@code to}'s connections. */
    private static void send(Call c, Line line, String to, int type, Object content) {
        ImModule im = c.state.ext(ImModule.class, () -> null);
        if (im == null) {
            return;
        }
        String from = to.equals(line.caller) ? line.callee : line.caller;
        State.Msg msg = new State.Msg();
        msg.msgId = c.state.nextMessageId();
        msg.localId = msg.msgId;
        msg.sessionId = c.state.chat(line.caller, line.callee).sessionId;
        msg.from = from;
        msg.to = to;
        msg.createTime = msg.sendTime = System.currentTimeMillis();
        msg.sessionType = 1;
        msg.contentType = type;
        msg.content = Json.GSON.toJson(content);
        im.sendTo(to, 4, List.of(msg.to(to)));
    }
}

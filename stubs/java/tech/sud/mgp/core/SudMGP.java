// Stand-in for the SUD game SDK's tech.sud.mgp.core.SudMGP (SDK not served; a game engine, not rebuilt). initSDK
// accepts any non-empty app id and key; loadMG gives a game whose view is a plain view and which, on the main thread,
// runs the SDK's load sequence: loading stage 1, asks the app for the view info, and once answered, stage 2, the
// game config, stage 3 and game started (a failed view-info reply ends loading with an error). Destroying the game
// calls onGameDestroyed. There is no game runtime, so tests play the game's side with simulateGameState /
// simulatePlayerState (the states and JSON a game sends, e.g. "mg_common_player_in", {"isIn":true}).
package tech.sud.mgp.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SudMGP {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId;
    private static Game current;

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        boolean ok = model.context != null && !empty(model.appId) && !empty(model.appKey);
        if (ok) appId = model.appId;
        main.post(() -> { if (ok) listener.onSuccess(); else listener.onFailure(-1, "invalid appId or appKey"); });
    }

    /** Null when the SDK is not initialised or a parameter is missing. */
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmmg) {
        if (appId == null || fsmmg == null || model.activity == null || empty(model.userId) || empty(model.roomId)
                || empty(model.code) || model.mgId <= 0) return null;
        if (current != null) current.destroyMG();
        return current = new Game(model, fsmmg);
    }

    public static void simulateGameState(String state, String dataJson) {
        Game g = current;
        if (g != null) g.post(() -> g.mg.onGameStateChange(g.new Reply(null), state, dataJson));
    }

    public static void simulatePlayerState(String userId, String state, String dataJson) {
        Game g = current;
        if (g != null) g.post(() -> g.mg.onPlayerStateChange(g.new Reply(null), userId, state, dataJson));
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static final class Game implements ISudFSTAPP {
        final ISudFSMMG mg;
        final View view;
        String code;
        boolean destroyed;

        Game(SudLoadMGParamModel model, ISudFSMMG mg) {
            this.mg = mg;
            code = model.code;
            view = new View(model.activity);
            view.setBackgroundColor(0xFF1E3A5F);
            post(() -> {
                mg.onGameLoadingProgress(1, 0, 0);
                mg.onGetGameViewInfo(new Reply(this::loaded), "{}");
            });
        }

        void loaded() {
            mg.onGameLoadingProgress(2, 0, 50);
            mg.onGetGameCfg(new Reply(null), "{}");
            mg.onGameLoadingProgress(3, 0, 100);
            mg.onGameStarted();
        }

        void post(Runnable r) { main.post(() -> { if (!destroyed) r.run(); }); }

        @Override public View getGameView() { return view; }

        @Override public boolean destroyMG() {
            if (destroyed) return false;
            destroyed = true;
            if (current == this) current = null;
            mg.onGameDestroyed();
            return true;
        }

        @Override public void pauseMG() {}

        @Override public void playMG() {}

        @Override public void updateCode(String code, ISudListenerNotifyStateChange listener) {
            this.code = code;
            if (listener != null) post(() -> listener.onSuccess("{}"));
        }

        /** The game's side of one request: next runs once the app answers with success. */
        final class Reply implements ISudFSMStateHandle {
            final Runnable next;

            Reply(Runnable next) { this.next = next; }

            @Override public void success(String dataJson) { if (next != null) post(next); }

            @Override public void failure(String dataJson) {
                if (next != null) post(() -> mg.onGameLoadingProgress(3, -1, 0));
            }
        }
    }
}

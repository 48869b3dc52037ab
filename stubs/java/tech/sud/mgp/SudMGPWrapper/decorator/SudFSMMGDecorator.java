// Stand-in for the SudMGPWrapper game-side decorator (tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator, not
// served): passes the game's calls to the listener; a game or player state goes, parsed into its SudMGPMGState
// model, to the listener's onGame<Model>/onPlayer<Model> callback (the state's name without underscores names the
// model), unless the listener handled it in onGameStateChange/onPlayerStateChange. Without a listener, or for a state
// the listener has no callback for, the game gets success.
package tech.sud.mgp.SudMGPWrapper.decorator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * Picks the listener callback by reflection over SudFSMMGListener's public methods, where the
 * wrapper's decorator switches over the state names it knows. It keeps no cache of game and player
 * states, unlike the wrapper's decorator, which records them as they arrive.
 */
public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;

    public void setSudFSMMGListener(SudFSMMGListener listener) { this.listener = listener; }

    public void destroyMG() { listener = null; }

    @Override public void onGameLog(String dataJson) { if (listener != null) listener.onGameLog(dataJson); }

    @Override public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) listener.onGameLoadingProgress(stage, retCode, progress);
    }

    @Override public void onGameStarted() { if (listener != null) listener.onGameStarted(); }

    @Override public void onGameDestroyed() { if (listener != null) listener.onGameDestroyed(); }

    @Override public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
    }

    @Override public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }

    @Override public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l == null || !l.onGameStateChange(handle, state, dataJson)) dispatch(l, handle, "onGame", null, state, dataJson);
    }

    @Override public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l == null || !l.onPlayerStateChange(handle, userId, state, dataJson)) {
            dispatch(l, handle, "onPlayer", userId, state, dataJson);
        }
    }

    private static void dispatch(SudFSMMGListener l, ISudFSMStateHandle handle, String prefix, String userId,
                                 String state, String dataJson) {
        String name = prefix + String.valueOf(state).replace("_", "");
        for (Method m : l == null ? new Method[0] : SudFSMMGListener.class.getMethods()) {
            if (!m.getName().equalsIgnoreCase(name)) continue;
            Object model = SudJsonUtils.fromJson(dataJson, m.getParameterTypes()[m.getParameterCount() - 1]);
            try {
                m.invoke(l, userId == null ? new Object[]{handle, model} : new Object[]{handle, userId, model});
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        MGStateResponse.success(handle);
    }
}

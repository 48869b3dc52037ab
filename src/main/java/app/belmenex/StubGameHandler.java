/*
 * Implements GameHandler with no game runtime behind it. getGameView logs and returns null, and
 * every lifecycle, state-push and audio call returns without doing anything. destroyMG reports
 * false, and both state queries return null, so callers must cope with a null view and null state
 * strings.
 */
package app.belmenex;

import android.view.View;

import androidx.media3.exoplayer.audio.k;

import java.nio.ByteBuffer;

import gamecore.GameHandler;
import gamecore.StateListener;
import os.social.android.utils.StringUtils;

import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public final class StubGameHandler
		implements GameHandler {

	/**
	 * Computed once at class load by k.f from this class and a builder seeded with a fixed prefix;
	 * used as the tag for SudLogger calls.
	 */
	public static final String TAG = k.f(StubGameHandler.class, StringUtils.newBuilder("SudMGP "));

	@Override
	public View getGameView() {
		// Logs on each call; the null return means there is never a view to attach.
		SudLogger.d(TAG, "Unity runtime");
		return null;
	}

	@Override
	public void playMG() {

	}

	@Override
	public void pauseMG() {

	}

	@Override
	public void stopMG() {

	}

	@Override
	public void reloadMG() {

	}

	@Override
	public boolean destroyMG() {
		return false;
	}

	@Override
	public void startMG() {

	}

	@Override
	public void setStateListener(StateListener listener) {

	}

	@Override
	public String getPlayerState(final String userId, final String roomId) {
		return null;
	}

	@Override
	public String getGameState(final String roomId) {
		return null;
	}

	@Override
	public void notifyStateChange(final String state, final String roomId, final ISudListenerNotifyStateChange listener) {

	}

	@Override
	public void updateCode(final String code, final ISudListenerNotifyStateChange listener) {

	}

	@Override
	public void pushAudio(final ByteBuffer audio, int offset) {

	}

}

/*
 * Handler that satisfies the MgpHandler contract while doing no work. Lifecycle calls such as
 * start, play, pause, stop, reload, audio push and state updates return at once. State queries
 * return null and destroyMG returns false. Callers must therefore accept null from getGameState,
 * getPlayerState and getGameView.
 */
package app.mgp.stub;

import android.view.View;

import androidx.media3.exoplayer.audio.k;

import app.mgp.runtime.MgpContext;
import app.mgp.runtime.MgpHandler;
import app.util.CommonUtils;

import java.nio.ByteBuffer;

import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

/**
 * Unity 运行时下的空实现，所有 API 调用都不执行有效操作。
 */
public final class EmptyMgpHandler implements MgpHandler {
   /**
    * Log tag used by getGameView's debug message.
    */
   public static final String TAG = k.f(EmptyMgpHandler.class, CommonUtils.tagPrefix("SudMGP "));

   @Override
   public void attach(MgpContext context) {}

   @Override
   public void playMG() {

   }

   @Override
   public void reloadMG() {

   }

   @Override
   public String getGameState(String s) {
       return null;
   }

   @Override
   public void pauseMG() {

   }

   @Override
   public void stopMG() {

   }

   @Override
   public boolean destroyMG() {
       // Always false, whatever was started or attached before.
       return false;
   }

   @Override
   public String getPlayerState(String s, String str) {
       return null;
   }

   @Override
   public void updateCode(String s, ISudListenerNotifyStateChange iSudListenerNotifyStateChange) {

   }

   @Override
   public void notifyStateChange(String str, String str2, ISudListenerNotifyStateChange iSudListenerNotifyStateChange) {

   }

   @Override
   public void startMG() {

   }

   @Override
   public void pushAudio(ByteBuffer byteBuffer, int length) {

   }

   @Override
   public View getGameView() {
      // Logs on every call, then returns null, so a caller that adds this view to a layout must
      // check for null first.
      SudLogger.d(TAG, "Unity runtime");
      return null;
   }
}

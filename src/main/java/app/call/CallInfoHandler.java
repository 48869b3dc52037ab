/*
 * Runs when call setup yields a CallInfo: it clears the shared LineCenter calling flag, stamps the
 * call start time and reports the start to VideoChatStats. It then opens the audio or video line
 * screen, and finally signals each listener waiting in LineCenter.pendingMessages. The six
 * constructor values are captured once and passed unchanged into both the stats report and the
 * screen launcher.
 */
package app.call;

import java.util.ArrayList;

import os.social.android.account.AccountCenter;
import os.social.android.common.activity.BaseActivity;
import os.social.android.line.activity.AudioLineActivity;
import os.social.android.line.activity.VideoLineActivity;
import os.social.android.request.data.line.CallInfo;
import os.social.android.request.data.user.UserInfo;
import os.social.android.rtc.LineCenter;

import app.listeners.PlaybackCallback;

import app.stats.VideoChatStats;

public final class CallInfoHandler implements kotlin.jvm.functions.Function1<Object, Object> {

  public final String token;
  public final String userId;
  public final int callType;
  public final BaseActivity activity;
  public final String sessionId;
  public final String roomId;

  public CallInfoHandler(String token, String userId, int callType, BaseActivity activity, String sessionId, String roomId) {
    this.token = token;
    this.userId = userId;
    this.callType = callType;
    this.activity = activity;
    this.sessionId = sessionId;
    this.roomId = roomId;
  }

  @Override
  public final Object invoke(Object target) {
      // The argument must be a CallInfo; any other object throws ClassCastException before any
      // shared state changes.
      CallInfo result = (CallInfo) target;

      LineCenter.isCalling = false;
      LineCenter.callStartTime = System.currentTimeMillis();
      VideoChatStats.INSTANCE.reportCallStart(
          token, "", true, AccountCenter.INSTANCE.getUserId(), userId, result.getCallCard().getCardType(), result.getChannel(), 1
      );
      BaseActivity activity = this.activity;
      int type = callType;
      String sessionId = this.sessionId;
      String roomId = this.roomId;
      String token = this.token;
      String userId = this.userId;
      // callType 1 selects the audio screen, and every other value, such as 2, falls through to
      // the video screen. Both paths build a UserInfo that holds only the peer id, and both reset
      // the CallInfo source to 0.
      if (type == 1) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
          result.setSource(0);
          AudioLineActivity.Launcher.start(activity, userInfo, result, sessionId, roomId, token, false, null);
      } else {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
          result.setSource(0);
          VideoLineActivity.Companion.start(activity, userInfo, result, sessionId, roomId, token, false, null);
      }

      // Listeners are notified only after isCalling is cleared and the screen launch has been
      // requested.
      ArrayList<PlaybackCallback> arrayList = LineCenter.pendingMessages;
      for (PlaybackCallback listener : arrayList) {
          listener.onReady();
      }
      return kotlin.Unit.INSTANCE;
  }
}

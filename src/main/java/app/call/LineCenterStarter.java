/*
 * Zero-argument function that places a call later, using details captured now. CallPriceHandler
 * gives it to the price popup as its listener, so invoking it performs the same
 * LineCenter.realCall that the handler makes when no confirmation is needed.
 */
package app.call;

import android.content.Context;

import os.social.android.rtc.LineCenter;

public final class LineCenterStarter implements kotlin.jvm.functions.Function0<Object> {

  public final Context context;
  public final int lineType;
  public final String sessionId;
  public final String roomId;
  public final String nickname;
  public final String avatar;
  public final String callerName;
  public final String type;

  public LineCenterStarter(Context context, int lineType, String sessionId, String roomId, String nickname, String avatar, String callerName, String type) {
    this.context = context;
    this.lineType = lineType;
    this.sessionId = sessionId;
    this.roomId = roomId;
    this.nickname = nickname;
    this.avatar = avatar;
    this.callerName = callerName;
    this.type = type;
}

  @Override
  public final Object invoke() {
    String type = this.type;
    // Arguments go to realCall in constructor order, with type last.
    LineCenter.realCall(context, lineType, sessionId, roomId, nickname, avatar, callerName, type);
      return kotlin.Unit.INSTANCE;
  }
}

/*
 * Decides, once a CallPrice arrives, whether a call needs a price confirmation first. When the
 * caller is the payer, the type is not "5" and the price parses to a positive number, it shows a
 * LineCallPricePopupView whose listener is a LineCenterStarter holding the same call details. In
 * every other case it calls LineCenter.realCall directly with those details.
 */
package app.call;

import os.android.lib.pop.core.PopupInfo;
import android.content.Context;

import os.social.android.common.activity.BaseActivity;
import os.social.android.line.view.LineCallPricePopupView;
import os.social.android.request.data.line.CallPrice;
import os.social.android.rtc.LineCenter;

public final class CallPriceHandler implements kotlin.jvm.functions.Function1<Object, Object> {

  public final String type;
  public final BaseActivity activity;
  public final Context context;
  public final int lineType;
  public final String sessionId;
  public final String roomId;
  public final String nickname;
  public final String avatar;
  public final String callerName;

  public CallPriceHandler(String type, BaseActivity activity, Context context, int lineType, String sessionId, String roomId, String nickname, String avatar, String callerName) {
    this.type = type;
    this.activity = activity;
    this.context = context;
    this.lineType = lineType;
    this.sessionId = sessionId;
    this.roomId = roomId;
    this.nickname = nickname;
    this.avatar = avatar;
    this.callerName = callerName;
  }

  @Override
  public final Object invoke(Object target) {
      // A non-CallPrice argument throws ClassCastException here.
      CallPrice t = (CallPrice) target;

      String type = this.type;
      BaseActivity activity = this.activity;

      Context context = this.context;
      int line_type = lineType;
      String session_id = sessionId;
      String room_id = roomId;
      String nick_name = nickname;
      String avatar = this.avatar;
      String caller_name = callerName;
      // Type "5" skips the price check entirely, and so does any price for which the caller is not
      // the payer.
      if (!"5".equals(type) && t.getPayer()) {
        // toFloatOrNull yields null for text that is not a number, and that is treated as 0. For
        // example, "abc" gives null, then 0, then a direct realCall; "0" also calls directly;
        // "12.5" shows the popup.
        Float price = kotlin.text.StringsKt.toFloatOrNull(t.getPrice());
        // A paying caller with a positive price confirms the price before the call starts
        if ((price != null ? price.floatValue() : 0.0F) > 0.0F) {
          // The calling flag is cleared while the popup is showing, and the line type is stored on
          // the CallPrice handed to the popup.
          LineCenter.isCalling = false;
          t.setType(line_type);
          // The popup's listener is a LineCenterStarter, whose invoke makes the same realCall as
          // the two direct branches.
          LineCenterStarter call = new LineCenterStarter(context, line_type, session_id, room_id, nick_name, avatar, caller_name, type);
          LineCallPricePopupView popup = new LineCallPricePopupView(activity);
          popup.callPrice = t;
          popup.setListener(call);
          // The popup closes on back press, on an outside touch and by auto-dismiss. It draws a
          // shadow background, moves up for the keyboard, can be dragged, and is not destroyed on
          // dismiss.
          PopupInfo popupConfig = new PopupInfo();
          Boolean enabled = Boolean.TRUE;
          popupConfig.dismissOnBackPressed = enabled;
          popupConfig.dismissOnTouchOutside = enabled;
          popupConfig.autoDismiss = enabled;
          popupConfig.hasShadowBg = enabled;
          popupConfig.atView = null;
          popupConfig.moveUpToKeyboard = enabled;
          popupConfig.popupPosition = null;
          popupConfig.hasStatusBar = true;
          popupConfig.hasStatusBarShadow = false;
          popupConfig.hasNavigationBar = true;
          popupConfig.enableDrag = true;
          popupConfig.isClickThrough = false;
          popupConfig.isTouchThrough = false;
          popupConfig.shadowBgColor = 0;
          popupConfig.animationDuration = -1;
          popupConfig.isDestroyOnDismiss = false;
          popupConfig.requestFocus = true;
          popup.popupInfo = popupConfig;
          popup.show();
        } else {
          LineCenter.realCall(context, line_type, session_id, room_id, nick_name, avatar, caller_name, type);
        }
      } else {
        LineCenter.realCall(context, line_type, session_id, room_id, nick_name, avatar, caller_name, type);
      }
      return kotlin.Unit.INSTANCE;
  }
}

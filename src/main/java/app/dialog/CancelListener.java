/*
 * Dialog cancel listener that answers the action sheet bridge call with "fail" and no data when
 * the dialog is cancelled, for example by a back press.
 */
package app.dialog;

import android.content.DialogInterface;

import bridge.api.ShowActionSheetApi;

// 取消回调
public final class CancelListener implements DialogInterface.OnCancelListener {

  public final ShowActionSheetApi callback;

  public CancelListener(ShowActionSheetApi callback) {
    this.callback = callback;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    //用户取消异常
    callback.respond("fail", null);
  }

}

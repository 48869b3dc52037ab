/*
 * Modal button listener that closes the dialog before reporting (true, false) through sendConfirm;
 * DenyClickListener sends the reverse pair.
 */
package app.dialog;

import android.content.DialogInterface;

import bridge.api.ShowModalApi;

// 确认回调
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final ShowModalApi host;

  public ConfirmClickListener(ShowModalApi host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    host.sendConfirm(true, false);
  }

}

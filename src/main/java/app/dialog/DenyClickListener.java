/*
 * Modal button listener that closes the dialog before reporting (false, true) through sendConfirm,
 * the mirror of ConfirmClickListener.
 */
package app.dialog;

import android.content.DialogInterface;

import bridge.api.ShowModalApi;

//拒绝回调
public final class DenyClickListener implements DialogInterface.OnClickListener {

  public final ShowModalApi host;

  public DenyClickListener(ShowModalApi host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    host.sendConfirm(false, true);
  }

}

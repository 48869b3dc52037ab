/*
 * Action sheet item listener that answers the bridge call with "success" and the position of the
 * tapped item.
 */
package app.dialog;

import android.content.DialogInterface;

import bridge.api.ShowActionSheetApi;

import org.json.JSONException;
import org.json.JSONObject;

// 选项点击回调
public final class TapClickListener implements DialogInterface.OnClickListener {

  public final ShowActionSheetApi callback;

  public TapClickListener(ShowActionSheetApi callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    //通过回调发送点击的按钮索引
    try {
      JSONObject data = new JSONObject();
      // In a list dialog, which is the item position, so tapping the third item sends
      // {"tapIndex":2}. If building the JSON fails, no response is sent.
      data.put("tapIndex", which);
      callback.respond("success", data);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}

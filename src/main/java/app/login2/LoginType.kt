/*
 * Login option: type, icon resource, last-login flag, click report and bound view.
 */
package app.login2

import android.widget.ImageView

data class LoginType(
  val type: String,
  val resId: Int,
  var isShowLastLogin: Boolean = false,
  val clickReport: String,
  var view: ImageView? = null
)

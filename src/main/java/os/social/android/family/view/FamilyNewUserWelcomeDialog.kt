/*
 * Shows a centered welcome popup with the given title and content. onCreate looks up each child
 * view of the layout in a fixed order. Only when every lookup succeeds does it fill in the text
 * and attach the close and confirm click handlers. If a lookup fails, the id variable still holds
 * that view's id, and its resource name goes into the thrown NullPointerException.
 */
package os.social.android.family.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DialogClickListener
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.widget.MaxHeightScrollView

class FamilyNewUserWelcomeDialog(context: Context, val title: String, val content: String) :
    CenterPopupView(context) {

    companion object {
        const val defaultValue = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_new_user_welcome
    }

    override fun onCreate() {
        val rootView = popupImplView
        // Every view of the layout is required; the first missing one is reported by its id.
        var id = R.id.contentLL
        // Views that are only checked and not used afterwards, such as contentLL, iconIv,
        // iv_background and sv_content, still stop creation when absent.
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
            id = R.id.iconIv
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                id = R.id.iv_background
                if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                    id = R.id.iv_close
                    val cancelText = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (cancelText != null) {
                        id = R.id.sv_content
                        if (ViewBindings.findChildViewById<MaxHeightScrollView>(rootView, id) != null) {
                            id = R.id.tv_confirm
                            val confirmText = ViewBindings.findChildViewById<TextView>(rootView, id)
                            if (confirmText != null) {
                                id = R.id.tv_content
                                val contentText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (contentText != null) {
                                    id = R.id.tv_title
                                    val titleText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (titleText != null) {
                                        // The cast throws ClassCastException when the root is not
                                        // a ConstraintLayout, so it also checks the root type.
                                        rootView as ConstraintLayout
                                        // Close goes to a DialogClickListener and confirm to a
                                        // ClickDispatcher, each holding this popup and the number
                                        // given here.
                                        cancelText.setOnClickListener(DialogClickListener(this, 24))
                                        titleText.text = title
                                        contentText.text = content
                                        confirmText.setOnClickListener(ClickDispatcher(this, 26))
                                        // Returning here skips the throw below, which is reached
                                        // only when a lookup returned null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was set just before the lookup that failed, so a missing tv_confirm, for example,
        // leaves id at R.id.tv_confirm and puts that name in the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

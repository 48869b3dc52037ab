/*
 * Shows a centered popup for a member removed from the family, with a single confirm action. When
 * created it looks up each required child of the inflated layout in a fixed order and throws on
 * the first one that is absent. If every child is present, it wires the confirm text to
 * popupHelper. Confirming runs only popupHelper; the dialog does not dismiss itself here.
 */
package os.social.android.family.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.family4.FamilyChatAction
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.widget.MaxHeightScrollView

class FamilyKickedOutDialog(context: Context) : CenterPopupView(context) {
    /**
     * Read when confirm is tapped, not when the dialog is created, so it may be assigned after
     * construction; if it is null the tap does nothing.
     */
    var popupHelper: FamilyChatAction? = null

    override fun getImplLayoutId(): Int = R.layout.family_dialog_kicked_out

    override fun onCreate() {
        val implView = popupImplView
        // Every view of the layout is required; the first missing one is reported
        var viewId = R.id.contentLL
        if (ViewBindings.findChildViewById<LinearLayout>(implView, viewId) != null) {
            viewId = R.id.divider
            if (ViewBindings.findChildViewById<View>(implView, viewId) != null) {
                viewId = R.id.iv_background
                if (ViewBindings.findChildViewById<ImageView>(implView, viewId) != null) {
                    viewId = R.id.sv_content
                    if (ViewBindings.findChildViewById<MaxHeightScrollView>(implView, viewId) != null) {
                        viewId = R.id.tv_confirm
                        val confirmView = ViewBindings.findChildViewById<TextView>(implView, viewId)
                        if (confirmView != null) {
                            viewId = R.id.tv_content
                            if (ViewBindings.findChildViewById<TextView>(implView, viewId) != null) {
                                viewId = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(implView, viewId) != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException before the click listener is
                                    // set.
                                    implView as ConstraintLayout
                                    confirmView.setOnClickListener {
                                        popupHelper?.invoke()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId is moved forward before each lookup, so here it names the first absent view; for
        // example, if tv_content is missing, the message carries the resource name of
        // R.id.tv_content.
        val resourceName = implView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

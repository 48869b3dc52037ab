package os.social.android.family.view

import os.social.android.utils.setTextColorRes
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogRoleDescBinding
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.FamilyConfigManager
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.android.lib.pop.core.PopupInfo

/**
 * Bottom sheet listing a role's privileges before it is assigned. DEPUTY gets the deputy texts;
 * any other role, including null, gets the elder texts.
 */
class FamilyRoleDescDialog(context: Context) : BottomPopupView(context) {

    private var adapter: CommonAdapterHelper<String, BaseViewHolder>? = null
    var role: FamilyRole? = null
    var callback: (() -> Unit)? = null

    companion object {

        fun show(activity: AppCompatActivity, role: FamilyRole, settingBuilder: FamilyRoleDescDialog.() -> Unit) {

            FamilyRoleDescDialog(activity).apply {
                // settingBuilder runs before role is assigned, so any role set inside it is
                // overwritten by the role argument.
                settingBuilder()
                this.role = role
                popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    popupCallback = null
                    requestFocus = true
                    hasStatusBarShadow = false
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    isDestroyOnDismiss = false
                    offsetX = 0
                    animationDuration = -1
                    moveUpToKeyboard = false
                    enableDrag = false
                    moveUpToKeyboard = true
                }
            }.show()

        }
    }

    override fun getImplLayoutId(): Int = R.layout.family_dialog_role_desc

    override fun onCreate() {

        val binding = FamilyDialogRoleDescBinding.bind(getPopupImplView())

        // Bottom padding equal to the navigation bar height keeps the last rows above the system
        // navigation bar.
        binding.root.setPadding(
            0,
            0,
            0,
            StatusBarUtils.getActivityNavigationBarHeight(context)
        )

        // Rows are plain TextViews built in code, so layout id 0 is passed and createItemView
        // supplies each view. convert relies on itemView being that TextView.
        binding.rv.adapter = object : CommonAdapterHelper<String, BaseViewHolder>(0, null) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).text = item
            }

            override fun createItemView(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return BaseViewHolder(TextView(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(54f)
                    )
                    this.setTextColorRes(R.color.Gray990)
                    textSize = 16f
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(DisplayUtils.dpToPx(16f), 0, 0, 0)
                    background = ResourceUtils.getDrawable(R.drawable.family_drawable_bottom_line)
                })
            }
        }.also { adapter = it }

        binding.closeIv.setThrottledClickListener { dismiss() }

        // callback runs only on confirm and before dismiss. Closing through the icon never invokes
        // it.
        binding.confirmTv.setThrottledClickListener {
            callback?.invoke()
            dismiss()
        }

        binding.actionTv.text = if (role == FamilyRole.DEPUTY) {
            ResourceUtils.getString2(R.string.are_you_sure_you_want_to_set)
        } else {
            ResourceUtils.getString2(R.string.are_you_sure_you_want_to_set_him)
        }
        binding.descTv.text = if (role == FamilyRole.DEPUTY) {
            ResourceUtils.getString2(R.string.privileges_available_to_deputy_clan_leaders)
        } else {
            ResourceUtils.getString2(R.string.privileges_available_to_elders)
        }


        // Empty permission strings are dropped. A missing config or list gives an empty list,
        // which hides descTv and the divider and leaves the list empty.
        val rights = if (role == FamilyRole.DEPUTY) {
            FamilyConfigManager.familyConfig?.deputyPermission?.filter { it.length > 0 } ?: emptyList()
        } else {
            FamilyConfigManager.familyConfig?.elderPermission?.filter { it.length > 0 } ?: emptyList()
        }

        binding.descTv.setVisibleIf(rights.isNotEmpty())
        binding.divider.setVisibleIf(rights.isNotEmpty())

        adapter?.setList(rights)
    }


}

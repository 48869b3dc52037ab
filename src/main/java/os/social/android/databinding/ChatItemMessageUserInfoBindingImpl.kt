/*
 * Generated-style data binding for a chat user-info card that copies a UserInfo's avatar, nickname
 * and introduction into views and attaches a photo adapter to a RecyclerView. Each setter stores
 * its value, sets a dirty bit and asks for a rebind. executeBindings later reads and clears those
 * bits and touches only the views behind them. A full invalidation also paints fixed shape
 * backgrounds on the age and label views. Flag access is synchronized on the binding, so setters
 * on other threads and a running bind pass share mDirtyFlags.
 */
package os.social.android.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import bindingadapter.ShapeStyler
import os.social.android.R
import os.social.android.home.adapter.HomePhotoAdapter
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.GlideImageUtils
import os.social.android.widget.WealthLevelView

/**
 * Views are passed in already resolved and forwarded unchanged to the
 * ChatItemMessageUserInfoBinding base class, which holds them as ageTV, avatarIV and the other
 * fields used below.
 */
open class ChatItemMessageUserInfoBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    ageTV: TextView,
    avatarIV: ShapeableImageView,
    contentLayout: ConstraintLayout,
    firstLabelTV: TextView,
    secondLabelTV: TextView,
    introductionTV: TextView,
    nicknameTV: TextView,
    photoList: RecyclerView,
    wealthLevelView: WealthLevelView
) : ChatItemMessageUserInfoBinding(
    bindingComponent,
    root,
    ageTV,
    avatarIV,
    contentLayout,
    firstLabelTV,
    secondLabelTV,
    introductionTV,
    nicknameTV,
    photoList,
    wealthLevelView
) {

    /**
     * Shared by every instance, since the id-to-slot table is the same for each inflated layout.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only the wealth level view and the right arrow are registered here, under slots 8
            // and 9; views that binding expressions write to are not in this table.
            sViewsWithIds.put(R.id.wealthLevelView, 8)
            sViewsWithIds.put(R.id.arrowRightIV, 9)
        }
    }

    // the views the data-binding mapper clears the tags of, under its names
    @JvmField val infoText: View = ageTV
    @JvmField val avatarImage: View = avatarIV
    @JvmField val infoLayout: View = contentLayout
    @JvmField val detailText: View = firstLabelTV
    @JvmField val extraText: View = secondLabelTV
    @JvmField val labelText: View = introductionTV
    @JvmField val nameText: View = nicknameTV
    @JvmField val tagList: View = photoList

    // dirty flag bits: 0x1 userInfo, 0x2 adapter, 0x4 invalidate all
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Stores the adapter before setting bit 0x2, so the bind pass triggered by requestRebind reads
     * the new value. The id 1 sent to notifyPropertyChanged is the same id setVariable routes to
     * this method.
     */
    final override fun setAdapter(adapter: HomePhotoAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Same sequence as setAdapter, but sets bit 0x1 and sends id 8, which matches the userInfo
     * branch in setVariable.
     */
    final override fun setUserInfo(userInfo: UserInfo?) {
        this.mUserInfo = userInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    final override fun executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs while this pass
        // is binding sets a new bit and schedules another pass, so its change is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val userInfo = mUserInfo
        val adapter = mAdapter
        // The 0x5 mask is true for a userInfo change or a full invalidation. After setUserInfo
        // alone the flags are 0x1, and 0x1 and 0x5 gives 1, so the text fields are rebound. After
        // invalidateAll the flags are 0x4, which also passes.
        val userInfoChanged = dirtyFlags and 0x5L
        val userInfoAvatar: String?
        val userInfoNickname: String?
        val userInfoIntroduction: String?
        if (userInfoChanged != 0L && userInfo != null) {
            userInfoAvatar = userInfo.avatar
            userInfoNickname = userInfo.nickname
            userInfoIntroduction = userInfo.introduction
        } else {
            userInfoIntroduction = null
            userInfoAvatar = null
            userInfoNickname = null
        }
        // The 0x6 mask selects an adapter change or a full invalidation. For flags 0x1 the result
        // is 0, so photoList keeps its current adapter.
        val adapterChanged = dirtyFlags and 0x6L
        // These backgrounds use only constant arguments and resource colors, so they are painted
        // just on a full invalidation and not on each data change.
        if ((dirtyFlags and 0x4L) != 0L) {
            ShapeStyler.setShapeBackground(
                this.ageTV,
                ViewDataBinding.getColorFromResource(this.ageTV, R.color.Navy001),
                ViewDataBinding.getColorFromResource(this.ageTV, R.color.Navy003),
                1.0f,
                100.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                0,
                0.0f,
                null,
                null,
                0,
                null,
                0.0f,
                null,
                null,
                null,
                0
            )
            // Same style and arguments as the age view, applied to the first label.
            ShapeStyler.setShapeBackground(
                this.firstLabelTV,
                ViewDataBinding.getColorFromResource(this.firstLabelTV, R.color.Navy001),
                ViewDataBinding.getColorFromResource(this.firstLabelTV, R.color.Navy003),
                1.0f,
                100.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                0,
                0.0f,
                null,
                null,
                0,
                null,
                0.0f,
                null,
                null,
                null,
                0
            )
            // Same again for the second label, so all three chips look alike.
            ShapeStyler.setShapeBackground(
                this.secondLabelTV,
                ViewDataBinding.getColorFromResource(this.secondLabelTV, R.color.Navy001),
                ViewDataBinding.getColorFromResource(this.secondLabelTV, R.color.Navy003),
                1.0f,
                100.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                0,
                0.0f,
                null,
                null,
                0,
                null,
                0.0f,
                null,
                null,
                null,
                0
            )
        }
        if (userInfoChanged != 0L) {
            // TextUtils.isEmpty returns true for null, so the !! below is reached only with a
            // non-empty string. An empty avatar leaves the image view as it was.
            if (!TextUtils.isEmpty(userInfoAvatar)) {
                GlideImageUtils.loadCircleImage(this.avatarIV, userInfoAvatar!!)
            }
            TextViewBindingAdapter.setText(this.introductionTV, userInfoIntroduction)
            TextViewBindingAdapter.setText(this.nicknameTV, userInfoNickname)
        }
        if (adapterChanged != 0L) {
            this.photoList.adapter = adapter
        }
    }

    /**
     * Returns true while any dirty bit is still set, meaning a bind pass has not yet consumed it.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, because 0x4 by itself passes both the 0x5 and 0x6 masks
     * and so already covers every branch of executeBindings.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Nothing here is observed field by field, so a field change never triggers a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for any id other than 8 or 1, so callers can tell this layout has no such
     * variable. A value of the wrong type fails at the cast.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setUserInfo(variable as UserInfo?)
        } else if (1 == variableId) {
            setAdapter(variable as HomePhotoAdapter?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

/*
 * Data binding for a nearby-user recommendation row. It maps the inflated view tree into typed
 * fields and binds the avatar, introduction, online dot and certification badge from a UserInfo,
 * plus a photo adapter. Setters set dirty bits and request a rebind. executeBindings reads and
 * clears the bits under the binding's lock, then updates only the views those bits cover. A full
 * invalidation, which the mapping constructor triggers once, also styles the online dot.
 */
package os.social.android.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import bindingadapter.ShapeStyler
import os.social.android.R
import os.social.android.home.adapter.HomePhotoAdapter
import os.social.android.home.view.HomeGreetChatView
import os.social.android.request.data.user.Labels
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.GlideImageUtils
import os.social.android.widget.VipLevelView
import os.social.android.widget.VipNickNameView
import os.social.android.widget.WealthLevelView

/**
 * The primary constructor takes views that are already resolved. The secondary constructors below
 * derive them from a root view by slot number.
 */
open class HomeItemRecommendNearbyBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    certificationIV: ImageView,
    avatarIV: ShapeableImageView,
    greetChatGCV: HomeGreetChatView,
    infoLL: LinearLayout,
    introductionTV: TextView,
    ivVip: VipLevelView,
    nicknameTV: VipNickNameView,
    onlineView: View,
    photoList: RecyclerView,
    wealthLevelView: WealthLevelView
) : HomeItemRecommendNearbyBinding(
    bindingComponent,
    root,
    certificationIV,
    avatarIV,
    greetChatGCV,
    infoLL,
    introductionTV,
    ivVip,
    nicknameTV,
    onlineView,
    photoList,
    wealthLevelView
) {

    /**
     * Slots 6 to 10 are the views located by id. The private constructor reads the same indices
     * when it casts nickname, VIP, wealth, info layout and greet-chat views.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.nicknameTV, 6)
            sViewsWithIds.put(R.id.ivVip, 7)
            sViewsWithIds.put(R.id.wealthLevelView, 8)
            sViewsWithIds.put(R.id.infoLL, 9)
            sViewsWithIds.put(R.id.greetChatGCV, 10)
        }
    }

    // the views the data-binding mapper clears the tags of, under its names
    @JvmField val iconView: View = certificationIV
    @JvmField val avatarView: View = avatarIV
    @JvmField val textView: View = introductionTV
    @JvmField val markView: View = onlineView
    @JvmField val listView: View = photoList

    /** Built from an inflated home_item_recommend_nearby view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Slot layout: 1 is the avatar, 2 the online dot, 3 the certification icon, 4 the
     * introduction, 5 the photo list and 6 to 10 the id-registered views. Each cast must match the
     * layout's view type, or construction throws.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root, bindings[3] as ImageView, bindings[1] as ShapeableImageView, bindings[10] as HomeGreetChatView,
        bindings[9] as LinearLayout, bindings[4] as TextView, bindings[7] as VipLevelView, bindings[6] as VipNickNameView,
        bindings[2] as View, bindings[5] as RecyclerView, bindings[8] as WealthLevelView
    ) {
        // Slots 0 through 5 are the root and the five views written by bindings. Their tags are
        // nulled so mapping markers do not remain on them.
        for (i in 0..5) (bindings[i] as View).tag = null
        androidx.databinding.BindingAccess.setRootTag(this, root)
        // Marks everything dirty so the first bind pass styles the online dot and applies any user
        // and adapter already set.
        invalidateAll()
    }

    // dirty flag bits: 0x1 userInfo, 0x2 photoAdapter, 0x4 invalidate all
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Stores the adapter, then sets bit 0x2. Id 1 matches the branch in setVariable that calls
     * this method.
     */
    final override fun setPhotoAdapter(photoAdapter: HomePhotoAdapter?) {
        this.mPhotoAdapter = photoAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Stores the user, then sets bit 0x1. Id 8 matches the userInfo branch in setVariable.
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
        // This is a var because later steps OR further bits into this local copy. The shared
        // mDirtyFlags is already zero by then.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val userInfo = mUserInfo
        val photoAdapter = mPhotoAdapter
        val userInfoChanged = dirtyFlags and 0x5L
        var userInfoLabels: Labels? = null
        var userInfoIntroduction: String? = null
        var certificationVisibility: Int
        val userInfoAvatar: String?
        val onlineVisibility: Int
        // Runs on a userInfo change or a full invalidation. With userInfo null, both the online
        // dot and the badge end up GONE and the introduction is cleared.
        if (userInfoChanged != 0L) {
            val userInfoOnline: Boolean
            if (userInfo != null) {
                userInfoAvatar = userInfo.avatar
                userInfoOnline = userInfo.online
                userInfoLabels = userInfo.labels
                userInfoIntroduction = userInfo.introduction
            } else {
                userInfoAvatar = null
                userInfoIntroduction = null
                userInfoOnline = false
            }
            if (userInfoChanged != 0L) {
                dirtyFlags = dirtyFlags or (if (userInfoOnline) 0x40L else 0x20L)
            }
            // Defaults to GONE and becomes VISIBLE only when the labels report real certification.
            // For example, online true with isRealCertification false shows the dot and hides the
            // badge.
            certificationVisibility = View.GONE
            onlineVisibility = if (userInfoOnline) View.VISIBLE else View.GONE
            // Missing labels count as not certified, so a user without labels never shows the
            // badge.
            val userInfoRealCertification = userInfoLabels?.isRealCertification ?: false
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (userInfoRealCertification) 0x10L else 0x8L)
            }
            if (userInfoRealCertification) {
                certificationVisibility = View.VISIBLE
            }
        } else {
            // These placeholder values are never applied: the view updates below run under the
            // same 0x5 mask as this branch.
            userInfoAvatar = null
            onlineVisibility = 0
            certificationVisibility = 0
        }
        val photoAdapterChanged = dirtyFlags and 0x6L
        if ((dirtyFlags and 0x5L) != 0L) {
            this.certificationIV.visibility = certificationVisibility
            // isEmpty treats null as empty, so the !! runs only for a non-empty avatar URL.
            if (!TextUtils.isEmpty(userInfoAvatar)) {
                GlideImageUtils.loadImageWithOptions(this.avatarIV, userInfoAvatar!!)
            } else {
                // Cancels the previous user's load still in flight, which would land on this row.
                Glide.with(this.avatarIV).clear(this.avatarIV)
                this.avatarIV.setImageDrawable(null)
            }
            TextViewBindingAdapter.setText(this.introductionTV, userInfoIntroduction)
            this.onlineView.visibility = onlineVisibility
        }
        // The online dot's shape uses only constants and resource colors, so it is drawn just on a
        // full invalidation.
        if ((dirtyFlags and 0x4L) != 0L) {
            ShapeStyler.setShapeBackground(
                this.onlineView,
                ViewDataBinding.getColorFromResource(this.onlineView, R.color.Green600),
                ViewDataBinding.getColorFromResource(this.onlineView, R.color.Navy001),
                2.0f,
                14.0f,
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
        // The 0x6 mask passes for an adapter change or a full invalidation. A userInfo-only update
        // (0x1) leaves the current adapter attached.
        if (photoAdapterChanged != 0L) {
            this.photoList.adapter = photoAdapter
        }
    }

    /**
     * Returns true while any bit is waiting for the next bind pass.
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
     * Setting 0x4 alone is enough, because it passes the 0x5, 0x6 and 0x4 checks in
     * executeBindings.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 8 and 1 select userInfo and the photo adapter. Any other id returns false, and a
     * mistyped value throws at the cast.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setUserInfo(variable as UserInfo?)
        } else if (1 == variableId) {
            setPhotoAdapter(variable as HomePhotoAdapter?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

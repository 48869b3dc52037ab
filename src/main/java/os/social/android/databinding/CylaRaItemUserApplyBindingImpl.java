/*
 * Concrete user-apply binding that maps nine view ids to slots 1 to 9 and accepts a UserInfo under
 * variable id 2 without binding anything from it. invalidateAll marks bit 0x2 and requests a
 * rebind, and executeBindings only clears the flags. Views therefore change only through the
 * public fields. The only constructor forwards caller-supplied views, so mDirtyFlags is 0 until
 * invalidateAll.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.request.data.user.UserInfo;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

public class CylaRaItemUserApplyBindingImpl extends CylaRaItemUserApplyBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(os.social.android.R.id.tvPosition, 1);
        viewIds.put(os.social.android.R.id.ivAvatar, 2);
        viewIds.put(os.social.android.R.id.ivAvatarFrame, 3);
        viewIds.put(os.social.android.R.id.container1, 4);
        viewIds.put(os.social.android.R.id.tvNickName, 5);
        viewIds.put(os.social.android.R.id.tvAge, 6);
        viewIds.put(os.social.android.R.id.wealthLevelView, 7);
        viewIds.put(os.social.android.R.id.ivReject, 8);
        viewIds.put(os.social.android.R.id.ivAgree, 9);
    }
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This class marks bit 0x2 rather than 0x1. executeBindings zeroes the whole word, so
            // the choice of bit does not change what it does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 returns true after the cast, even for null, which passes any reference cast; a
        // value of another type throws ClassCastException.
        if (2 == variableId) {
            // The value is only type-checked; this layout binds nothing from it
            UserInfo itemData = (UserInfo) variable;
        } else {
            // Any other id, such as 0 or 3, returns false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemUserApplyBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView positionIcon, ShapeableImageView avatarView, CylaRaAvatarLottieView avatarFrameView, AppCompatImageView actionIcon, AppCompatTextView nicknameText, AppCompatTextView ageText, AppCompatTextView positionText, WealthLevelView wealthView) {
        super(bindingComponent, root, positionIcon, avatarView, avatarFrameView, actionIcon, nicknameText, ageText, positionText, wealthView);
    }

}

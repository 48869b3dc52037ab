package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.gift.ui.FamilyGiftBroadcastNumberView;
import os.social.android.widget.lottie.FamilyLottieView;

/**
 * Only avatarIV gets binding work: one shape style per invalidation.
 */
public class FamilyLayoutGiftBroadcastBindingImpl extends FamilyLayoutGiftBroadcastBinding {
    public final View backgroundImage = avatarIV; // the view the mapper clears the tag of

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(os.social.android.R.id.infoCL, 2);
        sViewsWithIds.put(os.social.android.R.id.backgroundLAV, 3);
        sViewsWithIds.put(os.social.android.R.id.nicknameTV, 4);
        sViewsWithIds.put(os.social.android.R.id.infoTV, 5);
        sViewsWithIds.put(os.social.android.R.id.giftIV, 6);
        sViewsWithIds.put(os.social.android.R.id.numberGBNV, 7);
    }

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyLayoutGiftBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FamilyLayoutGiftBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.ImageView) bindings[1], (os.social.android.widget.lottie.FamilyLottieView) bindings[3], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (os.social.android.family.gift.ui.FamilyGiftBroadcastNumberView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FamilyLayoutGiftBroadcastBindingImpl(
            DataBindingComponent bindingComponent, View root, ImageView avatarIV,
            FamilyLottieView animationView, ImageView giftIV, TextView infoTextView,
            TextView nicknameTextView, FamilyGiftBroadcastNumberView numberView) {
        super(bindingComponent, root,
                avatarIV, animationView, giftIV, infoTextView, nicknameTextView,
                numberView);
    }

    @Override
    public final void executeBindings() {
        // The flags are read and reset under the same lock that invalidateAll and
        // hasPendingBindings take.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: invalidateAll sets the flags to 1, so this pass styles avatarIV and
        // leaves the flags at 0. A second executeBindings then does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(
                    avatarIV,
                    getColorFromResource(avatarIV, R.color.Navy001), 0x00000000, 0f, 16.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // avatarIV is styled directly and has no entry. Index 2 goes to infoCL, which has no
        // field in the base binding.
        viewIdMap.put(R.id.infoCL, 2);
        viewIdMap.put(R.id.backgroundLAV, 3);
        viewIdMap.put(R.id.nicknameTV, 4);
        viewIdMap.put(R.id.infoTV, 5);
        viewIdMap.put(R.id.giftIV, 6);
        viewIdMap.put(R.id.numberGBNV, 7);
    }
}

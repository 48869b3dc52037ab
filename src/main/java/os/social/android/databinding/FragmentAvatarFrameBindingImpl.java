/*
 * Builds the avatar frame binding from an inflated root. mapBindings gathers the views into a
 * six-slot array, and the private constructor casts the slots into the base fields. The public
 * root constructor then clears the root's tag, registers the binding on the root and calls
 * invalidateAll. No view data is bound, so dirtyFlags only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.lottie.AvatarLottieView;

public class FragmentAvatarFrameBindingImpl extends FragmentAvatarFrameBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is a slot index in the array that mapBindings returns. For example,
        // R.id.btnWear lands in slot 5, which the private constructor casts to Button.
        viewIdMap.put(R.id.space, 1);
        viewIdMap.put(R.id.ivAvatar, 2);
        viewIdMap.put(R.id.ivAvatarFrame, 3);
        viewIdMap.put(R.id.rvFrame, 4);
        viewIdMap.put(R.id.btnWear, 5);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentAvatarFrameBindingImpl(@Nullable DataBindingComponent component, View view, Button btnWear, ShapeableImageView ivAvatar, AvatarLottieView ivAvatarFrame, RecyclerView rvFrame) {
        super(component, view, btnWear, ivAvatar, ivAvatarFrame, rvFrame);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldChange) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings write it
        // under. The result is true only from invalidateAll until the following executeBindings
        // resets the flag to 0.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x00000000;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public FragmentAvatarFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 is the array length, one more than the highest index in viewIdMap (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
        // The plain tag is cleared before setRootTag, not after, so clearing it cannot erase what
        // setRootTag stores.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private FragmentAvatarFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // ivAvatarFrame comes from slot 3 and rvFrame from slot 4, matching their ids in
        // viewIdMap. Each cast throws ClassCastException if the layout puts a different view type
        // under that id.
        this(bindingComponent, root, (Button) b[5], (ShapeableImageView) b[2], (AvatarLottieView) b[3], (RecyclerView) b[4]);
    }
}

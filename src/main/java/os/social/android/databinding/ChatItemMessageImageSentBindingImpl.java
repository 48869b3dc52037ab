/*
 * Builds the sent-image row binding from its root view and keeps one pending-rebind flag. The
 * public two-argument constructor has mapBindings collect the views into a five-slot array. The
 * private constructor casts slots 1 to 4 into the superclass fields, clears slot 0's tag, tags the
 * root with this binding and schedules the first rebind. executeBindings then only clears the
 * flag, since nothing is styled here.
 */
package os.social.android.databinding;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ChatItemMessageImageSentBindingImpl extends ChatItemMessageImageSentBinding  {

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatarIV, 1);
        sViewsWithIds.put(R.id.imageIV, 2);
        sViewsWithIds.put(R.id.sendFailedIV, 3);
        sViewsWithIds.put(R.id.sendingPB, 4);
    }

    public long mDirtyFlags;

    public ChatItemMessageImageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slot 0 plus slots 1 to 4 from sViewsWithIds. The null argument means
        // there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatItemMessageImageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ProgressBar) bindings[4]);
        // -1L sets every bit, but invalidateAll two steps later replaces it with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on root, so the binding can later be found from that
        // view.
        setRootTag(root);
        this.invalidateAll();
    }

    public ChatItemMessageImageSentBindingImpl(DataBindingComponent bindingComponent, View root, ImageView avatarImage,
            ImageView imageView, ImageView sendFailedImage, ProgressBar sendingProgress) {
        super(bindingComponent, root, avatarImage, imageView, sendFailedImage, sendingProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

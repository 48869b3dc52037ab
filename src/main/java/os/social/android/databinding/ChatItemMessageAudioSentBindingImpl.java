/*
 * Concrete data binding for the sent audio message row. The constructor maps the view tree into an
 * eight-slot array, passes the slots to the parent's fields, clears the binding tags and calls
 * invalidateAll. executeBindings then takes and clears pendingBits under the lock and, when bit 1
 * is set, gives contentLayout a shape background in a resource color. The row has no view stub, so
 * no child binding is run.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.lottie.ChatLottieView;

public class ChatItemMessageAudioSentBindingImpl extends ChatItemMessageAudioSentBinding {
    /**
     * Maps view ids to their index in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Ids map to slots 2 to 7; slots 0 and 1 are absent here, so mapBindings fills them from
        // the views' binding tags.
        viewIdMap.put(R.id.avatarIV, 2);
        viewIdMap.put(R.id.contentTV, 3);
        viewIdMap.put(R.id.iconIV, 4);
        viewIdMap.put(R.id.iconLAV, 5);
        viewIdMap.put(R.id.sendFailedIV, 6);
        viewIdMap.put(R.id.sendingPB, 7);
    }

    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings clears it.
     */
    public long pendingBits = -1;

    public ChatItemMessageAudioSentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ChatItemMessageAudioSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout is slot 1 but the second view argument, and avatarImage is slot 2 but the
        // first, so the order of the casts must follow the parent's parameters.
        super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[4],
                (ChatLottieView) bindings[5], (ImageView) bindings[6], (ProgressBar) bindings[7]);
        // Clears the tags mapBindings used on the content layout and on the root layout in slot 0.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the background is applied on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long pendingBits;
        // Copying and zeroing together under the lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }

        // Bit 1 is set only by the initial -1 and by invalidateAll, so this styling runs on the
        // first pass and after each full invalidation.
        if ((pendingBits & 1L) != 0L) {
            ShapeStyler.setShapeBackground(this.contentLayout, getColorFromResource(this.contentLayout, R.color.Purple300), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including right after construction.
        synchronized (this) {
            if (this.pendingBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing any other bits.
            this.pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObject, final int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean isChanged = true;
        return isChanged;
    }
}

/*
 * Concrete data binding for the received family invite message row. The constructor maps the view
 * tree into a twelve-slot array, passes the slots to the parent's fields, clears the binding tags
 * on the root layout and the join text, and calls invalidateAll. executeBindings takes and clears
 * pendingBits under the lock and, when bit 1 is set, gives the join text a shape background. The
 * row has no view stub and no variable is stored, so that background is the only work a pass does.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.FamilyNumbersAvatarView;

public class ChatItemMessageFamilyInviteReceivedBindingImpl extends ChatItemMessageFamilyInviteReceivedBinding {
    /**
     * Maps view ids to their index in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Ids map to slots 2 to 11; slots 0 and 1 are absent here, so mapBindings fills them from
        // the views' binding tags.
        viewIdMap.put(R.id.avatarIV, 2);
        viewIdMap.put(R.id.contentCL, 3);
        viewIdMap.put(R.id.familyCoverIv, 4);
        viewIdMap.put(R.id.familyNameTv, 5);
        viewIdMap.put(R.id.countryTv, 6);
        viewIdMap.put(R.id.numbersAvatarIv, 7);
        viewIdMap.put(R.id.genderTv, 8);
        viewIdMap.put(R.id.lineV, 9);
        viewIdMap.put(R.id.descTv, 10);
        viewIdMap.put(R.id.joinTv, 11);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    public long pendingBits = -1;

    public ChatItemMessageFamilyInviteReceivedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the array length, covering indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ChatItemMessageFamilyInviteReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: countryText is slot 6 yet is
        // passed third, and joinText is slot 1 yet is passed eighth.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[6],
                (ShapeableImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (View) bindings[9],
                (AppCompatTextView) bindings[1], (FamilyNumbersAvatarView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // joinText carries a binding tag because it is the view that executeBindings styles.
        this.joinText.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the first pass applies the background.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long pendingBits;
        synchronized (this) {
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being
            // dropped.
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }

        if ((pendingBits & 1L) != 0L) {
            // The color is a fixed int literal, not a value from getColorFromResource, so it is
            // the same under every configuration.
            ShapeStyler.setShapeBackground(this.joinText, 647114382, 0, 0.0f, 9.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBits != 0L) {
                // True while any bit is set, including right after construction.
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing any other pending bits.
            this.pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObject, final int fieldId) {
        // No observable fields are tracked, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean isChanged = true;
        return isChanged;
    }
}

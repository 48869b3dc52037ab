/*
 * Maps the quick response panel (its input field, empty state, add row and list) into the base
 * binding's fields, and styles one input container once per invalidation. The constructor asks
 * mapBindings for fourteen slots, hands eight views to the base, clears binding tags and calls
 * invalidateAll, which sets bit 0 and requests a rebind. executeBindings takes and resets the
 * flags under the lock and, if bit 0 was set, paints inputLayout with a white shape background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutQuickResponseViewBindingImpl extends LayoutQuickResponseViewBinding {

    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 has no id entry, so neither
        // is looked up by id.
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.inputET, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.empty_ll, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.tv_tips_detail, 9);
        sViewsWithIds.put(R.id.ll_add, 10);
        sViewsWithIds.put(R.id.iv_add_icon, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public LayoutQuickResponseViewBindingImpl(
        @NonNull View _root,
        @Nullable DataBindingComponent _bindingComponent) {
        // Fourteen slots cover indices 0 through 13, the highest being recyclerView.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutQuickResponseViewBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: empty_ll is slot 7,
        // inputET 5, slot 1 goes third, then iv_left 2, iv_right 4, ll_add 10, recyclerView 13 and
        // tvCount 6.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[7], (EditText) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[10], (RecyclerView) bindings[13], (TextView) bindings[6]);
        // These views are only type-checked; no field keeps them.
        TextView addButton = (TextView) bindings[12];
        ImageView addIcon = (ImageView) bindings[11];
        TextView tipsText = (TextView) bindings[8];
        TextView tipsDetailText = (TextView) bindings[9];
        TextView titleText = (TextView) bindings[3];

        // Starts with every bit set until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1L;
        // inputLayout is a base field set by the super call; both its tag and the root's are
        // cleared after mapping.
        inputLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(_root);
        // Runs after every field is set, so the rebind it schedules finds inputLayout assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so no invalidation
            // between them is lost.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlagsLocal & 0x1L) != 0L) {
            // getColorFromResource resolves White_100 through the view's context, so the color
            // follows the active resource configuration.
            ShapeStyler.setShapeBackground(inputLayout, getColorFromResource(inputLayout, R.color.White_100), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variable id gets true and nothing is stored, since the layout binds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

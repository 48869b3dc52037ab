/*
 * Binds the room-creation layout's views to typed fields and gives the single label view a rounded
 * background. Nineteen views are mapped by id into slots 2 to 19 of a 20-entry array, while slot 0
 * (the root) and slot 1 (labelTV) are found by tag. Construction fills the array, hands the casts
 * to the base class, clears the two tags, registers on the root and schedules a pass. One dirty
 * bit drives executeBindings, which paints labelTV whenever invalidateAll has set it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaBackgroundView;

public class ActivityCylaRaCreateBindingImpl extends ActivityCylaRaCreateBinding {
    /**
     * Bit 1 marks the label background as needing a repaint. The field is guarded by the lock on
     * this binding.
     */
    public long mDirtyFlags;
    /**
     * Id-to-slot table for views found by id. Slots 0 and 1 are absent because tags locate them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundView, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.clRoomBase, 5);
        sViewsWithIds.put(R.id.ivRoomCover, 6);
        sViewsWithIds.put(R.id.tvRoomName, 7);
        sViewsWithIds.put(R.id.ivEdit, 8);
        sViewsWithIds.put(R.id.viewRoomLabel, 9);
        sViewsWithIds.put(R.id.ivRoomArrow, 10);
        sViewsWithIds.put(R.id.ivRoomTag, 11);
        sViewsWithIds.put(R.id.tvRoomTag, 12);
        sViewsWithIds.put(R.id.tvRoomType, 13);
        sViewsWithIds.put(R.id.rvRoomType, 14);
        sViewsWithIds.put(R.id.tvRoomMicMode, 15);
        sViewsWithIds.put(R.id.rvRoomMicMode, 16);
        sViewsWithIds.put(R.id.tvRoomBackground, 17);
        sViewsWithIds.put(R.id.rvRoomBackground, 18);
        sViewsWithIds.put(R.id.btnStartRoom, 19);
    }

    public ActivityCylaRaCreateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 20 is the highest slot, 19 for btnStartRoom, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityCylaRaCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 10, 13, 15 and 17 are mapped but not passed on, so the base class gets no
        // field for those views. The casts must match the base constructor's order: for example,
        // slot 19 is the Button given second.
        super(bindingComponent, root, (CylaRaBackgroundView) bindings[2], (Button) bindings[19], (AppCompatImageView) bindings[8], (ShapeableImageView) bindings[6], (AppCompatImageView) bindings[11], (RecyclerView) bindings[18], (RecyclerView) bindings[16], (RecyclerView) bindings[14], (View) bindings[3], (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[7], (AppCompatTextView) bindings[12], (ConstraintLayout) bindings[9]);
        // Starts with every bit set. The invalidateAll call below then leaves only bit 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and labelTV carried binding tags only so that they could be found, and both are
        // reset to null after mapping.
        this.labelTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Locked so that a pass clearing the flags cannot overlap this write and lose the
            // request.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed the bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted with no effect.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags atomically. An invalidation that lands after this point
        // schedules its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // The color comes from the Black_55 resource, resolved against labelTV at bind time.
            // The same flag check means the label is repainted after each invalidateAll call.
            ShapeStyler.setShapeBackground(this.labelTV, ViewDataBinding.getColorFromResource(this.labelTV, R.color.Black_55), 0, 0.0f, 14.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
}

/*
 * Binds the chat settings layout and gives two of its sections a rounded background colour.
 * Construction maps the view tree into numbered slots, casts them into the superclass fields and
 * clears the tags on the root and on the two tagged sections. It then registers the binding on the
 * root and invalidates it. The only real work happens in executeBindings: when dirty bit 0x1 is
 * set, it styles secondSectionLayout and userCL through ShapeStyler with the Navy001 colour
 * resource. Every other view is only exposed, not bound.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ActivityChatSettingBindingImpl extends ActivityChatSettingBinding  {

    /**
     * The table starts at 3 because slots 1 and 2 hold userCL and secondSectionLayout.
     * mapBindings locates those two through their view tags rather than by id. The highest slot is
     * 15, so 16 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.avatarIV, 5);
        sViewsWithIds.put(R.id.nicknameTV, 6);
        sViewsWithIds.put(R.id.toppingCL, 7);
        sViewsWithIds.put(R.id.toppingIV, 8);
        sViewsWithIds.put(R.id.remarkCL, 9);
        sViewsWithIds.put(R.id.remarkTV, 10);
        sViewsWithIds.put(R.id.blockCL, 11);
        sViewsWithIds.put(R.id.blockTV, 12);
        sViewsWithIds.put(R.id.reportCL, 13);
        sViewsWithIds.put(R.id.clearHistoryCL, 14);
        sViewsWithIds.put(R.id.followBtn, 15);
    }

    public ActivityChatSettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityChatSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order, and the root
        // at slot 0 is not passed as a field.
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (Button) bindings[15]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These two sections carry tags that were used during mapping, so their tags are cleared
        // once mapping is done, just like the root's.
        this.secondSectionLayout.setTag(null);
        this.userCL.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1, so the first executeBindings applies the backgrounds.
        invalidateAll();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, and the views are styled outside it. If
            // invalidateAll runs during styling, it sets the flag again, so that request is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and invalidateAll is what sets it, so the backgrounds are
        // applied on the first bind and again after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Rounded Navy001 background on both section layouts
            ShapeStyler.setShapeBackground(this.secondSectionLayout, ViewDataBinding.getColorFromResource(this.secondSectionLayout, R.color.Navy001), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
            // userCL gets the same call with its own colour lookup, so both sections match.
            ShapeStyler.setShapeBackground(this.userCL, ViewDataBinding.getColorFromResource(this.userCL, R.color.Navy001), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

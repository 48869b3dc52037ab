/*
 * Concrete binding for a layout of two shaped images and three text views. The public two-argument
 * constructor has mapBindings collect the views into slots by ID, the private one casts each slot
 * into its base field, and control returns to tag the root and queue a first pass. With no
 * variables and no observed fields, a binding pass only clears the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ItemOutfitLayoutBindingImpl extends ItemOutfitLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view IDs and values are indexes into the array mapBindings returns, so the
        // tvName view lands at index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBorder, 1);
        sViewsWithIds.put(R.id.ivThumb, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvAnimation, 4);
        sViewsWithIds.put(R.id.tvDescribe, 5);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so the pass only marks the binding clean, and
            // hasPendingBindings answers false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the base registered zero observed fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable ID as set while storing nothing, so setVariable never fails and
        // never changes a view.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemOutfitLayoutBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView borderImage,
            ShapeableImageView thumbImage, AppCompatTextView animationText, AppCompatTextView describeText,
            AppCompatTextView nameText) {
        super(bindingComponent, root, borderImage, thumbImage, animationText, describeText, nameText);
    }

    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public ItemOutfitLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // A count of 6 sizes the array for slots 0 to 5, covering the five IDs above; root.setTag
        // then clears the inflation tag, setRootTag attaches this binding to the root, and
        // invalidateAll queues the first pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ItemOutfitLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slots go out in the base's parameter order, not index order: b[4], the tvAnimation view,
        // feeds animationText, and b[3], tvName, comes last as nameText.
        this(bindingComponent, root, (ShapeableImageView) b[1], (ShapeableImageView) b[2], (AppCompatTextView) b[4], (AppCompatTextView) b[5], (AppCompatTextView) b[3]);
    }
}

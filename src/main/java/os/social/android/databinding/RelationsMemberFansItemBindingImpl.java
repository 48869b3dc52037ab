/*
 * Builds the fans row binding from an inflated root. mapBindings fills an 8-slot array using the
 * id table, and the private constructor casts slots 1 to 7 into the typed fields. The public
 * two-argument constructor then clears the root tag, links the root and schedules a pass. That
 * pass sets nothing on the views; executeBindings only clears the dirty flag.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

public class RelationsMemberFansItemBindingImpl extends RelationsMemberFansItemBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Each of the seven ids gets its own slot from 1 to 7. For example, tvFollow goes to slot
        // 7 and ends up in the tvFollow field.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.ivAvatar, 1);
        sViewIds.put(os.social.android.R.id.tvNickname, 2);
        sViewIds.put(os.social.android.R.id.ivAuthentication, 3);
        sViewIds.put(os.social.android.R.id.tvAge, 4);
        sViewIds.put(os.social.android.R.id.tvFriendLabel, 5);
        sViewIds.put(os.social.android.R.id.tvIntimacy, 6);
        sViewIds.put(os.social.android.R.id.tvFollow, 7);
    }

    /**
     * Nonzero while a rebind is pending. It is read and written only under this object's lock.
     */
    public long mDirtyFlags;

    public RelationsMemberFansItemBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView ivAuthentication, ShapeableImageView ivAvatar, AppCompatTextView tvAge,
            AppCompatTextView tvFriendLabel, AppCompatTextView tvIntimacy, AppCompatTextView tvNickname,
            AppCompatTextView tvFollow) {
        super(bindingComponent, root, ivAuthentication, ivAvatar, tvAge, tvFriendLabel, tvIntimacy, tvNickname, tvFollow);
    }

    public RelationsMemberFansItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, so that index 7 (tvFollow) fits. Every field is set before the tag steps
        // below run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
        root.setTag(null);
        setRootTag(root);
        // hasPendingBindings returns true from here until the scheduled executeBindings clears the
        // flag.
        invalidateAll();
    }

    private RelationsMemberFansItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass signature, not slot order: slot 3 first, then 1, 4,
        // 5, 6, 2 and 7.
        this(bindingComponent, root, (AppCompatImageView) bindings[3], (ShapeableImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7]);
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
        // This returns true for every id, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

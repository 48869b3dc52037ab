/*
 * Builds the member row binding. mapBindings fills a 7-slot array from the id table, and the
 * private constructor casts slots 3, 1, 4, 5 and 2 into the five fields. The public constructor
 * then clears the root tag, links the root and calls invalidateAll. The resulting pass only clears
 * the dirty flag, because no values are bound to the views.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

public class RelationsMemberItemBindingImpl extends RelationsMemberItemBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Six ids fill slots 1 to 6 of the 7-slot array. For example, tvNickname goes to slot 2
        // and then into the tvNickname field.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.ivAvatar, 1);
        sViewIds.put(os.social.android.R.id.tvNickname, 2);
        sViewIds.put(os.social.android.R.id.ivAuthentication, 3);
        sViewIds.put(os.social.android.R.id.tvAge, 4);
        sViewIds.put(os.social.android.R.id.tvFriendLabel, 5);
        sViewIds.put(os.social.android.R.id.tvIntimacy, 6);
    }

    /**
     * Nonzero while a rebind is pending. Every access holds this object's lock.
     */
    public long mDirtyFlags;

    public RelationsMemberItemBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView ivAuthentication, ShapeableImageView ivAvatar, AppCompatTextView tvAge,
            AppCompatTextView tvFriendLabel, AppCompatTextView tvNickname) {
        super(bindingComponent, root, ivAuthentication, ivAvatar, tvAge, tvFriendLabel, tvNickname);
    }

    public RelationsMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots so that index 6 fits. The chained constructors set all fields before the
        // root tag is cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
        root.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first pass.
        invalidateAll();
    }

    private RelationsMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order: slot 3 to ivAuthentication, 1 to ivAvatar, 4
        // to tvAge, 5 to tvFriendLabel and 2 to tvNickname.
        this(bindingComponent, root, (AppCompatImageView) bindings[3], (ShapeableImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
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
        // This returns true for every id, though nothing is stored.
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
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
}

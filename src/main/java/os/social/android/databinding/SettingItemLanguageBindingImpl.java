/*
 * Binds a language row. mapBindings fills a 3-slot array, and the private constructor casts slot 2
 * to selectedIV, slot 1 to languageTV and slot 0 to rootLayout. It then clears rootLayout's tag,
 * links the root and calls invalidateAll. No view values are bound, so executeBindings only clears
 * the dirty flag.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SettingItemLanguageBindingImpl extends SettingItemLanguageBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // languageTV goes to slot 1 and selectedIV to slot 2.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.languageTV, 1);
        sViewIds.put(os.social.android.R.id.selectedIV, 2);
    }
    /**
     * A second public name for the same table object.
     */
    public static final android.util.SparseIntArray sViewsWithIds = sViewIds;

    /**
     * Nonzero while a rebind is pending. It is always accessed under this object's lock.
     */
    public long mDirtyFlags;

    /** The views of the inflated row: the text at binding_1, the check mark at binding_2. */
    public SettingItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SettingItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so whatever view lands in that slot must be a
        // ConstraintLayout or a ClassCastException is thrown.
        this(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        // Uses the field that the chained constructor call above has just set.
        rootLayout.setTag(null);
        setRootTag(root);
        // Raises the flag and requests the first rebind.
        invalidateAll();
    }

    /**
     * Takes the arguments in the superclass's order, with the component last.
     */
    public SettingItemLanguageBindingImpl(View root, AppCompatImageView selectedIV, AppCompatTextView languageTV,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
        super(root, selectedIV, languageTV, rootLayout, bindingComponent);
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
        // This returns true for any id, though nothing is kept.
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

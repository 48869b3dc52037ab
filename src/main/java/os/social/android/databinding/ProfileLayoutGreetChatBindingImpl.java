/*
 * Builds the greet and chat binding from an inflated root. mapBindings gathers views into a 7-slot
 * array, the private constructor casts the slots into the typed fields, and invalidateAll
 * schedules the first pass. That pass, executeBindings, gives chatHeartView and greetIconView
 * shape backgrounds through ShapeStyler. It only does so while dirty bit 0x1 is set, and
 * invalidateAll is the only setter of that bit here.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

public class ProfileLayoutGreetChatBindingImpl extends ProfileLayoutGreetChatBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // These ids fill slots 3 to 6 of the 7-slot array. For example, greetTV goes to slot 5,
        // which the private constructor hands on as greetTextView.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.chatTV, 3);
        sViewIds.put(os.social.android.R.id.chatHeartIV, 4);
        sViewIds.put(os.social.android.R.id.greetTV, 5);
        sViewIds.put(os.social.android.R.id.greetFlowerIV, 6);
    }

    /**
     * Dirty bits, guarded by this object's lock. Bit 0x1 means the backgrounds are still to be
     * applied.
     */
    public long mDirtyFlags;

    public ProfileLayoutGreetChatBindingImpl(DataBindingComponent bindingComponent, View root, ImageView chatHeartView,
            TextView chatTextView, ImageView greetFlowerView, ImageView greetIconView, TextView greetTextView) {
        super(bindingComponent, root, chatHeartView, chatTextView, greetFlowerView, greetIconView, greetTextView);
    }

    public ProfileLayoutGreetChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers indices 0 to 6. The chained constructors finish, with every field
        // set, before the tag steps below run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
        // After mapBindings has read the views, this clears the root's plain tag, and setRootTag
        // then links the root to this binding.
        root.setTag(null);
        setRootTag(root);
        // Raises bit 0x1, so the first executeBindings paints both backgrounds.
        invalidateAll();
    }

    private ProfileLayoutGreetChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the public constructor's order, not slot order: slots 4, 3, 6, 1
        // and 5. A slot holding another view type throws ClassCastException here.
        this(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[3], (ImageView) bindings[6],
                (ImageView) bindings[1], (TextView) bindings[5]);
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
            // Takes a snapshot of the flags and clears them in one locked step. An invalidateAll
            // that arrives during the view work below then sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so the backgrounds are applied after construction and again after
        // each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves the Purple600 colour resource through the heart view's
            // context.
            ShapeStyler.setShapeBackground(this.chatHeartView, getColorFromResource(this.chatHeartView, os.social.android.R.color.Purple600), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0f, null, null, 0, null, 0.0f, null, null, null, 0);
            // Passes null in the slot where the heart's call passes the resource colour. Two
            // literal ints are passed as they stand further along.
            ShapeStyler.setShapeBackground(this.greetIconView, null, 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1347585, -14935809, 6, 0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
}

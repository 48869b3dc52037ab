/*
 * Binds the chat-bubble layout's button, image and recycler list to fields, with no data
 * variables, so its binding work is only dirty-flag bookkeeping. The public two-argument
 * constructor walks the root with mapBindings using viewIndexMap and hands the views found to the
 * super constructor by slot. It then tags the root and calls invalidateAll, which sets dirtyFlags
 * to 1 and requests a rebind. executeBindings then only clears the flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class FragmentChatBubbleBindingImpl extends FragmentChatBubbleBinding {

    /**
     * Maps four layout ids to slots 1 to 4 of the array mapBindings fills. That array is sized 5
     * in the constructor, so index 4 fits.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Same array object, not a copy, so an entry put through either name is seen through both.
     */
    public static final SparseIntArray sViewsWithIds = viewIndexMap;
    static {
        viewIndexMap.put(R.id.space, 1);
        viewIndexMap.put(R.id.bubbleIv, 2);
        viewIndexMap.put(R.id.rvFrame, 3);
        viewIndexMap.put(R.id.btnWear, 4);
    }

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentChatBubbleBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Button btnWear, ImageView bubbleIv, RecyclerView rvFrame) {
        super(bindingComponent, root, btnWear, bubbleIv, rvFrame);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, because no variable is ever stored or checked.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings resets the flag to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind doesn't hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public FragmentChatBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Slot numbers come from viewIndexMap: btnWear is 4, bubbleIv 2 and rvFrame 3, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
        root.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pending rebind finds them set.
        invalidateAll();
    }

    private FragmentChatBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (Button) b[4], (ImageView) b[2], (RecyclerView) b[3]);
    }
}

/*
 * Binds the message screen's views with no live bindings. The public constructor runs mapBindings
 * over five slots and passes the casts straight to the super constructor. It clears the root
 * slot's tag, tags the root and calls invalidateAll. setVariable takes id 1, and executeBindings
 * only clears dirtyFlags, so the flag matters only to hasPendingBindings.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.android.main.adapter.SessionAdapter;
import os.social.tablayout.OSSlidingTabLayout;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    /**
     * Maps four layout ids to slots 1 to 4. Slot 0 is cast to ConstraintLayout without an entry.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.statusBar, 1);
        viewIndexMap.put(R.id.messageSTL, 2);
        viewIndexMap.put(R.id.messageVP, 3);
        viewIndexMap.put(R.id.ivMarkAllRead, 4);
    }

    /**
     * The -1 is replaced by 0x2 when the constructor calls invalidateAll. After construction the
     * flag is 0x2 until executeBindings runs.
     */
    public long dirtyFlags = -1;

    /**
     * Takes root before the component, the reverse of the other constructor; the types differ, so
     * swapping them doesn't compile.
     */
    public FragmentMessageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots cover indices 0 to 4, the highest one the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    // Receives the views found once by mapBindings, so the layout is walked a single time
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root, (ImageView) bindings[4],
                (OSSlidingTabLayout) bindings[2],
                (ViewPager2) bindings[3],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root after the tag of slot 0 is cleared.
        setRootTag(root);
        // Runs after the fields are set, marking the binding pending for one rebind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The adapter variable is accepted but not bound to any view
            SessionAdapter adapter = (SessionAdapter) variable;
        }
        else {
            // Any id other than 1 returns false, so the caller knows the value was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this is true until executeBindings resets the flag to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling the rebind doesn't hold the monitor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

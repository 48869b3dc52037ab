/*
 * Binds the main-screen moments layout. The two view constructors turn an inflated root into typed
 * view fields and end with a full invalidation, and the pass that follows styles titleView's
 * background. No variable or observable field feeds this layout, so only invalidateAll sets the
 * dirty bit 0x1. executeBindings clears that bit, and hasPendingBindings reports it in between.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.tablayout.OSSlidingTabLayout;

public class MomentsOnMainFragmentBindingImpl extends MomentsOnMainFragmentBinding {
    /**
     * A field initializer runs after the super constructor has returned, so titleView is already
     * assigned when this alias reads it.
     */
    public final View textView = titleView; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps each view found by id to its slot in the bindings array; slots 0 and 1 (root and
        // titleView) have no entry here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.statusBar, 2);
        VIEWS_WITH_IDS.put(R.id.tabLayout, 3);
        VIEWS_WITH_IDS.put(R.id.viewPager2, 4);
        VIEWS_WITH_IDS.put(R.id.ivNotifyEntry, 5);
        VIEWS_WITH_IDS.put(R.id.ivPublishIfNeed, 6);
    }
    public static final SparseIntArray sViewsWithIds = VIEWS_WITH_IDS;

    /**
     * Bit 0x1 marks a pending full rebind; it is read and written only while holding the object's
     * lock.
     */
    public long mDirtyFlags;


    /** Built from an inflated moments_on_main_fragment view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsOnMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root at 0, titleView at 1 and the five ids at 2 to 6 above.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private MomentsOnMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field order comes from the slots: backIcon and bgImage take slots 5 and 6, statusBar
        // 2, tabLayout 3, titleView 1 and viewPager2 4.
        this(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[6], (View) bindings[2], (OSSlidingTabLayout) bindings[3], (TextView) bindings[1], (ViewPager2) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets bit 0x1 and requests a rebind, so the first pass applies the styling without any
        // caller asking for it.
        invalidateAll();
    }

    public MomentsOnMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, ImageView backIcon, ImageView bgImage, View statusBar, OSSlidingTabLayout tabLayout, TextView titleView, ViewPager2 viewPager2) {
        super(bindingComponent, root
            , backIcon, bgImage, statusBar, tabLayout, titleView, viewPager2);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll that arrives
        // mid-pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.titleView,
                    ViewDataBinding.getColorFromResource(this.titleView, R.color.Red600),
                    ViewDataBinding.getColorFromResource(this.titleView, R.color.Navy001),
                    1.0f, 6.0f,
                    0.0f, 0.0f, 0.0f,
                    0.0f, null, null
                    , 0, 0.0f,
                    null, null
                    , 0, null,
                    0.0f, null,
                    null, null
                    , 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}

package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.R;

/**
 * Starts with no pending bindings. Only invalidateAll sets the single flag, and executeBindings
 * clears it without touching any view.
 */
public class FragmentRoomContainerBindingImpl extends FragmentRoomContainerBinding {

    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.viewPager, 2);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    public FragmentRoomContainerBindingImpl(DataBindingComponent __bindingComponent, View __root, TabLayout tabLayout,
                                            ViewPager2 viewPager) {
        super(__bindingComponent, __root, tabLayout, viewPager);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Maps the sweet rule row's five views into the base binding and keeps the standard dirty-flag
 * protocol, but its binding pass only clears the flag and changes no view. Views are located once,
 * in the constructor, through mapBindings with a six-slot array.
 */
package os.social.android.databinding;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ChatItemSweetRuleBindingImpl extends ChatItemSweetRuleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots are bg 1, leftIconIv 2, titleTv 3, contentTv 4 and rightIconIv 5, with the root in
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.leftIconIv, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.contentTv, 4);
        sViewsWithIds.put(R.id.rightIconIv, 5);
    }

    public long mDirtyFlags;

    public ChatItemSweetRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatItemSweetRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in a different order from the slots: content is slot 4
        // and title is slot 3. A new view therefore needs both a map entry and a matching cast
        // here.
        this(bindingComponent, root, (View) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public ChatItemSweetRuleBindingImpl(DataBindingComponent component, View view, View backgroundView,
            TextView contentText, ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        super(component, view, backgroundView, contentText, leftIcon, rightIcon, titleText);
    }

    @Override
    public final void invalidateAll() {
        // Overwrites any pending bits with 0x1, then requestRebind schedules a pass that reaches
        // executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

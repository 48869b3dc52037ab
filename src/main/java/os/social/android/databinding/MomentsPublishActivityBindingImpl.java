/*
 * Implements the publish-screen binding with two dirty bits: 0x1 marks a new adapter from
 * setAdapter, and 0x2 marks a full invalidation from invalidateAll. executeBindings snapshots and
 * clears the bits. It styles the publish icon and the background view only when 0x2 is set, and it
 * hands the adapter to the RecyclerView when either bit is set. setVariable routes variable id 1
 * to setAdapter, so both routes end in the same flag and rebind request.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.moments.publish.MomentsPublishAdapter;
import os.social.android.moments.widget.MomentsIconTextView;

public class MomentsPublishActivityBindingImpl extends MomentsPublishActivityBinding {
    /**
     * These are assigned after the super constructor has stored the views, so the three aliases
     * point at the same objects as contentLayout, iconTextPublish and viewBackground.
     */
    public final View rootLayout = contentLayout; // the view the mapper clears the tag of
    public final View iconTextView = iconTextPublish; // the view the mapper clears the tag of
    public final View topView = viewBackground; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Only views reached by id are listed; slots 0 to 3 (root, background, recycler and
        // publish icon) have no entry here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.statusBar, 4);
        VIEWS_WITH_IDS.put(R.id.ivVideoEntry, 5);
        VIEWS_WITH_IDS.put(R.id.ivBack, 6);
        VIEWS_WITH_IDS.put(R.id.tvCenterTitle, 7);
        VIEWS_WITH_IDS.put(R.id.etInput, 8);
        VIEWS_WITH_IDS.put(R.id.clBottomPanel, 9);
        VIEWS_WITH_IDS.put(R.id.ivImage, 10);
    }
    public static final SparseIntArray sViewsWithIds = VIEWS_WITH_IDS;

    public long mDirtyFlags;



    /** Built from an inflated moments_publish_activity view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsPublishActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 to 3 as cast below, plus the seven ids at 4 to 10.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private MomentsPublishActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0], (EditText) bindings[8], (MomentsIconTextView) bindings[3], (MomentsIconTextView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[10], (RecyclerView) bindings[2], (View) bindings[4], (TextView) bindings[7], (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[2]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves 0x2 pending, so the first pass styles both views and also applies whatever
        // mAdapter holds, which is still null at this point.
        invalidateAll();
    }

    public MomentsPublishActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, ConstraintLayout clBottomPanel, ConstraintLayout contentLayout, EditText etInput, MomentsIconTextView iconTextPublish, MomentsIconTextView ivBack, ImageView ivVideoEntry, ImageView imageView, RecyclerView recyclerView, View statusBar, TextView tvCenterTitle, View viewBackground) {
        super(bindingComponent, root
            , clBottomPanel, contentLayout, etInput, iconTextPublish, ivBack, ivVideoEntry, imageView, recyclerView, statusBar, tvCenterTitle, viewBackground);
    }
    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot; a setAdapter that lands later sets 0x1 again, and its
        // value is applied on the next pass.
        final MomentsPublishAdapter adapter = mAdapter;

        // Example: a pass after only setAdapter sees 0x1, so 0x1 & 0x2 is 0 and the styling is
        // skipped, while the adapter is still set below.
        if ((dirtyFlags & 0x2L) != 0) {
                ShapeStyler.setShapeBackground(this.iconTextPublish,
                    null,
                    ViewDataBinding.getColorFromResource(this.iconTextPublish, R.color.Gray250),
                    1.0f, 39.0f,
                    0.0f, 0.0f, 0.0f,
                    0.0f, null, null
                    , 0, 0.0f,
                    null, null
                    , 0, null,
                    0.0f, null,
                    null, null
                    , 0);
                ShapeStyler.setShapeBackground(this.viewBackground,
                    ViewDataBinding.getColorFromResource(this.viewBackground, R.color.White_100),
                    0,
                    0.0f, 0.0f,
                    16.0f, 0.0f, 16.0f,
                    0.0f, null, null
                    , 0, 0.0f,
                    null, null
                    , 0, null,
                    0.0f, null,
                    null, null
                    , 0);
        }
        // 0x3 covers both bits, so the adapter is applied after setAdapter (0x1) and again after
        // invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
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
                // Assigning drops a pending 0x1, but no adapter change is lost because the 0x3
                // check still applies adapter on this pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the adapter's variable id, the same id setAdapter passes to notifyPropertyChanged;
        // a value of any other type throws ClassCastException here.
        if (1 == variableId) {
            setAdapter((MomentsPublishAdapter) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setAdapter(@Nullable MomentsPublishAdapter Adapter) {
        // The field is written before the flag, so any pass that sees 0x1 reads the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 1 changed, then schedules a pass that
        // pushes the adapter into the RecyclerView.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}

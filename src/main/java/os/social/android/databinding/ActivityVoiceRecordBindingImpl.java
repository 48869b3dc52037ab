/*
 * Resolves the voice recording screen's views and fulfils the binding contract with no data to
 * bind. The two-argument constructor maps the layout into 15 slots and passes eleven of them to
 * the parent fields through the private constructor. It then tags the root with this binding and
 * requests a first pass. executeBindings only clears the dirty flags, since nothing in this layout
 * is bound.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.profile.weight.VoiceSignatureRecordView;

public class ActivityVoiceRecordBindingImpl extends ActivityVoiceRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every slot from 1 to 14 is found by id; slot 0 is the root. Slots 2, 10 and 14 (appBar,
        // reset_tv, publish_tv) are resolved but stored in no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.color_bg_rl, 3);
        sViewsWithIds.put(R.id.refresh_iv, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.context_tv, 6);
        sViewsWithIds.put(R.id.record_complete_iv, 7);
        sViewsWithIds.put(R.id.reset_group, 8);
        sViewsWithIds.put(R.id.reset_iv, 9);
        sViewsWithIds.put(R.id.reset_tv, 10);
        sViewsWithIds.put(R.id.voice_record_bt, 11);
        sViewsWithIds.put(R.id.publish_group, 12);
        sViewsWithIds.put(R.id.voice_record_publish_iv, 13);
        sViewsWithIds.put(R.id.publish_tv, 14);
    }

    public ActivityVoiceRecordBindingImpl(DataBindingComponent bindingComponent, View root, ImageView refreshImageView,
            TextView contextTextView, View lineView, Group resetGroup, ImageView resetImageView, Group publishGroup,
            ImageView recordCompleteImageView, View colorBackgroundView,
            VoiceSignatureRecordView voiceSignatureRecordView, ImageView publishImageView, View statusBar) {
        // Stores the views only. Unlike the two-argument constructor, it neither tags the root nor
        // requests a rebind, so mDirtyFlags stays 0.
        super(bindingComponent, root, refreshImageView, contextTextView, lineView, resetGroup, resetImageView,
                publishGroup, recordCompleteImageView, colorBackgroundView, voiceSignatureRecordView, publishImageView,
                statusBar);
    }

    public ActivityVoiceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Order matters: the fields are assigned through this() before invalidateAll schedules a
        // pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
        // Clears the plain tag on the root; setRootTag then records this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ActivityVoiceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter pairs are: 4 refresh, 6 content text, 5 line, 8 reset group, 9 reset
        // image, 12 publish group, 7 record complete, 3 background, 11 recorder view, 13 publish
        // image, and 1 status bar.
        this(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[6], (View) bindings[5],
                (Group) bindings[8], (ImageView) bindings[9], (Group) bindings[12], (ImageView) bindings[7],
                (View) bindings[3], (VoiceSignatureRecordView) bindings[11], (ImageView) bindings[13], (View) bindings[1]);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is the whole pass: afterwards hasPendingBindings returns false, and nothing is
        // read from the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

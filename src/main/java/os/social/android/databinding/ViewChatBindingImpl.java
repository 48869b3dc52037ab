/*
 * Binds the chat screen by mapping the inflated views into 31 slots, including two included unread
 * layouts and a reply view stub, and rebinds those together with its own views. Dirty bits record
 * what changed: 0x8 comes from invalidateAll, 0x4 from setAdapter, and 0x1 and 0x2 from field
 * changes on local fields 0 and 1. executeBindings snapshots and clears the bits under the lock.
 * It paints four shape backgrounds only for 0x8 and sets the adapter for 0x4 or 0x8. It then
 * always executes the included bindings and, once the stub is inflated, the stub's binding.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.chat.adapter.ChatAdapter;
import os.social.android.chat.deep_chat.DeepChatProgressView;
import os.social.android.chat.view.ChatTitleBar;
import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.quick_reply.tool.QuickReplyView;
import os.social.android.widget.AudioRecordButton;
import os.social.android.widget.ViewStub;
import os.social.widget.refresh.SmartRefreshLayout;

public class ViewChatBindingImpl extends ViewChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 31 slots: 0 to 7 for tagged views, 8 and 9 for the included bindings, and 10 to 30 for
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Both layouts are included inside the view in slot 1. Their bindings land in slot 8 (top)
        // and slot 9 (bottom), which the constructor passes as topUnreadBinding and
        // bottomUnreadBinding.
        sIncludes.setIncludes(1, 
            new String[] {"quick_reply_top_unread", "quick_reply_bottom_unread"},
            new int[] {8, 9},
            new int[] { R.layout.quick_reply_top_unread,
                R.layout.quick_reply_bottom_unread});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts. For example, R.id.appBar goes to slot 29
        // and becomes titleBar, and R.id.chatSRL goes to slot 10 and becomes refreshLayout.
        sViewsWithIds.put(R.id.chatSRL, 10);
        sViewsWithIds.put(R.id.replyFirstViewStub, 11);
        sViewsWithIds.put(R.id.operationCL, 12);
        sViewsWithIds.put(R.id.audioIV, 13);
        sViewsWithIds.put(R.id.inputET, 14);
        sViewsWithIds.put(R.id.quickIV, 15);
        sViewsWithIds.put(R.id.sendIV, 16);
        sViewsWithIds.put(R.id.imageIV, 17);
        sViewsWithIds.put(R.id.videoLineIV, 18);
        sViewsWithIds.put(R.id.freeTv, 19);
        sViewsWithIds.put(R.id.freeCard1ViewStub, 20);
        sViewsWithIds.put(R.id.giftKnapsackIV, 21);
        sViewsWithIds.put(R.id.audioLineIV, 22);
        sViewsWithIds.put(R.id.quickResponseView, 23);
        sViewsWithIds.put(R.id.deepChatEntryView, 24);
        sViewsWithIds.put(R.id.redPacketCL, 25);
        sViewsWithIds.put(R.id.redPacketPB, 26);
        sViewsWithIds.put(R.id.statusBar, 27);
        sViewsWithIds.put(R.id.sweetBg, 28);
        sViewsWithIds.put(R.id.appBar, 29);
        sViewsWithIds.put(R.id.giftBroadcastPV, 30);
    }

    /** Inflated into a parent (the merge layout's one root), as DataBindingUtil binds it. */
    public ViewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Wraps the single root in an array so the array-based constructor handles both cases.
        this(bindingComponent, new View[]{root});
    }

    public ViewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 31, sIncludes, sViewsWithIds));
    }
    private ViewChatBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers, not argument order, decide which view fills which field: the first view
        // argument comes from slot 29, the second from slot 4, and so on.
        super(bindingComponent, roots[0]
            , (ChatTitleBar) bindings[29]
            , (AudioRecordButton) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[22]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[10]
            , (DeepChatProgressView) bindings[24]
            , (ViewStub) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (GiftBroadcastPlayView) bindings[30]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (EditText) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[15]
            , (QuickReplyView) bindings[23]
            , (ConstraintLayout) bindings[25]
            , (ProgressBar) bindings[26]
            , (TextView) bindings[5]
            , new ViewStubProxy((android.view.ViewStub) bindings[11])
            , (QuickReplyBottomUnreadBinding) bindings[9]
            , (QuickReplyTopUnreadBinding) bindings[8]
            , (ImageView) bindings[16]
            , (View) bindings[27]
            , (ShapeableImageView) bindings[28]
            , (View) bindings[6]
            , (ImageView) bindings[18]
            );
        // Clears the layout's binding tags from the tagged views (slots 0 to 7) once they are
        // captured.
        this.audioRecordButton.setTag(null);
        this.recyclerView.setTag(null);
        this.chatInputLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.frameLayout.setTag(null);
        this.tipText.setTag(null);
        // Lets the stub's binding, once inflated, attach to this binding.
        this.replyFirstViewStub.setContainingBinding(this);
        // Registers both included bindings as children of this one.
        setContainedBinding(this.bottomUnreadBinding);
        setContainedBinding(this.topUnreadBinding);
        this.divider.setTag(null);
        // Stores this binding on the root views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it replaces whatever bits were pending rather
                // than adding to them.
                dirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so they repaint along with this one.
        topUnreadBinding.invalidateAll();
        bottomUnreadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has any.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topUnreadBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomUnreadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the adapter; any other id is reported as not set.
        if (1 == variableId) {
            setAdapter((ChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable ChatAdapter Adapter) {
        // The field is written before the bit is set, so a pass that sees 0x4 reads the new
        // adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 1.
        notifyPropertyChanged(1);
        // Schedules the pass that hands the adapter to recyclerView.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layouts observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topUnreadBinding.setLifecycleOwner(lifecycleOwner);
        bottomUnreadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes through onChangeTopUnreadBinding and sets 0x1; local field 1 sets
        // 0x2. Only field id 0 counts as a change, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopUnreadBinding(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeTopUnreadBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setAdapter that lands later sets 0x4 again and
        // triggers another pass.
        ChatAdapter adapter = mAdapter;

        // Example: right after construction the flags are 0x8, so the four backgrounds are
        // painted, and 0x8 & 0xc is non-zero, so the adapter is set too. A later setAdapter alone
        // leaves 0x4, which skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            ShapeStyler.setShapeBackground(audioRecordButton, getColorFromResource(audioRecordButton, R.color.Navy100), 0, 0, 12.0f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
            ShapeStyler.setShapeBackground(chatInputLayout, getColorFromResource(chatInputLayout, R.color.Navy100), 0, 0, 12.0f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
            ShapeStyler.setShapeBackground(tipText, null, -1, 1.0f, 100.0f, 0, 0, 0, 0, -46530, -20977, 0, 0, null, null, 0, null, 0, null, null, null, 0);
            ShapeStyler.setShapeBackground(divider, getColorFromResource(divider, R.color.Gray350), 0, 1.0f, 4.0f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
        }
        // 0xc is 0x4 | 0x8, so the adapter is set after either setAdapter or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The included bindings run on every pass regardless of the bits set here, since their own
        // flags decide what they update.
        executeBindingsOn(topUnreadBinding);
        executeBindingsOn(bottomUnreadBinding);
        // The stub has no binding until it is inflated, so it is skipped before then.
        if (replyFirstViewStub.getBinding() != null) {
            executeBindingsOn(replyFirstViewStub.getBinding());
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

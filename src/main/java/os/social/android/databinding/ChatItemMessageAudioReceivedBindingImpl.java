/*
 * Concrete data binding for the received audio message row. The constructor maps the view tree
 * into an eight-slot array, passes the slots to the parent's fields, wraps the diamond ViewStub in
 * a proxy, clears the binding tags and calls invalidateAll so that the first pass styles the
 * views. executeBindings takes and clears pendingBits under the lock, applies the shape
 * backgrounds to contentLayout and bubbleView when bit 2 is set, and then runs the diamond stub's
 * own binding once that stub has been inflated.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.android.im.bean.OSIMMessage;
import os.social.android.R;
import os.social.android.widget.lottie.ChatLottieView;

public class ChatItemMessageAudioReceivedBindingImpl extends ChatItemMessageAudioReceivedBinding {
    /**
     * Maps view ids to their index in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Ids map to slots 3 to 7; slots 0, 1 and 2 are absent here, so mapBindings fills them
        // from the views' binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.avatarIV, 3);
        viewIdMap.put(R.id.contentTV, 4);
        viewIdMap.put(R.id.iconIV, 5);
        viewIdMap.put(R.id.iconLAV, 6);
        viewIdMap.put(R.id.diamondVS, 7);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll sets the value to 2.
     */
    public long pendingBits = -1;

    public ChatItemMessageAudioReceivedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the array length, holding indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ChatItemMessageAudioReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: for example, contentLayout is slot
        // 1 and bubbleView is slot 2, yet they are passed second and last.
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[4],
                new ViewStubProxy((ViewStub) bindings[7]), (ImageView) bindings[5], (ChatLottieView) bindings[6], (View) bindings[2]);
        // Clears the tag that mapBindings read, so the view's tag is free again.
        this.contentLayout.setTag(null);
        // Links the stub to this binding so that the binding it creates on inflation belongs to
        // this one.
        this.diamondStub.setContainingBinding(this);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bubbleView.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setMessage(@Nullable OSIMMessage message) {
        this.message = message;
    }

    @Override
    public final void executeBindings() {
        final long pendingBits;
        // Reading and clearing under one lock means a bit set by another thread after the copy
        // stays for the next pass instead of being lost.
        synchronized (this) {
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }

        // Bit 2 is set by the initial -1 and by invalidateAll, so both backgrounds are applied on
        // the first pass and after each full invalidation; each color is resolved from the styled
        // view's own resources.
        if ((pendingBits & 2L) != 0L) {
            ShapeStyler.setShapeBackground(this.contentLayout, getColorFromResource(this.contentLayout, R.color.Navy100), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.bubbleView, getColorFromResource(this.bubbleView, R.color.Red600), 0, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }

        // getBinding stays null until the stub is inflated, so nothing is run for the diamond view
        // before then.
        if (this.diamondStub.getBinding() != null) {
            executeBindingsOn(this.diamondStub.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks only this binding's own bits, not those of the stub's binding.
        synchronized (this) {
            if (this.pendingBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so this replaces any other bits that were pending.
            this.pendingBits = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObject, final int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean isChanged = true;

        // 2 is the id of the message variable
        if (2 == variableId) {
            // Only variable id 2 is accepted; a value that is not an OSIMMessage throws
            // ClassCastException, while null is passed through. Any other id returns false.
            setMessage((OSIMMessage) variable);
        } else {
            isChanged = false;
        }

        return isChanged;
    }
}

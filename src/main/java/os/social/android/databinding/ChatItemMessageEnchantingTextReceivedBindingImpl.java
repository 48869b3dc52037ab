/*
 * Concrete data binding for the received enchanting text message row. The constructor maps the
 * view tree into a six-slot array, passes the slots to the parent's fields, wraps the diamond
 * ViewStub in a proxy linked to this binding, clears the binding tags and calls invalidateAll.
 * executeBindings takes and clears pendingBits under the lock, styles contentText with a shape
 * background in a resource color when bit 1 is set, and then runs the diamond stub's binding if
 * the stub has been inflated.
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

import os.social.android.R;

public class ChatItemMessageEnchantingTextReceivedBindingImpl extends ChatItemMessageEnchantingTextReceivedBinding {
    /**
     * Maps view ids to their index in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Ids map to slots 2 to 5; slots 0 and 1 are absent here, so mapBindings fills them from
        // the views' binding tags.
        viewIdMap.put(R.id.avatarIV, 2);
        viewIdMap.put(R.id.diamondVS, 3);
        viewIdMap.put(R.id.overdueTV, 4);
        viewIdMap.put(R.id.iconIV, 5);
    }

    public long pendingBits = -1;

    public ChatItemMessageEnchantingTextReceivedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 is the array length, covering indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ChatItemMessageEnchantingTextReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentText is slot 1 and iconImage is slot 5, and they are passed in the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1], new ViewStubProxy((ViewStub) bindings[3]),
                (ImageView) bindings[5], (TextView) bindings[4]);
        // Clears the tag mapBindings read from the content text; the root layout in slot 0 is
        // cleared next.
        this.contentText.setTag(null);
        // Links the stub so the binding it creates when inflated is tied to this one.
        this.diamondStub.setContainingBinding(this);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the first pass applies the background.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long pendingBits;
        synchronized (this) {
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }

        // Runs on the first pass, because -1 has bit 1 set, and after each invalidateAll.
        if ((pendingBits & 1L) != 0L) {
            ShapeStyler.setShapeBackground(this.contentText, getColorFromResource(this.contentText, R.color.Navy100), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }

        // Before the stub is inflated its binding is null and this step is skipped.
        if (this.diamondStub.getBinding() != null) {
            executeBindingsOn(this.diamondStub.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's bits, not those of the stub's binding.
            if (this.pendingBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1, which replaces any other pending bits.
            this.pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObject, final int fieldId) {
        // With no observable fields, field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean isChanged = true;
        return isChanged;
    }
}

/*
 * Binds the received text message row. The private constructor maps the inflated views into the
 * base binding's fields, clears their tags and calls invalidateAll. invalidateAll sets the single
 * dirty bit and asks for a rebind. executeBindings then takes and clears that bit under the lock,
 * styles the message text's background, and forwards the pass to each view stub that has been
 * inflated. No variables are held and no fields are observed, so only invalidateAll marks it dirty
 * again.
 */
package os.social.android.databinding;

import android.view.ViewStub;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageTextReceivedBindingImpl extends ChatItemMessageTextReceivedBinding  {
    /**
     * This initializer runs after the super constructor has stored diamondStub, so the alias
     * refers to the same proxy.
     */
    public final androidx.databinding.ViewStubProxy messageStub = diamondStub; // the stub the mapper gives the binding
    public final androidx.databinding.ViewStubProxy extraStub = translateStub; // the stub the mapper gives the binding

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots of the array mapBindings returns, and the casts in the private
        // constructor read the same slots: R.id.diamondVS at 5 becomes diamondStub and
        // R.id.translateVS at 4 becomes translateStub. Slot 0 is the root and slot 1 is
        // messageText, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.autoTranslateIV, 3);
        sViewsWithIds.put(R.id.translateVS, 4);
        sViewsWithIds.put(R.id.diamondVS, 5);
    }

    /**
     * Bit 0x1 asks executeBindings to restyle messageText, and 0 means nothing is pending. It is
     * read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    public ChatItemMessageTextReceivedBindingImpl(DataBindingComponent component, View view, ImageView autoTranslateIcon,
            ImageView avatarIcon, TextView messageText, ViewStubProxy diamondStub, ViewStubProxy translateStub) {
        super(component, view, autoTranslateIcon, avatarIcon, messageText, diamondStub, translateStub);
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TextView messageText = this.messageText;
                // Resolves R.color.Navy100 against the text view and passes it, with fixed shape
                // arguments, to ShapeStyler.
                ShapeStyler.setShapeBackground(messageText, ViewDataBinding.getColorFromResource(messageText, R.color.Navy100), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
        // These checks run on every pass, not only when the bit is set, so a stub inflated later
        // is bound on the next pass.
        if (diamondStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(diamondStub.getBinding());
        }
        if (translateStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(translateStub.getBinding());
        }
    }

    /** Binds an inflated chat_item_message_text_received view (what the data-binding mapper does for this layout). */
    public ChatItemMessageTextReceivedBindingImpl(DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ChatItemMessageTextReceivedBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ImageView) b[3], (ImageView) b[2], (TextView) b[1], new ViewStubProxy((ViewStub) b[5]), new ViewStubProxy((ViewStub) b[4]));
        mDirtyFlags = -1L;
        this.messageText.setTag(null);
        this.diamondStub.setContainingBinding(this);
        ((View) b[0]).setTag(null);
        this.translateStub.setContainingBinding(this);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }
}

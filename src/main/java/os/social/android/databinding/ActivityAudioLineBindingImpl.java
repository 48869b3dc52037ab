/*
 * Concrete binding for the audio call layout. It maps 20 view slots and wraps six ViewStubs in
 * ViewStubProxy objects tied back to this binding. On each executeBindings it styles the avatar
 * background once per invalidation, then runs the bindings of any stubs that have already been
 * inflated. The dirty flag is read and cleared under the instance lock, while the view work
 * happens outside it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.widget.FreeCallPromptView;
import os.social.android.widget.VideoCallBeneficiaryHintView;

public class ActivityAudioLineBindingImpl extends ActivityAudioLineBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 2 through 19. Slot 0 is the root, and slot 1, the avatar image,
        // is not looked up by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.blurRemoteIV, 3);
        sViewsWithIds.put(R.id.fullscreenMaskContainer, 4);
        sViewsWithIds.put(R.id.durationTV, 5);
        sViewsWithIds.put(R.id.basicTopInfoVS, 6);
        sViewsWithIds.put(R.id.menuIV, 7);
        sViewsWithIds.put(R.id.switchFloatWindowIV, 8);
        sViewsWithIds.put(R.id.closeIV, 9);
        sViewsWithIds.put(R.id.nicknameTV, 10);
        sViewsWithIds.put(R.id.tipsTV, 11);
        sViewsWithIds.put(R.id.basicVS, 12);
        sViewsWithIds.put(R.id.beneficiaryTv, 13);
        sViewsWithIds.put(R.id.callingVS, 14);
        sViewsWithIds.put(R.id.acceptVS, 15);
        sViewsWithIds.put(R.id.livingVS, 16);
        sViewsWithIds.put(R.id.insufficientBalanceVS, 17);
        sViewsWithIds.put(R.id.freeCardView, 18);
        sViewsWithIds.put(R.id.giftBroadcastPV, 19);
    }

    public long mDirtyFlags = -1L;

    public ActivityAudioLineBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Twenty slots: the root, the avatar, and the 18 ids in the table.
        this(view, component, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds));
    }

    private ActivityAudioLineBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Each of the six ViewStub slots is wrapped in a new ViewStubProxy, so the inflated
        // layout's binding can be reached later through getBinding.
        super(component, view, new ViewStubProxy((ViewStub) bindings[15]), (ImageView) bindings[1],
                new ViewStubProxy((ViewStub) bindings[6]), new ViewStubProxy((ViewStub) bindings[12]),
                (VideoCallBeneficiaryHintView) bindings[13], (ImageView) bindings[3],
                new ViewStubProxy((ViewStub) bindings[14]), (AppCompatImageView) bindings[9],
                (TextView) bindings[5], (FreeCallPromptView) bindings[18], (FrameLayout) bindings[4],
                (GiftBroadcastPlayView) bindings[19], new ViewStubProxy((ViewStub) bindings[17]),
                new ViewStubProxy((ViewStub) bindings[16]), (ImageView) bindings[7], (TextView) bindings[10],
                (View) bindings[2], (ImageView) bindings[8], (TextView) bindings[11]);
        // Linking each proxy to this binding means a layout inflated from the stub is bound with
        // this binding's component.
        acceptVS.setContainingBinding(this);
        // Clearing the tags used during mapping leaves the avatar and root views with no leftover
        // binding tag.
        avatarIV.setTag(null);
        basicTopInfoVS.setContainingBinding(this);
        basicVS.setContainingBinding(this);
        callingVS.setContainingBinding(this);
        insufficientBalanceVS.setContainingBinding(this);
        livingVS.setContainingBinding(this);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This forces the children objects to re-execute any pending data bindings.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flag cleared under the lock. A rebind requested while
            // the views are being updated then sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll, so after a pass the avatar is not restyled until
        // invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color comes from the Navy001 resource resolved against the avatar view's
            // context. The other arguments are fixed literals.
            ShapeStyler.setShapeBackground(this.avatarIV,ViewDataBinding.getColorFromResource(this.avatarIV, R.color.Navy001),0,0f,100f,0f,0f,0f,0f,null,null,0,0f,null,null,0,null,0f,null,null,null,0);
        }
        // A proxy's binding stays null until its stub is inflated. Once present, it is executed on
        // every pass, whether or not this binding's own flag was set.
        if (acceptVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(acceptVS.getBinding());
        }
        if (basicTopInfoVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(basicTopInfoVS.getBinding());
        }
        if (basicVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(basicVS.getBinding());
        }
        if (callingVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(callingVS.getBinding());
        }
        if (insufficientBalanceVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(insufficientBalanceVS.getBinding());
        }
        if (livingVS.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(livingVS.getBinding());
        }
    }
}

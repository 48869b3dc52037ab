/*
 * Binds the video call screen layout to typed view fields. The public constructor collects the
 * layout's views into 31 slots and hands them to the parent constructor. It wraps six ViewStubs in
 * proxies linked to this binding, then schedules a first pass. Once per invalidation,
 * executeBindings applies fixed shape backgrounds to the call background image, the time label and
 * the two mask views. On every pass it also runs the bindings of whichever stubs are already
 * inflated. mDirtyFlags is guarded by this binding's lock and is the state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.line.view.SopFaceWainingView;
import os.social.android.widget.FreeCallPromptView;
import os.social.android.widget.RoundedShadowLayout;
import os.social.android.widget.VideoCallBeneficiaryHintView;

public class ActivityVideoLineBindingImpl extends ActivityVideoLineBinding  {

    /**
     * Maps layout ids to slots 5 through 30 of the bindings array. Slots 0 to 4 have no id entry,
     * so mapBindings finds those views by their binding tags instead. Slot 26 (guideline1) is
     * filled but kept in no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.remoteCL, 6);
        sViewsWithIds.put(R.id.blurRemoteIV, 7);
        sViewsWithIds.put(R.id.remoteFL, 8);
        sViewsWithIds.put(R.id.fullscreenMaskContainer, 9);
        sViewsWithIds.put(R.id.punishMaskV, 10);
        sViewsWithIds.put(R.id.durationTV, 11);
        sViewsWithIds.put(R.id.basicTopInfoVS, 12);
        sViewsWithIds.put(R.id.menuIV, 13);
        sViewsWithIds.put(R.id.switchFloatWindowIV, 14);
        sViewsWithIds.put(R.id.closeIV, 15);
        sViewsWithIds.put(R.id.sopFaceWainingView, 16);
        sViewsWithIds.put(R.id.localCV, 17);
        sViewsWithIds.put(R.id.blurLocalIV, 18);
        sViewsWithIds.put(R.id.nicknameTV, 19);
        sViewsWithIds.put(R.id.tipsTV, 20);
        sViewsWithIds.put(R.id.basicVS, 21);
        sViewsWithIds.put(R.id.beneficiaryTv, 22);
        sViewsWithIds.put(R.id.callingVS, 23);
        sViewsWithIds.put(R.id.acceptVS, 24);
        sViewsWithIds.put(R.id.livingVS, 25);
        sViewsWithIds.put(R.id.guideline1, 26);
        sViewsWithIds.put(R.id.tvConfig, 27);
        sViewsWithIds.put(R.id.insufficientBalanceVS, 28);
        sViewsWithIds.put(R.id.freeCardView, 29);
        sViewsWithIds.put(R.id.giftBroadcastPV, 30);
    }
    // views
    @NonNull
    public final View topMaskView;
    /**
     * topMaskView and bottomMaskView come from slots 1 and 2. They are held only in this class,
     * not in the parent binding, and executeBindings styles both.
     */
    @NonNull
    public final View bottomMaskView;

    public ActivityVideoLineBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 31 is the slot count, one more than the highest index (30) in sViewsWithIds, so the
        // array covers every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private ActivityVideoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so this order must match the parent
        // constructor's parameter order. Stubs are wrapped in ViewStubProxy so their content can
        // be bound once inflated.
        super(bindingComponent, root, new ViewStubProxy((ViewStub) bindings[24])
            , (ImageView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[21])
            , (VideoCallBeneficiaryHintView) bindings[22]
            , (ShapeableImageView) bindings[18]
            , (ShapeableImageView) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (AppCompatImageView) bindings[15]
            , (TextView) bindings[11]
            , (FreeCallPromptView) bindings[29]
            , (FrameLayout) bindings[9]
            , (GiftBroadcastPlayView) bindings[30]
            , new ViewStubProxy((ViewStub) bindings[28])
            , new ViewStubProxy((ViewStub) bindings[25])
            , (CardView) bindings[17]
            , (TextView) bindings[4]
            , (ImageView) bindings[13]
            , (TextView) bindings[19]
            , (View) bindings[10]
            , (RoundedShadowLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (SopFaceWainingView) bindings[16]
            , (View) bindings[5]
            , (ImageView) bindings[14]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[27]
            );
        // The views found by tag (slots 0 to 4) have their tags cleared here, after lookup, now
        // that fields hold them.
        this.ivCallBg.setTag(null);
        // Linking each stub proxy to this binding lets a layout inflated from the stub attach its
        // own binding, which executeBindings later reaches through getBinding.
        this.acceptVS.setContainingBinding(this);
        this.basicTopInfoVS.setContainingBinding(this);
        this.basicVS.setContainingBinding(this);
        this.callingVS.setContainingBinding(this);
        this.insufficientBalanceVS.setContainingBinding(this);
        this.livingVS.setContainingBinding(this);
        this.tvTime.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.topMaskView = (View) bindings[1];
        this.topMaskView.setTag(null);
        this.bottomMaskView = (View) bindings[2];
        this.bottomMaskView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll comes last, after every
        // field it will style has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets only bit 0, the single flag executeBindings tests. requestRebind then schedules the
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set. This includes the all-ones value the field starts
            // with, until invalidateAll replaces it with 0x1.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidateAll arriving mid-pass
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes only from invalidateAll, so these static backgrounds are reapplied once per
        // invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                // The two calls differ only in target view and color resource (Navy001 versus
                // Black_55). Each color is resolved through its own view's context.
                ShapeStyler.setShapeBackground(this.ivCallBg, ViewDataBinding.getColorFromResource(this.ivCallBg, R.color.Navy001), 0, 0.0F, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
                ShapeStyler.setShapeBackground(this.tvTime, ViewDataBinding.getColorFromResource(this.tvTime, R.color.Black_55), 0, 0.0F, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
                // Gradient masks: the top one starts translucent, the bottom one ends translucent
                ShapeStyler.setShapeBackground(this.topMaskView, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1929379840, 0, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
                // Same arguments as the top mask call, except that 1929379840 and 0 swap between
                // the tenth and eleventh positions.
                ShapeStyler.setShapeBackground(this.bottomMaskView, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 1929379840, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
        // Stub bindings run on every pass, even when bit 0 is clear, but only for stubs already
        // inflated. An uninflated stub has no binding and is skipped.
        if (this.acceptVS.getBinding() != null) {
            executeBindingsOn(this.acceptVS.getBinding());
        }
        if (this.basicTopInfoVS.getBinding() != null) {
            executeBindingsOn(this.basicTopInfoVS.getBinding());
        }
        if (this.basicVS.getBinding() != null) {
            executeBindingsOn(this.basicVS.getBinding());
        }
        if (this.callingVS.getBinding() != null) {
            executeBindingsOn(this.callingVS.getBinding());
        }
        if (this.insufficientBalanceVS.getBinding() != null) {
            executeBindingsOn(this.insufficientBalanceVS.getBinding());
        }
        if (this.livingVS.getBinding() != null) {
            executeBindingsOn(this.livingVS.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

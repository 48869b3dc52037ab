/*
 * Binds the views of the room activity layout to typed fields and styles six of them with rounded,
 * colored shape backgrounds. The static table maps view ids to slots 7 to 72 of a 73-entry array.
 * The public constructor fills that array from the root view; slots 0 to 6 are the root and the
 * views found through binding tags. The private constructor casts each slot into the base class
 * fields, clears the binding tags, registers itself on the root and schedules the first pass.
 * Dirty bit 1 is the only state: invalidateAll sets it, and executeBindings consumes it and paints
 * the backgrounds once per invalidation.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketEntryView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendAnimationView;
import os.social.android.cylara.view.CylaRaBackgroundView;
import os.social.android.cylara.view.CylaRaBroadcastPlayView;
import os.social.android.cylara.view.CylaRaEditText;
import os.social.android.cylara.view.CylaRaEnterRoomView;
import os.social.android.cylara.view.CylaRaGiftBroadcastPlayView;
import os.social.android.cylara.view.CylaRaLotteryView;
import os.social.android.task.combo_gift.GiftContinueSendView;
import os.social.android.task.treasure_box.TreasureBoxCrownView;
import os.social.android.task.treasure_box.TreasureBoxEntryView;
import os.social.android.widget.ViewStub;

public class ActivityCylaRaBindingImpl extends ActivityCylaRaBinding {
    /**
     * Pending-work bits, read and written only under the lock on this binding. Zero means nothing
     * to apply, and bit 1 means the shape backgrounds must be painted again. Other bits are never
     * tested.
     */
    public long mDirtyFlags;
    /**
     * Maps a layout view id to its fixed index in the bindings array. Indexes 0 to 6 are not
     * listed here because those views are located by their binding tags rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundView, 7);
        sViewsWithIds.put(R.id.pkMicBgViewStub, 8);
        sViewsWithIds.put(R.id.gameFCV, 9);
        sViewsWithIds.put(R.id.statusBar, 10);
        sViewsWithIds.put(R.id.contentCL, 11);
        sViewsWithIds.put(R.id.ivMicMore, 12);
        sViewsWithIds.put(R.id.clRoomInfo, 13);
        sViewsWithIds.put(R.id.roomCoverIV, 14);
        sViewsWithIds.put(R.id.tvCountry, 15);
        sViewsWithIds.put(R.id.roomNameTV, 16);
        sViewsWithIds.put(R.id.tvRoomID, 17);
        sViewsWithIds.put(R.id.ivRoomFollowing, 18);
        sViewsWithIds.put(R.id.viewLine, 19);
        sViewsWithIds.put(R.id.ivRoomType, 20);
        sViewsWithIds.put(R.id.ivRoomTypeSwitch, 21);
        sViewsWithIds.put(R.id.groupSwitchType, 22);
        sViewsWithIds.put(R.id.tvBulletin, 23);
        sViewsWithIds.put(R.id.groupExpand, 24);
        sViewsWithIds.put(R.id.clRank, 25);
        sViewsWithIds.put(R.id.rank3IV, 26);
        sViewsWithIds.put(R.id.rank3Frame, 27);
        sViewsWithIds.put(R.id.rank2IV, 28);
        sViewsWithIds.put(R.id.rank2Frame, 29);
        sViewsWithIds.put(R.id.rank1IV, 30);
        sViewsWithIds.put(R.id.rank1Frame, 31);
        sViewsWithIds.put(R.id.ivRank, 32);
        sViewsWithIds.put(R.id.ivGameFollow, 33);
        sViewsWithIds.put(R.id.topShareIv, 34);
        sViewsWithIds.put(R.id.menuIV, 35);
        sViewsWithIds.put(R.id.chatFCV, 36);
        sViewsWithIds.put(R.id.rvMic, 37);
        sViewsWithIds.put(R.id.pkViewStub, 38);
        sViewsWithIds.put(R.id.redPacketEntryView, 39);
        sViewsWithIds.put(R.id.redPacketSendAnimationView, 40);
        sViewsWithIds.put(R.id.bannerContainer, 41);
        sViewsWithIds.put(R.id.bannerContainer2, 42);
        sViewsWithIds.put(R.id.bottomFL, 43);
        sViewsWithIds.put(R.id.bottomCL, 44);
        sViewsWithIds.put(R.id.chatIV, 45);
        sViewsWithIds.put(R.id.emojiIV, 46);
        sViewsWithIds.put(R.id.ivSeat, 47);
        sViewsWithIds.put(R.id.micIV, 48);
        sViewsWithIds.put(R.id.messageIV, 49);
        sViewsWithIds.put(R.id.giftIV, 50);
        sViewsWithIds.put(R.id.moreIV, 51);
        sViewsWithIds.put(R.id.pkGuideViewStub, 52);
        sViewsWithIds.put(R.id.sendIV, 53);
        sViewsWithIds.put(R.id.guideSpread, 54);
        sViewsWithIds.put(R.id.treasureBoxEntryView, 55);
        sViewsWithIds.put(R.id.treasureBoxCrownView, 56);
        sViewsWithIds.put(R.id.giftSpreadFL, 57);
        sViewsWithIds.put(R.id.giftVisualFL, 58);
        sViewsWithIds.put(R.id.enterRoomView, 59);
        sViewsWithIds.put(R.id.giftBroadcastPV, 60);
        sViewsWithIds.put(R.id.continueSendButtonOnRoom, 61);
        sViewsWithIds.put(R.id.giftAnimationFL, 62);
        sViewsWithIds.put(R.id.guidelineForLottery, 63);
        sViewsWithIds.put(R.id.broadcastBV, 64);
        sViewsWithIds.put(R.id.lotteryLV, 65);
        sViewsWithIds.put(R.id.menuCL, 66);
        sViewsWithIds.put(R.id.adminIV, 67);
        sViewsWithIds.put(R.id.adminTV, 68);
        sViewsWithIds.put(R.id.switchToFloatIV, 69);
        sViewsWithIds.put(R.id.switchToFloatTV, 70);
        sViewsWithIds.put(R.id.closeIV, 71);
        // closeTV takes the highest index, 72, which is why the public constructor asks for an
        // array of 73 entries. Adding a view here means raising that count and extending the super
        // call.
        sViewsWithIds.put(R.id.closeTV, 72);
    }

    /**
     * Entry point used when inflating or binding an existing view tree. It gathers every mapped
     * view into one array before delegating.
     */
    public ActivityCylaRaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 73 must equal the highest index, 72, plus one, or mapBindings would have no room for
        // closeTV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, null, sViewsWithIds));
    }

    private ActivityCylaRaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact type its base class parameter expects, so the argument
        // order must match the base constructor. For example, slot 67 (adminIV) is the first view
        // and slot 0, the root ConstraintLayout, sits in the middle. A layout change that alters a
        // view's class makes the matching cast throw ClassCastException here.
        super(bindingComponent, root, (AppCompatImageView) bindings[67], (AppCompatTextView) bindings[68], (CylaRaBackgroundView) bindings[7], (FrameLayout) bindings[41], (FrameLayout) bindings[42], (ConstraintLayout) bindings[44], (CylaRaBroadcastPlayView) bindings[64], (FragmentContainerView) bindings[36], (AppCompatTextView) bindings[45], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[13], (AppCompatImageView) bindings[71], (AppCompatTextView) bindings[72], (GiftContinueSendView) bindings[61], (AppCompatImageView) bindings[46], (CylaRaEnterRoomView) bindings[59], (FrameLayout) bindings[62], (CylaRaGiftBroadcastPlayView) bindings[60], (AppCompatImageView) bindings[50], (FrameLayout) bindings[57], (FrameLayout) bindings[58], (Group) bindings[24], (Group) bindings[22], (ConstraintLayout) bindings[5], (CylaRaEditText) bindings[6], (AppCompatImageView) bindings[33], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[18], (ShapeableImageView) bindings[20], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[47], (CylaRaLotteryView) bindings[65], (ConstraintLayout) bindings[66], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[49], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[48], (AppCompatImageView) bindings[51], (ViewStub) bindings[52], (ViewStub) bindings[8], (ViewStub) bindings[38], (ShapeableImageView) bindings[30], (ShapeableImageView) bindings[28], (ShapeableImageView) bindings[26], (CylaRaRedPacketEntryView) bindings[39], (CylaRaRedPacketSendAnimationView) bindings[40], (ShapeableImageView) bindings[14], (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[0], (RecyclerView) bindings[37], (AppCompatImageView) bindings[53], (View) bindings[10], (AppCompatImageView) bindings[69], (AppCompatTextView) bindings[70], (AppCompatImageView) bindings[34], (TreasureBoxCrownView) bindings[56], (TreasureBoxEntryView) bindings[55], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[3], (View) bindings[19]);
        // All bits start set until invalidateAll, two lines below, narrows them to bit 1.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // The tagged views, slots 0, 1, 2, 4, 5 and 6 (inputET and messageUnreadTV included), only
        // needed their tags for mapping, so the tags are reset to null. Slot 3 keeps its tag.
        this.inputET.setTag(null);
        this.messageUnreadTV.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Stores this binding on the root view, so that a lookup of the binding from that root
        // returns this object.
        setRootTag(root);
        // Marks the backgrounds dirty and requests the first bind pass, so styling happens without
        // any caller action.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // The lock pairs with the one in executeBindings. A call that arrives after a pass has
        // taken its snapshot sets the bit again, and another pass paints once more.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings later, rather than painting immediately on the
        // calling thread.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Any id is accepted and ignored, so setting a variable
        // never causes a rebind.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so change callbacks never request a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so the work below runs on a private
        // snapshot and new invalidations are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll and also by the constructor's -1L, so this branch runs on
        // the first pass and after every invalidation.
        if ((dirtyFlags & 1) != 0) {
            // Each background color is resolved from a color resource against the view itself, so
            // it follows the view's current theme and configuration at bind time.
            ShapeStyler.setShapeBackground(this.bottomCL, ViewDataBinding.getColorFromResource(this.bottomCL, R.color.Navy001), 0, 0.0f, 0.0f, 16.0f, 0.0f, 16.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.inputET, ViewDataBinding.getColorFromResource(this.inputET, R.color.Navy100), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.messageUnreadTV, ViewDataBinding.getColorFromResource(this.messageUnreadTV, R.color.Red600), ViewDataBinding.getColorFromResource(this.messageUnreadTV, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            // The fill color here is passed as a literal int rather than looked up from a
            // resource, so it does not change with resources.
            ShapeStyler.setShapeBackground(this.tvOnlineCount, -1930204161, 0, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.closeTV, ViewDataBinding.getColorFromResource(this.closeTV, R.color.Black_35), 0, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            // switchToFloatTV gets the same arguments as messageUnreadTV: Red600 and Navy001
            // colors and the same 1.0f and 100.0f values.
            ShapeStyler.setShapeBackground(this.switchToFloatTV, ViewDataBinding.getColorFromResource(this.switchToFloatTV, R.color.Red600), ViewDataBinding.getColorFromResource(this.switchToFloatTV, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
}

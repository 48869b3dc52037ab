/*
 * Wires the CylaRa gift board layout to its binding and applies the one variable, the mic user
 * adapter. Construction maps 24 slots by id, passes 19 of them to the base, keeps slot 1 as
 * dimView, clears five tags and calls invalidateAll. Two dirty bits drive executeBindings. Bit
 * 0x02, set by invalidateAll, restyles three backgrounds and reapplies the adapter; bit 0x01, set
 * by setMicUserAdapter, only reapplies the adapter. dirtyFlags is read and written under the
 * instance lock, while the views are changed outside it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.fragment.CylaRaGiftBoardMicUserAdapter;
import os.social.android.task.combo_gift.GiftContinueSendView;
import os.social.tablayout.OSSlidingTabLayout;

public class FragmentCylaRaGiftBindingImpl extends FragmentCylaRaGiftBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is a slot in the 24-entry array. Slots 0 to 4 have no id here and are read as
        // giftLayout, dimView, toRV, numberTV and sendTV.
        viewIdMap.put(R.id.bannerCL, 5);
        viewIdMap.put(R.id.bannerIV, 6);
        viewIdMap.put(R.id.bannerTV, 7);
        viewIdMap.put(R.id.giftCL, 8);
        viewIdMap.put(R.id.toEmptyTV, 9);
        viewIdMap.put(R.id.toCL, 10);
        viewIdMap.put(R.id.toTV, 11);
        viewIdMap.put(R.id.toAvatarIV, 12);
        viewIdMap.put(R.id.toMicIV, 13);
        viewIdMap.put(R.id.toNicknameTV, 14);
        viewIdMap.put(R.id.allMicIV, 15);
        viewIdMap.put(R.id.giftKnapsackSTL, 16);
        viewIdMap.put(R.id.giftKnapsackVP, 17);
        viewIdMap.put(R.id.operationCL, 18);
        viewIdMap.put(R.id.balanceTV, 19);
        viewIdMap.put(R.id.chargeTV, 20);
        viewIdMap.put(R.id.sendGroup, 21);
        viewIdMap.put(R.id.numberIV, 22);
        viewIdMap.put(R.id.continueSendButton, 23);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x02
     * before any rebind runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Taken from slot 1, which has no id in viewIdMap. executeBindings gives it a shape
     * background.
     */
    @NonNull
    public final View dimView;

    public FragmentCylaRaGiftBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // 24 is one past the highest index in viewIdMap, 23. This constructor takes the view
        // before the component, the reverse of the private constructor it delegates to.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base binding.
    private FragmentCylaRaGiftBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order must match the base constructor's parameters, not its field order.
        // For example, slot 5 (R.id.bannerCL) is the third view argument, ahead of bannerIV from
        // slot 6.
        super(
            component,
            view,
            (ImageView) bindings[15],
            (TextView) bindings[19],
            (ConstraintLayout) bindings[5],
            (ImageView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[20],
            (GiftContinueSendView) bindings[23],
            (OSSlidingTabLayout) bindings[16],
            (ViewPager2) bindings[17],
            (TextView) bindings[3],
            (ConstraintLayout) bindings[0],
            (Group) bindings[21],
            (TextView) bindings[4],
            (ImageView) bindings[12],
            (ConstraintLayout) bindings[10],
            (TextView) bindings[9],
            (ImageView) bindings[13],
            (TextView) bindings[14],
            (RecyclerView) bindings[2]);
        this.dimView = (View) bindings[1];
        // Clears the tags on the five views read from slots 0 to 4 once they are captured.
        this.dimView.setTag(null);
        this.numberTV.setTag(null);
        this.giftLayout.setTag(null);
        this.sendTV.setTag(null);
        this.toRV.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 0x02 and schedules the first rebind. That rebind styles the
        // backgrounds and sets toRV's adapter, which stays null until setMicUserAdapter is called.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldChange) {
        return false;
    }

    @Override
    public final void setMicUserAdapter(@Nullable CylaRaGiftBoardMicUserAdapter adapter) {
        // The adapter is stored before the bit is set, so the rebind that the bit triggers reads
        // the new adapter.
        this.micUserAdapter = adapter;
        synchronized (this) {
            // OR keeps any pending 0x02 from invalidateAll. For example, 0x02 | 0x01 = 0x03, and
            // the next executeBindings both restyles and sets the adapter.
            dirtyFlags |= 0x01L;
        }
        // 7 is the same id that setVariable routes to this setter, so property listeners and
        // setVariable use one id for the adapter.
        notifyPropertyChanged(7);
        // The adapter is not set on toRV here. The RecyclerView receives it only when the
        // scheduled executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setMicUserAdapter call
            // during this pass therefore sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags0 = dirtyFlags;
            dirtyFlags = 0x00000000;
        }

        // Read once, after the flags are taken. An adapter set after this line marks the binding
        // dirty again and is applied in the next pass.
        final CylaRaGiftBoardMicUserAdapter micUserAdapter0 = micUserAdapter;

        final long flag0Temp = 0x02L & dirtyFlags0;
        // 0x03 masks both bits. setMicUserAdapter alone (0x01) gives flag0Temp 0 and flag1Temp 1,
        // so only the adapter is set. invalidateAll alone (0x02) makes both values nonzero.
        final long flag1Temp = 0x03L & dirtyFlags0;
        // Backgrounds are only styled on a full rebind.
        if (flag0Temp != 0L) {
            ShapeStyler.setShapeBackground(dimView, null, -6001665, 2.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(numberTV, null, -10861453, 1.0f, 0.0f, 8.0f, 8.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(sendTV, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 8.0f, 8.0f, -1347585, -14935809, 6, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
        if (flag1Temp != 0L) {
            // A null adapter empties the list, since RecyclerView.setAdapter accepts null.
            this.toRV.setAdapter(micUserAdapter0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed. 0x02 alone also passes the 0x03 mask, so the
            // adapter is reapplied along with the backgrounds.
            dirtyFlags = 0x0000000000000002L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableObj) {
        // Any other id returns false and leaves the binding unchanged. null passes through to the
        // setter, and a value of another type throws ClassCastException.
        if (7 == variableId) {
            this.setMicUserAdapter((CylaRaGiftBoardMicUserAdapter) variableObj);
            return true;
        }
        return false;
    }
}

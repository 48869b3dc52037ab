/*
 * Plays a gift animation that sends one copy of the icon from an anchor view to each target seat.
 * The gift overlay is cleared first. Each seat pair (x first, y second) then gets its own image,
 * an AnimatorSet added to the activity's activeGiftIds, and an end listener that receives the seat
 * index, the whole list and the binding. Each set pulses the icon in place, flies and shrinks it
 * toward its seat with an 80 ms stagger per index, and then fades it out.
 */
package app.cylara.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import os.social.android.cylara.activity.CylaRaActivity;
import os.social.android.databinding.ActivityCylaRaBinding;
import os.social.android.utils.DisplayUtils;

public final class SeatFlyAnimation implements kotlin.jvm.functions.Function0<Object> {
    public final CylaRaActivity activity;
    /**
     * Raw list of Pair values. Both components must be Numbers, or invoke fails with a
     * ClassCastException.
     */
    public final ArrayList seats;
    public final ActivityCylaRaBinding binding;
    public final Drawable icon;
    public final View anchor;
    public final float startY;
    /**
     * Two-element offset array: index 0 is subtracted from each target x and index 1 from each
     * target y.
     */
    public final int[] offsets;
    public final float startX;

    public SeatFlyAnimation(CylaRaActivity cylaRaActivity, ArrayList arrayList, Drawable drawable, View view, float startY, int[] offsets, float startX, ActivityCylaRaBinding activityCylaRaBinding) {
        this.activity = cylaRaActivity;
        this.seats = arrayList;
        this.icon = drawable;
        this.anchor = view;
        this.startY = startY;
        this.offsets = offsets;
        this.startX = startX;
        this.binding = activityCylaRaBinding;
    }

    @Override
    public final Object invoke() {
        CylaRaActivity cylaRaActivity = this.activity;
        cylaRaActivity.getBinding().giftVisualFL.removeAllViews();
        ArrayList arrayList = this.seats;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // This is Kotlin's standard overflow check on the running index. It throws only after
            // more than Integer.MAX_VALUE elements.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) next;
            ImageView view = this.activity.addFlyingImage(this.anchor, this.icon);
            AnimatorSet animatorSet = new AnimatorSet();
            // The set is added to activeGiftIds before it starts, so it is tracked from its first
            // frame.
            cylaRaActivity.activeGiftIds.add(animatorSet);
            animatorSet.addListener(new GiftAnimatorEndListener(this.activity, animatorSet, index, arrayList, this.binding));
            float floatValue = ((Number) pair.getSecond()).floatValue() - this.offsets[1];
            View view2 = this.anchor;
            // Example for the end translationY: seat y 900, offsets[1] 100 and anchor height 60
            // give 900-100-30 = 770. Subtracting half of 58 dp at density 2 (116/2 = 58) leaves
            // 712.
            float f = floatValue - (view2.getHeight() / 2);
            int dpToPx = DisplayUtils.dpToPx(58) / 2;
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, this.startY, f - dpToPx);
            // X is corrected by half the anchor height with no dp term; the 58 dp half only shifts
            // y.
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, this.startX, ((Number) pair.getFirst()).floatValue() - this.offsets[0] - (view2.getHeight() / 2));
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.5f);
            ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.5f);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
            // Seat n starts its flight n×80 ms after its pulse ends. With 3 seats, the flights
            // begin 0, 80 and 160 ms after the 200 ms pulse.
            animatorSet2.setStartDelay(index * 80L);
            animatorSet2.setDuration(400L);
            ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.5f, 1.0f);
            ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.5f, 1.0f);
            // Holding translation at the start values during the pulse keeps the icon on the
            // anchor while it scales 1 → 1.5 → 1.
            ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, this.startY, this.startY);
            ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, this.startX, this.startX);
            AnimatorSet animatorSet3 = new AnimatorSet();
            animatorSet3.playTogether(ofFloat5, ofFloat6, ofFloat8, ofFloat7);
            animatorSet3.setDuration(200L);
            ObjectAnimator ofFloat9 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
            ofFloat9.setDuration(200L);
            // The fade delay shrinks as the index grows, so the fade start is 200+80i+400+80(n−i)
            // = 600+80n ms for every icon. With 3 seats, all fades begin together at 840 ms.
            ofFloat9.setStartDelay((arrayList.size() - index) * 80L);
            // playSequentially runs the pulse, then the flight, then the fade. Each child's start
            // delay is counted from the end of the previous child.
            animatorSet.playSequentially(animatorSet3, animatorSet2, ofFloat9);
            animatorSet.start();
            index = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}

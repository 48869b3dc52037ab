/*
 * Typed view references for the treasure box entry widget, whose merge layout is inflated into a
 * TreasureBoxEntryView so that view itself is the binding root. bind takes that entry view, looks
 * up the inner layout, three images, a CylaRaLottieView, a progress bar and two text views by id,
 * and passes them to the constructor in parameter order.
 */
package os.social.android.databinding;

import os.social.android.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.task.treasure_box.TreasureBoxEntryView;
import os.social.android.widget.lottie.CylaRaLottieView;

public final class LayoutEntryTreasureBoxBinding implements ViewBinding {
    @NonNull
    public final TreasureBoxEntryView entryView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final CylaRaLottieView lottieView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public LayoutEntryTreasureBoxBinding(@NonNull TreasureBoxEntryView entryView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage,
            @NonNull CylaRaLottieView lottieView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.entryView = entryView;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the entry view, not rootLayout, because the merge layout's children live
        // directly inside it.
        return entryView;
    }

    /** The entry view inflated this merge layout into itself. */
    @NonNull
    public static LayoutEntryTreasureBoxBinding bind(@NonNull View rootView) {
        // rootView must be a TreasureBoxEntryView or the cast throws ClassCastException.
        // findViewById searches rootView and its descendants, and no result is checked for null
        // here, so every id has to be present in the inflated layout for the fields to be
        // non-null.
        return new LayoutEntryTreasureBoxBinding((TreasureBoxEntryView) rootView, rootView.findViewById(R.id.rootLayout),
                rootView.findViewById(R.id.firstImage), rootView.findViewById(R.id.secondImage), rootView.findViewById(R.id.thirdImage),
                rootView.findViewById(R.id.lottieView), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.firstText),
                rootView.findViewById(R.id.secondText));
    }
}

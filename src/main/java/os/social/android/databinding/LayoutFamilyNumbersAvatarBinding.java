/*
 * Binds the three avatar image views of the family numbers layout under a ConstraintLayout root.
 * bind looks up each id in order, fails fast with a NullPointerException naming the first absent
 * id, and otherwise casts the found views into the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

public final class LayoutFamilyNumbersAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView oneIv;
    @NonNull
    public final AppCompatImageView twoIv;
    @NonNull
    public final AppCompatImageView threeIv;

    public LayoutFamilyNumbersAvatarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView oneIv, @NonNull AppCompatImageView twoIv, @NonNull AppCompatImageView threeIv) {
        this.rootLayout = root;
        this.oneIv = oneIv;
        this.twoIv = twoIv;
        this.threeIv = threeIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFamilyNumbersAvatarBinding bind(@NonNull View rootView) {
        // The order of this array fixes the slots: views[0] is oneIv, views[1] twoIv and views[2]
        // threeIv.
        int[] ids = {R.id.oneIv, R.id.twoIv, R.id.threeIv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name, so if only twoIv is
                // absent the loop stops at i = 1 and the message ends with id/twoIv.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutFamilyNumbersAvatarBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0],
                (AppCompatImageView) views[1], (AppCompatImageView) views[2]);
    }

}

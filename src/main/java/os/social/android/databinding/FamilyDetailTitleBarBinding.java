package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyDetailTitleBar;

/**
 * Plain view binding for the family detail title bar. All six views are supplied at construction
 * and never change afterwards.
 */
public final class FamilyDetailTitleBarBinding implements ViewBinding {

    @NonNull
    public final FamilyDetailTitleBar rootView;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final ImageView shareIcon;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final ImageView moreIcon;
    
    @NonNull
    public final TextView titleText;

    public FamilyDetailTitleBarBinding(@NonNull FamilyDetailTitleBar rootView, @NonNull ImageView backIcon, @NonNull ImageView shareIcon, @NonNull View divider, @NonNull ImageView moreIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.divider = divider;
        this.moreIcon = moreIcon;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the FamilyDetailTitleBar passed in, not a wrapper around it.
        return rootView;
    }
}

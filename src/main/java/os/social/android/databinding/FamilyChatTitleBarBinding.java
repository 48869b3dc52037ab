package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilyChatTitleBar;

/**
 * Plain view binding for the family chat title bar. Fields are fixed at construction and nothing
 * is rebound or observed.
 */
public final class FamilyChatTitleBarBinding implements ViewBinding {

    @NonNull
    public final FamilyChatTitleBar rootView;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView actionText;

    public FamilyChatTitleBarBinding(@NonNull FamilyChatTitleBar rootView, @NonNull ShapeableImageView avatarImage, @NonNull TextView titleText, @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the FamilyChatTitleBar itself, so attaching getRoot() to a parent attaches
        // the whole bar.
        return rootView;
    }
}

package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.FamilyNumbersAvatarView;

/**
 * Data binding of a received family invite message item.
 */
public abstract class ChatItemMessageFamilyInviteReceivedBinding extends ViewDataBinding {
    /**
     * No observable local fields are tracked. This must stay equal to the 0 given to the
     * superclass.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The view object representing to the avatar image.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * The view object representing to the content layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The view object representing to the country text.
     */
    @NonNull
    public final AppCompatTextView countryText;

    /**
     * The view object representing to the family cover image.
     */
    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * The view object representing to the family name text.
     */
    @NonNull
    public final AppCompatTextView familyNameText;

    /**
     * The view object representing to the gender text.
     */
    @NonNull
    public final AppCompatTextView genderText;

    /**
     * The view object representing to the line.
     */
    @NonNull
    public final View lineView;

    /**
     * The view object representing to the join text.
     */
    @NonNull
    public final AppCompatTextView joinText;

    /**
     * The view object representing to the members' avatars.
     */
    @NonNull
    public final FamilyNumbersAvatarView numbersAvatar;

    /**
     * Four parameters share the AppCompatTextView type (country, family name, gender, join). A
     * wrong order still compiles and puts text into the wrong view.
     */
    public ChatItemMessageFamilyInviteReceivedBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView avatarImage, ConstraintLayout contentLayout, AppCompatTextView countryText, ShapeableImageView coverImage, AppCompatTextView familyNameText, AppCompatTextView genderText, View lineView, AppCompatTextView joinText, FamilyNumbersAvatarView numbersAvatar) {
        // 0 is the observable local field count.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.countryText = countryText;
        this.coverImage = coverImage;
        this.familyNameText = familyNameText;
        this.genderText = genderText;
        this.lineView = lineView;
        this.joinText = joinText;
        this.numbersAvatar = numbersAvatar;
    }
}

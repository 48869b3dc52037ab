package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingAboutBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final LateralItemView agreementItem;
    @NonNull
    public final LateralItemView privacyItem;
    @NonNull
    public final LateralItemView conventionItem;
    @NonNull
    public final LateralItemView versionItem;
    @NonNull
    public final View cardView;

    /**
     * The four LateralItemView arguments share a type, so passing them in another order compiles
     * and silently swaps the items. cardView and the root are both View.
     */
    public ActivitySettingAboutBinding(DataBindingComponent _bindingComponent, View _root
        , ShapeableImageView logoImage
        , LateralItemView agreementItem
        , LateralItemView privacyItem
        , LateralItemView conventionItem
        , LateralItemView versionItem
        , View cardView) {
        // 0 observed fields, so nothing here is tracked for changes.
        super((Object) _bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.agreementItem = agreementItem;
        this.privacyItem = privacyItem;
        this.conventionItem = conventionItem;
        this.versionItem = versionItem;
        this.cardView = cardView;
    }
}

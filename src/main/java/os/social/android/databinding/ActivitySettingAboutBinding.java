/*
 * Declares the about-settings screen's bound views as final fields: a logo image, four item rows
 * and a status bar. The constructor sets each once from the views the subclass maps, and
 * ViewDataBinding supplies the rebind machinery around them.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingAboutBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView ivLogo;
    @NonNull
    public final LateralItemView partAgreement;
    @NonNull
    public final LateralItemView partConvention;
    @NonNull
    public final LateralItemView partPrivacy;
    @NonNull
    public final LateralItemView partVersion;
    @NonNull
    public final View statusBar;

    /**
     * The four LateralItemView arguments share a type, so passing them in another order compiles
     * and silently swaps the items. statusBar and the root are both View.
     */
    public ActivitySettingAboutBinding(DataBindingComponent _bindingComponent, View _root
        , ShapeableImageView ivLogo
        , LateralItemView partAgreement
        , LateralItemView partConvention
        , LateralItemView partPrivacy
        , LateralItemView partVersion
        , View statusBar) {
        // The 0 means ViewDataBinding tracks no observable local fields for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.ivLogo = ivLogo;
        this.partAgreement = partAgreement;
        this.partConvention = partConvention;
        this.partPrivacy = partPrivacy;
        this.partVersion = partVersion;
        this.statusBar = statusBar;
    }
}

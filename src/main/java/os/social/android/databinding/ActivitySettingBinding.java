/*
 * Declares the settings screen's bound views as final fields: a logout button, six item rows and a
 * status bar. Each is set once from the views the subclass maps, and ViewDataBinding supplies the
 * rebind machinery around them.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLogout;
    @NonNull
    public final LateralItemView partAbout;
    @NonNull
    public final LateralItemView partBlacklist;
    @NonNull
    public final LateralItemView partLanguage;
    @NonNull
    public final LateralItemView partNotice;
    @NonNull
    public final LateralItemView partSecurity;
    @NonNull
    public final LateralItemView partVersion;
    @NonNull
    public final View statusBar;

    /**
     * Arguments in the order DataBinderMapperImpl passes them (the rows by id name).
     */
    public ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton btnLogout
        , LateralItemView partAbout
        , LateralItemView partBlacklist
        , LateralItemView partLanguage
        , LateralItemView partNotice
        , LateralItemView partSecurity
        , LateralItemView partVersion
        , View statusBar) {
        // Six LateralItemView parameters sit in a row, so swapped arguments compile and put rows
        // in the wrong fields. The 0 means no observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.btnLogout = btnLogout;
        this.partAbout = partAbout;
        this.partBlacklist = partBlacklist;
        this.partLanguage = partLanguage;
        this.partNotice = partNotice;
        this.partSecurity = partSecurity;
        this.partVersion = partVersion;
        this.statusBar = statusBar;
    }
}

package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton logoutButton;
    @NonNull
    public final LateralItemView languageItem;
    @NonNull
    public final LateralItemView securityItem;
    @NonNull
    public final LateralItemView noticeItem;
    @NonNull
    public final LateralItemView blacklistItem;
    @NonNull
    public final LateralItemView versionItem;
    @NonNull
    public final LateralItemView aboutItem;
    @NonNull
    public final View cardView;

    /**
     * The six LateralItemView arguments share one type. A reordering compiles and binds each item
     * field to the wrong row.
     */
    public ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton logoutButton
        , LateralItemView languageItem
        , LateralItemView securityItem
        , LateralItemView noticeItem
        , LateralItemView blacklistItem
        , LateralItemView versionItem
        , LateralItemView aboutItem
        , View cardView) {
        // 0 observed fields, so onFieldChange is never driven by this binding.
        super((Object) _bindingComponent, _root, 0);
        this.logoutButton = logoutButton;
        this.languageItem = languageItem;
        this.securityItem = securityItem;
        this.noticeItem = noticeItem;
        this.blacklistItem = blacklistItem;
        this.versionItem = versionItem;
        this.aboutItem = aboutItem;
        this.cardView = cardView;
    }
}

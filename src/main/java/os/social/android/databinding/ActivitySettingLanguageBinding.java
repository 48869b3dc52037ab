/*
 * Declares the language-setting screen binding, which exposes the status bar view and one bindable
 * adapter variable. The concrete subclass implements setAdapter to store the adapter and push it
 * into its list view on the next rebind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.setting.activity.LanguageAdapter;

public abstract class ActivitySettingLanguageBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings. Write it through setAdapter so a rebind is
     * scheduled, because assigning the field directly marks nothing dirty.
     */
    @Bindable
    public LanguageAdapter adapter;
    @NonNull
    public final View statusBar;

    public ActivitySettingLanguageBinding(DataBindingComponent bindingComponent, View root_,
                                             View statusBar) {
        super((Object) bindingComponent, root_, 0);
        this.statusBar = statusBar;
    }

    public abstract void setAdapter(@Nullable LanguageAdapter adapter);
}

/*
 * Declares the profile mute dialog binding with a cancel text view, divider, background view and
 * mute list, built from the family_dialog_profile_mute layout. inflate creates the tree without
 * attaching, adds it to the parent only when requested and a parent exists, and bind wraps the
 * view in FamilyDialogProfileMuteBindingImpl with a null component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FamilyDialogProfileMuteBinding extends ViewDataBinding {

    /**
     * Observed field count handed to the base; zero, so nothing is watched.
     */
    public static final int flags = 0;

    @NonNull
    public final  TextView cancelTv;
    
    @NonNull
    public final  View divider;
    
    @NonNull
    public final  View backgroundView;
    
    @NonNull
    public final  RecyclerView muteList;

    public FamilyDialogProfileMuteBinding(DataBindingComponent _bindingComponent, View _root, TextView cancelTv, View divider, View backgroundView, RecyclerView muteList) {
        super((Object) _bindingComponent, _root, flags);
        this.cancelTv = cancelTv;
        this.divider = divider;
        this.backgroundView = backgroundView;
        this.muteList = muteList;
    }

  @NonNull
  public static FamilyDialogProfileMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the dialog root.
    View view = inflater.inflate(R.layout.family_dialog_profile_mute, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyDialogProfileMuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogProfileMuteBinding bind(@NonNull View view) {
    return new FamilyDialogProfileMuteBindingImpl(view, null);
  }
}

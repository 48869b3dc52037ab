/*
 * Declares the mention dialog binding with a close icon, divider, overlay view and RecyclerView,
 * and builds it from the family_dialog_mention layout. inflate creates the tree unattached, adds
 * it to the parent only when asked and a parent exists, and bind wraps the view in
 * FamilyDialogMentionBindingImpl with a null component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FamilyDialogMentionBinding extends ViewDataBinding {

    /**
     * The observed field count passed to the base; zero means no fields are watched.
     */
    public static final int flags = 0;

    @NonNull
    public final  ImageView closeIv;
    
    @NonNull
    public final  View divider;
    
    @NonNull
    public final  View overlayView;
    
    @NonNull
    public final  RecyclerView recyclerView;

    public FamilyDialogMentionBinding(DataBindingComponent _bindingComponent, View _root, ImageView closeIv, View divider, View overlayView, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, flags);
        this.closeIv = closeIv;
        this.divider = divider;
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static FamilyDialogMentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so bind receives the dialog root, not the parent.
    View view = inflater.inflate(R.layout.family_dialog_mention, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyDialogMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogMentionBinding bind(@NonNull View view) {
    return new FamilyDialogMentionBindingImpl(view, null);
  }
}

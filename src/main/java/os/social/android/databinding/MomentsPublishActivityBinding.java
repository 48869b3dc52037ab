/*
 * Declares the typed views of the moments publish screen and its one bindable variable, the list
 * adapter. A subclass supplies setAdapter, and inflate returns whichever implementation
 * DataBindingUtil builds for the moments_publish_activity layout. The constructor stores each view
 * once, so the view fields stay fixed for the binding's life while mAdapter changes through
 * setAdapter.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.moments.publish.MomentsPublishAdapter;
import os.social.android.moments.widget.MomentsIconTextView;

public abstract class MomentsPublishActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBottomPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final MomentsIconTextView iconTextPublish;

    @NonNull
    public final MomentsIconTextView ivBack;

    @NonNull
    public final ImageView ivVideoEntry;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvCenterTitle;

    @NonNull
    public final View viewBackground;

    /**
     * Written by setAdapter in the subclass and read by its executeBindings; null until it is
     * first set.
     */
    @Bindable
    public MomentsPublishAdapter mAdapter;
    public MomentsPublishActivityBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout clBottomPanel, ConstraintLayout contentLayout, EditText etInput, MomentsIconTextView iconTextPublish, MomentsIconTextView ivBack, ImageView ivVideoEntry, ImageView imageView, RecyclerView recyclerView, View statusBar, TextView tvCenterTitle, View viewBackground) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no field listener
        // is registered for this layout.
        super((Object) bindingComponent, root, 0);
        this.clBottomPanel = clBottomPanel;
        this.contentLayout = contentLayout;
        this.etInput = etInput;
        this.iconTextPublish = iconTextPublish;
        this.ivBack = ivBack;
        this.ivVideoEntry = ivVideoEntry;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvCenterTitle = tvCenterTitle;
        this.viewBackground = viewBackground;
    }
    public abstract void setAdapter(@Nullable MomentsPublishAdapter adapter);

  @Nullable
  public MomentsPublishAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static MomentsPublishActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate inflates the layout and returns the binding created for it; with
    // attachToRoot false, root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.moments_publish_activity, root, attachToRoot);
  }
}

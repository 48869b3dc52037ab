/*
 * An abstract binding for a video feed row. It holds six views in final fields and provides a
 * static inflate helper that builds the row from the video_feeds_item layout through
 * DataBindingUtil. The binding that inflate returns has its fields pointing into the newly
 * inflated tree.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class VideoFeedsItemBinding extends ViewDataBinding {

    /**
     * 0 observable fields, the same count passed to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final FrameLayout containerFL;

    @NonNull
    public final View dividerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public VideoFeedsItemBinding(DataBindingComponent bindingComponent, View root,
        ImageView ivCall,
        ShapeableImageView ivCover,
        TextView tvCountry,
        TextView titleTV,
        FrameLayout containerFL,
        View dividerView
    ) {
        // The 0 local fields mean nothing in the row is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.ivCall = ivCall;
        this.ivCover = ivCover;
        this.tvCountry = tvCountry;
        this.titleTV = titleTV;
        this.containerFL = containerFL;
        this.dividerView = dividerView;
    }

  /**
   * DataBindingUtil.inflate's generic return type lets the result be returned as a
   * VideoFeedsItemBinding. With attachToRoot false, the inflated view is not added to root, and
   * root only supplies layout params, as LayoutInflater does. root may be null.
   */
  @NonNull
  public static VideoFeedsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.video_feeds_item, root, attachToRoot);
  }
}

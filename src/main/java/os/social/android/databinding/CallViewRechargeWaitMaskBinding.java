/*
 * Binds the recharge wait mask layout, which has a mask image and a CallRechargeWaitTextView under
 * a CallRechargeWaitMaskView root. inflate adds the layout's views to the given parent, and bind
 * then finds both children by id and treats the view it is given as the root. The lookups run
 * maskImage first and waitTextView second, so when both are missing the exception names maskImage.
 * The parent given to inflate must be a CallRechargeWaitMaskView, or the cast in bind throws.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import androidx.viewbinding.ViewBinding;

import os.social.android.line.view.CallRechargeWaitMaskView;
import os.social.android.line.view.CallRechargeWaitTextView;

/**
 * View binding whose root is a {@link CallRechargeWaitMaskView}.
 */
public final class CallViewRechargeWaitMaskBinding implements ViewBinding {
    /**
     * The root view object.
     */
    @NonNull
    public final CallRechargeWaitMaskView rootView;

    /**
     * The view object representing to mask image.
     */
    @NonNull
    public final ImageView maskImage;

    /**
     * The view object representing to wait text.
     */
    @NonNull
    public final CallRechargeWaitTextView waitTextView;

    /**
     * Stores the references without any lookup or check; bind is the path that checks the views
     * are present.
     */
    public CallViewRechargeWaitMaskBinding(@NonNull CallRechargeWaitMaskView rootView, @NonNull ImageView maskImage, @NonNull CallRechargeWaitTextView waitTextView) {
        this.rootView = rootView;
        this.maskImage = maskImage;
        this.waitTextView = waitTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CallViewRechargeWaitMaskBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The views are attached to parent, and parent then becomes the binding's root.
        inflater.inflate(R.layout.call_view_recharge_wait_mask, parent);
        return bind(parent);
    }

    @NonNull
    public static CallViewRechargeWaitMaskBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when no view has the id.
        ImageView maskImage = ViewBindings.findChildViewById(rootView, R.id.maskImage);
        if (maskImage == null) throw new NullPointerException("Missing required view with ID: maskImage");
        // The result is cast to CallRechargeWaitTextView by type inference, so a view with this id
        // of another type throws ClassCastException here.
        CallRechargeWaitTextView waitTextView = ViewBindings.findChildViewById(rootView, R.id.waitTextView);
        if (waitTextView == null) throw new NullPointerException("Missing required view with ID: waitTextView");
        // Throws ClassCastException unless rootView is a CallRechargeWaitMaskView.
        return new CallViewRechargeWaitMaskBinding((CallRechargeWaitMaskView) rootView, maskImage, waitTextView);
    }
}

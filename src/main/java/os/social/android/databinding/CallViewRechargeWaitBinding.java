/*
 * Holds the one text view of the recharge wait layout, with a CallRechargeWaitView as root.
 * inflate adds the layout's views to the given parent and then calls bind on that same parent.
 * bind looks the text view up by id and casts the view it is given to the root type, so the parent
 * passed to inflate must itself be a CallRechargeWaitView.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import androidx.viewbinding.ViewBinding;

import os.social.android.line.view.CallRechargeWaitView;

/**
 * View binding whose root is a {@link CallRechargeWaitView}.
 */
public final class CallViewRechargeWaitBinding implements ViewBinding {
    /**
     * The root view object.
     */
    @NonNull
    public final CallRechargeWaitView rootView;

    /**
     * The view object representing to wait text.
     */
    @NonNull
    public final TextView waitText;

    /**
     * Only stores the references and checks nothing, so a caller other than bind must pass views
     * already matched to the layout.
     */
    public CallViewRechargeWaitBinding(@NonNull CallRechargeWaitView rootView, @NonNull TextView waitText) {
        this.rootView = rootView;
        this.waitText = waitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CallViewRechargeWaitBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null root with no attach flag means the inflated views are added to parent;
        // binding parent rather than a new view makes parent the root.
        inflater.inflate(R.layout.call_view_recharge_wait, parent);
        return bind(parent);
    }

    @NonNull
    public static CallViewRechargeWaitBinding bind(@NonNull View rootView) {
        TextView waitText = ViewBindings.findChildViewById(rootView, R.id.waitText);
        // Fails at once with an error that names the id when the layout lacks waitText, rather
        // than returning a binding with a null field.
        if (waitText == null) throw new NullPointerException("Missing required view with ID: waitText");
        // Throws ClassCastException if rootView is not a CallRechargeWaitView.
        return new CallViewRechargeWaitBinding((CallRechargeWaitView) rootView, waitText);
    }
}

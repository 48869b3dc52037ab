/*
 * Inflates the nearby list's empty-state layout into a given container and returns a binding whose
 * root is that container and whose one field is the location button found inside it.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;

/**
 * Binding of the nearby list's empty view (a merge layout): the button that asks for location.
 */
public final class HomeViewLocationEmptyBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView locationOpenTv;

    private HomeViewLocationEmptyBinding(@NonNull ViewGroup rootView, @NonNull TextView locationOpenTv) {
        this.rootView = rootView;
        this.locationOpenTv = locationOpenTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeViewLocationEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.home_view_location_empty, parent);
        // The button is looked up on parent after inflation, so parent must be the container the
        // layout was just added to.
        return new HomeViewLocationEmptyBinding(parent, parent.findViewById(R.id.locationOpenTv));
    }
}

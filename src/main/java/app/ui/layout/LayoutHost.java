/*
 * Gives access to the view group a component lays out into.
 */
package app.ui.layout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutHost {
  @NonNull
  ViewGroup getLayout();
}

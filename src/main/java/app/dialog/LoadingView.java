/*
 * Adds a full-size FrameLayout to the session detail page's content layout and starts it hidden.
 * hideAll resets the optional status text and button when they exist, then hides the container.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import page.SessionDetailRepositoryServer;

public final class LoadingView {

  public final Activity activity;
  public final FrameLayout container;
  public TextView statusText;
  public Button button;
  public ProgressBar progressBar;
  public Toast toast;

  public LoadingView(Activity activity, SessionDetailRepositoryServer sessionDetailRepositoryServer) {
    this.activity = activity;
    this.container = new FrameLayout(activity);
    sessionDetailRepositoryServer.contentLayout.addView(container, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    hideAll();
  }

  /**
   * statusText and button are not created in the constructor, so the null checks let hideAll run
   * before they are set. INVISIBLE keeps the views' space in the layout, unlike GONE.
   */
  public final void hideAll() {
    if (statusText != null) {
      statusText.setText("");
      statusText.setVisibility(View.INVISIBLE);
    }
    if (button != null) {
      button.setVisibility(View.INVISIBLE);
    }
    container.setVisibility(View.INVISIBLE);
  }

}

/*
 * Declares the data-binding base for the game fragment layout, holding a text view, a LinearLayout
 * and a constraint Group as final fields set through the constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.DrawableCompatTextView;

public abstract class FragmentCylaRaGameBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCompatTextView gameText;

  @NonNull
  public final LinearLayout gameViewParent;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than acting
   * as a container of its own.
   */
  @NonNull
  public final Group statePK;

  public FragmentCylaRaGameBinding(DataBindingComponent _bindingComponent, View _root,
      DrawableCompatTextView gameText, LinearLayout gameViewParent, Group statePK) {
    // The 0 means no locally observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.gameText = gameText;
    this.gameViewParent = gameViewParent;
    this.statePK = statePK;
  }
}

/*
 * Base data binding for the audio room member apply list dialog, holding its title text and
 * divider. bind fetches or creates the binding for a view through DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCylaRaMemberApplyListBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameter order is title, then divider; 0 observable fields are passed to
     * ViewDataBinding.
     */
    public DialogCylaRaMemberApplyListBinding(DataBindingComponent component, View view, AppCompatTextView titleText, View divider) {
        super((Object) component, view, 0);
        this.titleText = titleText;
        this.divider = divider;
    }

  @androidx.annotation.NonNull
  public static DialogCylaRaMemberApplyListBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return (DialogCylaRaMemberApplyListBinding) androidx.databinding.DataBindingUtil.bind(view);
  }
}

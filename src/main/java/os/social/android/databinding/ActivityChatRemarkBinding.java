/*
 * Holds the three views of the chat remark screen: the nickname label, the remark input and the
 * save button. Each is assigned once from the constructor, and the 0 passed to ViewDataBinding
 * means no observable fields are watched.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatRemarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final Button saveButton;

  public ActivityChatRemarkBinding(DataBindingComponent _bindingComponent, View _root,
      TextView nicknameText, EditText remarkEdit, Button saveButton) {
    super((Object) _bindingComponent, _root, 0);
    this.nicknameText = nicknameText;
    this.remarkEdit = remarkEdit;
    this.saveButton = saveButton;
  }
}

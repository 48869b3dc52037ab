/*
 * Concrete list row binding with no bound expressions. Its single dirty bit lets invalidateAll
 * schedule a pass that executeBindings only clears, and variables set on it are ignored.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ItemMultipleChoiseListBindingImpl extends ItemMultipleChoiseListBinding {
  /**
   * This reference is taken after the super constructor has run, so it holds the same view as
   * itemView.
   */
  public final View textView = itemView; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  static {
    sViewsWithIds = new SparseIntArray();
    // Two ids are listed with slots 1 and 2, while the constructor takes its views as arguments
    // rather than from a bindings array.
    sViewsWithIds.put(R.id.tvItem, 1);
    sViewsWithIds.put(R.id.ivSelect, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  public ItemMultipleChoiseListBindingImpl(View root, AppCompatImageView selectView,
      AppCompatTextView itemView, ConstraintLayout rootLayout, DataBindingComponent bindingComponent) {
    // Arguments pass straight through in the superclass order, root first and component last.
    super(root, selectView, itemView, rootLayout, bindingComponent);
  }

}

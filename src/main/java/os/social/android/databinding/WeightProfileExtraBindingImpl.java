package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class WeightProfileExtraBindingImpl extends WeightProfileExtraBinding {

  /**
   * Seven ids get indices 1 to 7. tvLanguage has an index but no field on the binding.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Non-zero means a rebind is pending; only 0x1 is ever set, under this instance's lock.
   */
  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.tvExpandHint, 1);
    viewIdMap.put(R.id.tvSecret, 2);
    viewIdMap.put(R.id.tvHeight, 3);
    viewIdMap.put(R.id.tvWeight, 4);
    viewIdMap.put(R.id.tvCareer, 5);
    viewIdMap.put(R.id.tvEducation, 6);
    viewIdMap.put(R.id.tvLanguage, 7);
  }

  public WeightProfileExtraBindingImpl(DataBindingComponent bindingComponent, View root,
      AppCompatTextView expandHintText, AppCompatTextView secretText, AppCompatTextView heightText,
      AppCompatTextView weightText, AppCompatTextView careerText,
      AppCompatTextView educationText) {
    super(bindingComponent, root, expandHintText, secretText, heightText, weightText, careerText, educationText );
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the lock used by invalidateAll and executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Set before requestRebind so hasPendingBindings is true until executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the only work; no view is updated.
      this.dirtyFlags = 0;
    }
  }

}

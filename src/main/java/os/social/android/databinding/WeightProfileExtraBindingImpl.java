/*
 * Concrete binding for the extra profile section. Its public two-argument constructor maps the
 * inflated tree into an eight-slot array, and the private constructor passes slots 1 to 7 in order
 * to the seven-text-view constructor. The root's tag is then cleared and replaced by the binding
 * before invalidateAll requests a rebind. The only state is the dirty flag, guarded by the
 * instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class WeightProfileExtraBindingImpl extends WeightProfileExtraBinding {

  /**
   * Seven ids get indices 1 to 7, one per field.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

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
      AppCompatTextView educationText, AppCompatTextView languageText) {
    super(bindingComponent, root, expandHintText, secretText, heightText, weightText, careerText, educationText, languageText);
  }

  public WeightProfileExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 is the root and slots 1 to 7 match viewIdMap; for example slot 4 holds
    // tvWeight and goes to weightText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private WeightProfileExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order equals parameter order, so reordering either the map or the superclass
    // constructor parameters requires changing this call too.
    this(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
  }

  @Override
  public final boolean hasPendingBindings() {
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
    // No observable fields exist, so no change is ever handled.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

}

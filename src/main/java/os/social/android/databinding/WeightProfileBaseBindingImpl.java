/*
 * Concrete binding for the profile block. The public two-argument constructor calls mapBindings
 * with twelve slots, and the private array constructor casts slots 1 to 11 into the view
 * constructor's parameters. Afterwards the root's tag is cleared, the binding is recorded on the
 * root, and invalidateAll schedules a rebind. The dirty flag is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;

public class WeightProfileBaseBindingImpl extends WeightProfileBaseBinding {

  /**
   * Eleven ids with indices 1 to 11. ivCopy is the vipIcon field and ivVip the vipLevelView.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Zero means no rebind is pending; invalidateAll writes 1 and executeBindings writes 0.
   */
  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.tvNickname, 1);
    viewIdMap.put(R.id.ivVip, 2);
    viewIdMap.put(R.id.ivPeopleStatus, 3);
    viewIdMap.put(R.id.wealthLevelView, 4);
    viewIdMap.put(R.id.tvAge, 5);
    viewIdMap.put(R.id.tvCountry, 6);
    viewIdMap.put(R.id.tvDistance, 7);
    viewIdMap.put(R.id.tvOnlineTime, 8);
    viewIdMap.put(R.id.tvID, 9);
    viewIdMap.put(R.id.ivCopy, 10);
    viewIdMap.put(R.id.tvIntroduction, 11);
  }

  public WeightProfileBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      AppCompatImageView vipIcon, AppCompatImageView peopleStatusIcon, VipLevelView vipLevelView,
      AppCompatTextView ageText, AppCompatTextView countryText, AppCompatTextView distanceText,
      AppCompatTextView onlineTimeText, AppCompatTextView idText, VipNickNameView nicknameView,
      AppCompatTextView introductionText, WealthLevelView wealthLevelView) {
    super(bindingComponent, root, vipIcon, peopleStatusIcon, vipLevelView, ageText, countryText, distanceText, onlineTimeText, idText, nicknameView, introductionText, wealthLevelView );
  }

  public WeightProfileBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: slot 0 is the root, which no field keeps, and slots 1 to 11 follow viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    // Runs after the delegated constructor has stored the fields, and clears the root's tag before
    // setRootTag records this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The copy icon (ivCopy) is the binding's vipIcon.
   */
  private WeightProfileBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class the layout declares for that id, or construction fails
    // with ClassCastException; for example slot 4, wealthLevelView, must be a WealthLevelView.
    this(bindingComponent, root, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3],
        (VipLevelView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
        (VipNickNameView) bindings[1], (AppCompatTextView) bindings[11], (WealthLevelView) bindings[4]);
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
    // Accepts any variable id and stores nothing.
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

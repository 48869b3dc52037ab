/*
 * Abstract data binding for an extra profile section, exposing seven text views: an expand hint, a
 * secret text, and texts for height, weight, career, education and language. The constructor
 * copies each parameter into its public field. The concrete subclass supplies the views it maps
 * from the inflated layout, in the constructor's parameter order.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeightProfileExtraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView careerText;

  @NonNull
  public final AppCompatTextView educationText;

  @NonNull
  public final AppCompatTextView expandHintText;

  @NonNull
  public final AppCompatTextView heightText;

  @NonNull
  public final AppCompatTextView secretText;

  @NonNull
  public final AppCompatTextView weightText;

  @NonNull
  public final AppCompatTextView languageText;

  /**
   * All seven parameters are AppCompatTextView; the Impl passes them by position, so their order
   * must stay in step.
   */
  public WeightProfileExtraBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView expandHintText, AppCompatTextView secretText, AppCompatTextView heightText,
      AppCompatTextView weightText, AppCompatTextView careerText, AppCompatTextView educationText,
      AppCompatTextView languageText) {
    // Zero observable local fields, so no property changes are watched.
    super(_bindingComponent, _root, 0);
    this.expandHintText = expandHintText;
    this.secretText = secretText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.careerText = careerText;
    this.educationText = educationText;
    this.languageText = languageText;
  }
}

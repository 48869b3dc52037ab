/*
 * Abstract base for the knapsack board fragment binding: it declares no view fields and passes the
 * component, root and local field count straight to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyFragmentKnapsackBoardBinding extends ViewDataBinding {
    public FamilyFragmentKnapsackBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package os.social.android.family.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import f6.e;

import kotlinx.coroutines.c_2;

import app.logging.Logger2;

import os.social.android.family.viewmodel.FamilyCreateViewModel;

import app.function.l;

/**
 * Logs the reported coins balance, then passes it to the create-family step on the activity's
 * lifecycle scope.
 */
public final class FamilyCreateCoinsListener implements l {
    public final FamilyCreateViewModel viewModel;
    public final FamilyCreateActivity activity;

    public FamilyCreateCoinsListener(FamilyCreateActivity familyCreateActivity, FamilyCreateViewModel familyCreateViewModel) {
        this.activity = familyCreateActivity;
        this.viewModel = familyCreateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Double, because null fails on unboxing.
        double d = (Double) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("create family -> coins balance: ");
        sb.append(d);
        Logger2.log(sb.toString());
        FamilyCreateActivity familyCreateActivity = this.activity;
        // This is the activity's lifecycle scope, which AndroidX cancels once the activity is
        // destroyed.
        c_2.b(LifecycleOwnerKt.getLifecycleScope(familyCreateActivity), null, null, new FamilyCreateActivity$initListener$2$1$1(d, this.viewModel, familyCreateActivity, null), 3);
        return e.a;
    }
}

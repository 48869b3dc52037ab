package os.social.android.family.activity;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import os.social.android.family.viewmodel.FamilyCreateViewModel;

/**
 * Logs the reported coins balance, then passes it to the create-family step on the activity's
 * main thread.
 */
public final class FamilyCreateCoinsListener implements Function1<Object, Object> {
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
        Logger.log("create family -> coins balance: " + d);
        FamilyCreateActivity familyCreateActivity = this.activity;
        // The confirmation touches views, so it runs on the main thread.
        familyCreateActivity.runOnUiThread(() -> familyCreateActivity.confirmCreateFamily(d, viewModel, familyCreateActivity));
        return Unit.INSTANCE;
    }
}

/*
 * One callback class that serves two view models, selected by kind. Kind 0 expects a
 * FamilyNewUserWelcomeResponse and a FamilyChatViewModel, and launches welcomeNewUserResult. Any
 * other kind expects a FamilyTransferViewModel and launches transferFamilyResult with the raw
 * value. Both paths go through launchUIWithLifecycle on the view model and return Unit.
 */
package os.social.android.family.viewmodel;

import androidx.lifecycle.ViewModel;

import os.social.android.ext.ViewModelExtKt;
import os.social.android.family.data.FamilyNewUserWelcomeResponse;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallback implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    public ViewModelCallback(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The kind must match the stored view model's actual type; otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FamilyNewUserWelcomeResponse familyNewUserWelcomeResponse = (FamilyNewUserWelcomeResponse) obj;
                FamilyChatViewModel familyChatViewModel = (FamilyChatViewModel) this.viewModel;
                ViewModelExtKt.launchUIWithLifecycle(familyChatViewModel, FamilyUiBlocksKt.welcomeNewUserResult(familyNewUserWelcomeResponse, familyChatViewModel));
                return kotlin.Unit.INSTANCE;
            default:
                FamilyTransferViewModel familyTransferViewModel = (FamilyTransferViewModel) this.viewModel;
                ViewModelExtKt.launchUIWithLifecycle(familyTransferViewModel, FamilyUiBlocksKt.transferFamilyResult(familyTransferViewModel, obj));
                return kotlin.Unit.INSTANCE;
        }
    }
}

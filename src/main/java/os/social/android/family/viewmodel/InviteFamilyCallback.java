/*
 * Bridges a one-argument callback to InviteRelationsViewModel. The value passed to invoke is
 * ignored. Instead, inviteFamilyResult built from the stored ActionCallback is launched in the
 * view model's lifecycle-bound UI scope, and Unit is returned.
 */
package os.social.android.family.viewmodel;

import app.cylara.callback.ActionCallback;

import os.social.android.ext.ViewModelExtKt;

import kotlin.jvm.functions.Function1;

public final class InviteFamilyCallback implements Function1 {
    public final ActionCallback inviteData;
    public final InviteRelationsViewModel viewModel;

    public InviteFamilyCallback(InviteRelationsViewModel inviteRelationsViewModel, ActionCallback actionCallback) {
        this.viewModel = inviteRelationsViewModel;
        this.inviteData = actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelExtKt.launchUIWithLifecycle(this.viewModel, FamilyUiBlocksKt.inviteFamilyResult(this.inviteData));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * One Function0 type serves two chat-view callbacks by switching on the int passed to the
 * constructor. Both branches read the view model and host config from the chat view when invoked
 * rather than when built, so they act on whatever state the view holds at that moment.
 */
package app.family4;

import app.family.chat.FamilyChatViewConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import os.social.android.family.view.FamilyChatView;
import os.social.android.family.viewmodel.FamilyChatViewModel;

/**
 * Kind 0 reloads the family shown by the chat view; any other kind closes the chat through its
 * host's dismiss callback (the kicked-out dialog's confirm).
 */
public final class FamilyChatAction implements Function0<Unit> {
    public final int kind;
    public final FamilyChatView chatView;

    public FamilyChatAction(FamilyChatView familyChatView, int i) {
        this.kind = i;
        this.chatView = familyChatView;
    }

    @Override
    public final Unit invoke() {
        FamilyChatView familyChatView = this.chatView;
        switch (this.kind) {
            case 0: {
                FamilyChatViewModel viewModel = familyChatView.getMViewModel();
                // If no view model is attached yet, nothing is reloaded; Unit is returned either
                // way.
                if (viewModel != null) {
                    viewModel.updateFamilyDetailInfo();
                }
                return Unit.INSTANCE;
            }
            default: {
                FamilyChatViewConfig familyChatViewConfig = familyChatView.getHostInfo();
                // Either the host config or its dismiss callback may be null, and in both cases
                // the call does nothing and still returns Unit.
                if (familyChatViewConfig != null) {
                    Function0<Unit> onDismiss = familyChatViewConfig.getOnDismiss();
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

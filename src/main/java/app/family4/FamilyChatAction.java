package app.family4;

import app.family.chat.FamilyChatViewConfig;
import os.social.android.family.view.FamilyChatView;

/**
 * Kind 0 refreshes the chat view; any other kind runs the host's dismiss callback.
 */
public final class FamilyChatAction implements r6.a_2 {
    public final int kind;
    public final FamilyChatView chatView;

    public FamilyChatAction(FamilyChatView familyChatView, int i) {
        this.kind = i;
        this.chatView = familyChatView;
    }

    @Override
    public final Object invoke() {
        FamilyChatView familyChatView = this.chatView;
        switch (this.kind) {
            case 0: {
                int i = FamilyChatView.defaultPosition;
                familyChatView.refresh();
                return f6.e.a;
            }
            default: {
                int i = FamilyChatView.defaultPosition;
                // Does nothing when the view has no host config or the config has no dismiss
                // callback.
                FamilyChatViewConfig familyChatViewConfig = familyChatView.hostInfo;
                if (familyChatViewConfig != null) {
                    r6.a_2<f6.e> onDismiss = familyChatViewConfig.onDismiss;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
                return f6.e.a;
            }
        }
    }
}

package os.social.android.family.domain;

import os.social.android.ext.ViewModelExtKt;

import app.function.a_2;

/**
 * Takes no input. Every call launches a new task through launchGlobalIO.
 */
public final class ClearMentionAction implements a_2 {
    public ClearMentionAction() {
    }

    @Override
    public final Object invoke() {
        ViewModelExtKt.launchGlobalIO(new FamilyMentionManager$handleMentionMeView$clearMentionFunc$1$1(2, null));
        return f6.e.a;
    }
}

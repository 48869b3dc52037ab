/*
 * Launches clearMentionFunc as a global IO coroutine and returns Unit at once, without waiting for
 * the job to finish.
 */
package os.social.android.family.domain;

import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearMentionAction implements Function0<Unit> {
    public ClearMentionAction() {
    }

    @Override
    public final Unit invoke() {
        ViewModelExtKt.launchGlobalIO((scope, continuation) -> MentionCacheClearerKt.clearMentionFunc(scope, continuation));
        return Unit.INSTANCE;
    }
}

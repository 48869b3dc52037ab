/*
 * Handles a kicked-out event. It logs the second argument as the source and ignores the first,
 * then launches handleFamilyGlobalCommandMessage221 as a global IO coroutine. It returns Unit
 * without waiting for that job to finish.
 */
package os.social.android.family.domain;

import app.logging.Logger;

import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KickedOutHandler implements Function2<String, String, Unit> {
    public KickedOutHandler() {
    }

    @Override
    public final Unit invoke(String obj, String obj2) {
        StringBuilder sb = new StringBuilder();
        sb.append("kicked out -> from:");
        sb.append(obj2);
        Logger.log(sb.toString());
        ViewModelExtKt.launchGlobalIO((scope, continuation) -> FamilyManagerHandleFamilyGlobalCommandMessage221Kt.handleFamilyGlobalCommandMessage221(continuation));
        return Unit.INSTANCE;
    }
}

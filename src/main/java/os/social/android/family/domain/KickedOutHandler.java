package os.social.android.family.domain;

import app.logging.Logger2;

import os.social.android.ext.ViewModelExtKt;

import app.function.p_2;

/**
 * Two-argument callback. Only the second argument is read.
 */
public final class KickedOutHandler implements p_2 {
    public KickedOutHandler() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder();
        sb.append("kicked out -> from:");
        // The second argument must be a String, and null is logged as "null".
        sb.append((String) obj2);
        Logger2.log(sb.toString());
        ViewModelExtKt.launchGlobalIO(new FamilyManager$handleFamilyGlobalCommandMessage$2$2$1(2, null));
        return f6.e.a;
    }
}

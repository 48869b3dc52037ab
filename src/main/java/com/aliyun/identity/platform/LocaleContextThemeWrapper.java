/*
 * A ContextThemeWrapper that pins a saved Configuration. IntlFaceBaseActivity builds it with its
 * locale configuration, and any override configuration applied to it is reset to that saved one.
 */
package com.aliyun.identity.platform;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

public final class LocaleContextThemeWrapper extends ContextThemeWrapper {

    public final Configuration savedConfiguration;

    public LocaleContextThemeWrapper(Context baseContext, int themeResId, Configuration savedConfiguration) {
        super(baseContext, themeResId);
        this.savedConfiguration = savedConfiguration;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // setTo overwrites every field of the incoming override with the saved configuration, so
        // the locale survives. A null override is passed to super unchanged.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(savedConfiguration);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}

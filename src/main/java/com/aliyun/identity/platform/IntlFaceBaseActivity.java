/*
 * Base activity that forces the UI language named in CommonUtils.pendingText by rebuilding its
 * base context with a matching Locale and a theme wrapper. It then installs Play Core split
 * support through reflection when that library is on the classpath. Its lifecycle callbacks keep
 * the shared ActivityTracker.instance.activities collection in step with live activities. An
 * activity is added in onCreate and added again in onResume if it is missing, and removed in
 * finish and onDestroy. Subclasses inherit all of this, and attachBaseContext and finish are
 * final.
 */
package com.aliyun.identity.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import app.util.CommonUtils;
import app.identity.ActivityTracker;

public class IntlFaceBaseActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        if (!TextUtils.isEmpty(CommonUtils.pendingText)) {
            Configuration configuration = newBase.getResources().getConfiguration();
            // Matching is exact and case-sensitive. Only the eight listed tags get fixed locales;
            // anything else, including "zh-hans", goes to the default branch.
            switch (CommonUtils.pendingText) {
                case "zh-Hans": {
                    // On API 24 and later, the locale list is set both as the process default and
                    // on the configuration. Older releases only have the single locale field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(Locale.SIMPLIFIED_CHINESE);
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    }
                    break;
                }
                case "zh-Hant": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(Locale.TRADITIONAL_CHINESE);
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = Locale.TRADITIONAL_CHINESE;
                    }
                    break;
                }
                case "ms": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(new Locale("ms", "my"));
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = new Locale("ms", "my");
                    }
                    break;
                }
                case "ko": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(Locale.KOREAN);
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = Locale.KOREAN;
                    }
                    break;
                }
                case "id": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        // This case, like "th" and "vi", builds a language-only locale with an
                        // empty region.
                        LocaleList localeList = new LocaleList(new Locale("id",""));
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = new Locale("id","");
                    }
                    break;
                }
                case "th": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(new Locale("th", ""));
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = new Locale("th", "");
                    }
                    break;
                }
                case "ja": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(Locale.JAPANESE);
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = Locale.JAPANESE;
                    }
                    break;
                }
                case "vi": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        io.agora.base.internal.voiceengine.a_2.e();
                        LocaleList localeList = new LocaleList(new Locale("vi", ""));
                        LocaleList.setDefault(localeList);
                        configuration.setLocales(localeList);
                    } else {
                        configuration.locale = new Locale("vi", "");
                    }
                    break;
                }
                default: {
                    // A tag with a hyphen is split, and its first two parts become language and
                    // region. For example, "pt-BR" gives Locale("pt", "BR"), and "zh-Hant-TW"
                    // gives Locale("zh", "Hant") with "TW" dropped.
                    if (CommonUtils.pendingText.contains("-")) {
                        String[] texts = CommonUtils.pendingText.split("-");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            io.agora.base.internal.voiceengine.a_2.e();
                            LocaleList localeList = new LocaleList(new Locale(texts[0], texts[1]));
                            LocaleList.setDefault(localeList);
                            configuration.setLocales(localeList);
                        } else {
                            configuration.locale = new Locale(texts[0], texts[1]);
                        }
                    } else {
                        // A bare tag such as "en" becomes Locale("en", "").
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            io.agora.base.internal.voiceengine.a_2.e();
                            LocaleList localeList = new LocaleList(new Locale(CommonUtils.pendingText, ""));
                            LocaleList.setDefault(localeList);
                            configuration.setLocales(localeList);
                        } else {
                            configuration.locale = new Locale(CommonUtils.pendingText, "");
                        }
                    }
                }
            }
            // The edited configuration is used twice. It builds a context whose resources follow
            // the chosen locale, and the wrapper keeps it so that any override configuration
            // applied later is reset to it and cannot undo the locale.
            newBase = newBase.createConfigurationContext(configuration);
            // The wrapper also applies the IdentityToygerAppTheme style to the new base.
            super.attachBaseContext(new LocaleContextThemeWrapper(newBase, com.aliyun.identity.platform.R.style.IdentityToygerAppTheme, configuration));
        } else {
            super.attachBaseContext(newBase);
        }
        // Install Play Core split support through reflection when the library is present.
        Context applicationContext = getApplicationContext();
        Class splitCompatClass = null;
        try {
            // When the library is absent, this lookup fails and prints its trace, the method
            // lookup and invocation are skipped, and control falls through to the second lookup.
            splitCompatClass = Class.forName("com.google.android.play.core.splitcompat.SplitCompat");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Method installMethod = null;
        if (null != splitCompatClass) {
            try {
                installMethod = splitCompatClass.getMethod("install", Context.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        if (null != installMethod) {
            try {
                // The class is passed as the receiver, which Method.invoke ignores for a static
                // method. The application-wide install runs first, then the per-activity install
                // below.
                installMethod.invoke(splitCompatClass, applicationContext);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        Class activitySplitCompatClass = null;
        try {
            // The same class is looked up again for installActivity, so a missing library prints a
            // second trace here.
            activitySplitCompatClass = Class.forName("com.google.android.play.core.splitcompat.SplitCompat");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Method installActivityMethod = null;
        if (null != activitySplitCompatClass) {
            try {
                installActivityMethod = activitySplitCompatClass.getMethod("installActivity", Context.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        if (null != installActivityMethod) {
            try {
                // installActivity is given this activity rather than the application context.
                installActivityMethod.invoke(activitySplitCompatClass, this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();

        if (ActivityTracker.instance.activities.contains(this)) {
            ActivityTracker.instance.activities.remove(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.instance.activities.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears any keep-screen-on flag a subclass set on this window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (ActivityTracker.instance.activities.contains(this)) {
            ActivityTracker.instance.activities.remove(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ActivityTracker.instance.activities.contains(this)) {
            ActivityTracker.instance.activities.add(this);
        }
    }
}

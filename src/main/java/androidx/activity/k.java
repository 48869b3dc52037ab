/*
 * Static helpers that read typed Parcelable values out of Intents and Bundles under fixed keys,
 * using the overloads that take a Class argument, which exist only from Android API 33. Each
 * reader returns null when its key holds no value, and the credential-provider readers let the
 * caller pass the expected class. Method a instead returns an enum position from android.icu.
 */
package androidx.activity;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import os.social.android.cylara.data.CylaRaCustomEventTabData;
import os.social.android.main.data.RoomTab;
import os.social.android.request.data.user.AccountProfile;
import os.social.android.widget.BaseDialogFragmentConfig;

public final class k {
    /**
     * Reads the Messenger stored under "ClientCallbackMessenger"; callers get it back as a plain
     * Object and must cast it.
     */
    public static Object e(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Returns the list of RoomTab entries under "room_tabs", or null when the bundle has none.
     */
    public static ArrayList h(Bundle bundle) {
        return bundle.getParcelableArrayList("room_tabs", RoomTab.class);
    }

    /**
     * The GET exception key here differs from the CREATE exception key read by n, so the two are
     * not interchangeable.
     */
    public static Object p(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static Object n(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", cls);
    }

    public static Object g(Bundle bundle) {
        return bundle.getParcelable("intent_key_custom_event_tab", CylaRaCustomEventTabData.class);
    }

    public static Object q(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", cls);
    }

    public static Object f(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Same "account_profile" key as o, but read from an Intent extra rather than from a Bundle.
     */
    public static Object k(Intent intent) {
        return intent.getParcelableExtra("account_profile", AccountProfile.class);
    }

    public static Object l(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Returns the enum's declaration position, not a number of hours, so the value depends on the
     * order of HourCycle's constants.
     */
    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static Object o(Bundle bundle) {
        return bundle.getParcelable("account_profile", AccountProfile.class);
    }

    /**
     * Reads the dialog settings stored under "key_dialog_config", returning null when absent.
     */
    public static Object m(Bundle bundle) {
        return bundle.getParcelable("key_dialog_config", BaseDialogFragmentConfig.class);
    }
}

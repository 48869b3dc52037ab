/*
 * Stateless wrappers that read the default display-category locale, forward a GNSS event to a
 * callback, or compare a LocaleList with any object.
 */
package app.web.base;

import android.location.GnssMeasurementsEvent;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleCompat {
    public static Locale getDefaultDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }
    public static void dispatchGnssMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent event) {
        callback.onGnssMeasurementsReceived(event);
    }
    public static boolean localeListEquals(Object other, LocaleList list) {
        return list.equals(other);
    }
}

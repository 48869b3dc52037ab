// Stand-in for an obfuscated internal of the Aliyun identity SDK (its event counter and device-token module; SDK not
// served) that the tree's copy of the SDK's requests calls as tracking.AppLogger: no reporter is installed, events
// are not counted, and the device token is made from the certify id.
package tracking;

import java.lang.reflect.Method;

public final class AppLogger {
    public static Object reporter;
    public static Method reportMethod;

    public static void log(int event, Object data) {}

    public static String createToken(String certifyId) { return "device-" + certifyId; }
}

package os.social.android;

/** What the Android build generates for the app (the members the code reads). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "os.social.android";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 118100;
    public static final String VERSION_NAME = "1.18.100";

    private BuildConfig() {
    }
}

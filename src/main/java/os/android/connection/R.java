package os.android.connection;

public final class R {
    private R() {
    }
}

package os.android.log;

public final class R {

    private R() {

    }
}

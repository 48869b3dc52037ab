package os.android.multiprocess;

public final class R {

    private R() {

    }
}

package os.android.audio.record;

public final class R {
    private R() {
    }
}

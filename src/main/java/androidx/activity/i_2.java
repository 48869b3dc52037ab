/*
 * Runnable over a ComponentActivity whose kind code chooses the call: 0 runs
 * ComponentActivity$onBackPressedDispatcher$2.b, and any other value runs ComponentActivity.y.
 */
package androidx.activity;

public final class i_2 implements Runnable {
    public final int a;
    public final ComponentActivity b;

    public i_2(ComponentActivity componentActivity, int kind) {
        this.a = kind;
        this.b = componentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity$onBackPressedDispatcher$2.b(this.b);
                break;
            default:
                ComponentActivity.y(this.b);
                break;
        }
    }
}

/*
 * Runnable that picks its action by the kind code: 0 calls ReportFullyDrawnExecutorImpl.a on the
 * stored object, and any other value calls ComponentDialog.a.
 */
package androidx.activity;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl.a((ComponentActivity.ReportFullyDrawnExecutorImpl) this.b);
                break;
            // Every kind other than 0 lands here, so b must then be a ComponentDialog or the cast
            // throws.
            default:
                ComponentDialog.a((ComponentDialog) this.b);
                break;
        }
    }
}

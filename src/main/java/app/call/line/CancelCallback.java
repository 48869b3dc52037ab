/*
 * Popup cancel listener that runs an optional zero-argument callback when the popup is cancelled.
 */
package app.call.line;

public final class CancelCallback implements os.android.lib.pop.interfaces.OnCancelListener {

  public final int mode;
  public final kotlin.jvm.functions.Function0<?> callback;

  /**
   * A null callback makes cancellation do nothing, and whatever the callback returns is discarded.
   */
  public CancelCallback(int mode, kotlin.jvm.functions.Function0<?> callback) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public final void onCancel() {
    // Both modes run the same optional callback
    switch (mode) {
      case 0: {
        kotlin.jvm.functions.Function0<?> c = this.callback;
        if (c != null) {
          c.invoke();
        }
        break;
      }
      default: {
        kotlin.jvm.functions.Function0<?> c = this.callback;
        if (c != null) {
          c.invoke();
        }
        break;
      }
    }
  }

}

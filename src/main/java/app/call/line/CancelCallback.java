package app.call.line;

/**
 * A null callback makes cancel do nothing in every mode.
 */
public final class CancelCallback implements v9.a_2 {

  public final int mode;
  public final r6.a_2 callback;

  public CancelCallback(int mode, r6.a_2 callback) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public final void onCancel() {
    // Both modes run the same optional callback
    switch (mode) {
      case 0: {
        r6.a_2 c = this.callback;
        if (c != null) {
          c.invoke();
        }
        break;
      }
      default: {
        r6.a_2 c = this.callback;
        if (c != null) {
          c.invoke();
        }
        break;
      }
    }
  }

}

/*
 * Argument holder with no keys of its own; reset defers to the base handler.
 */
package app.share.params;

import bridge.ApiHandler;

public final class ShareBaseParams extends ApiHandler {
    @Override
    public final void reset() {
        super.reset();
    }
}

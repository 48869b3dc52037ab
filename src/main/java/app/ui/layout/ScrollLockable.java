/*
 * Scroll-blocking view that can also be locked, with a boolean result from setLocked.
 */
package app.ui.layout;

import androidx.annotation.RestrictTo;

public interface ScrollLockable extends ScrollBlockView {
    /**
     * Restricted to library code and subclasses.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setLocked(boolean locked);
}

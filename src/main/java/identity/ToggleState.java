/*
 * Two boolean flags, both false when an instance is created.
 */
package identity;

public final class ToggleState {
    public boolean ready = false;
    public boolean pending = false;
}

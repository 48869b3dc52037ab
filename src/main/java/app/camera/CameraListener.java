/*
 * Receives preview frames, camera errors and focus point changes from the camera code.
 */
package app.camera;

public interface CameraListener {
    void onFrame(CameraData data);
    void onError(Throwable t);
    void onFocusChanged(double newX, double newY);
}

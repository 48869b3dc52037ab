/*
 * Static one-line wrappers over platform APIs. Each one returns a class literal, casts an object,
 * builds a service-worker client or issues a GL pixel read, and no state is kept between calls.
 */
package app.web.base;

import android.location.GnssMeasurementsEvent;
import android.media.AudioRouting;
import android.opengl.GLES30;
import android.webkit.ServiceWorkerClient;

/**
 * Helpers for calls to {@link android.location}, {@link android.media},
 * {@link android.opengl} and {@link android.webkit}.
 */
public final class ApiCompat {
    public static Class getGnssCallbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }
    public static AudioRouting.OnRoutingChangedListener asRoutingListener(Object obj) {
        // The cast throws ClassCastException when obj does not implement the routing listener.
        return (AudioRouting.OnRoutingChangedListener) obj;
    }
    public static ServiceWorkerClient newServiceWorkerClient() {
        return new ServiceWorkerClient();
    }
    public static void readPixels(int width, int height) {
        // This is the offset overload, so pixels go into the buffer bound to GL_PIXEL_PACK_BUFFER,
        // starting at byte 0 and read from window origin (0,0).
        GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
    }
}

/*
 * Turns each preview frame into a CameraData carrying the manager's current sizes and passes it to
 * the manager's listener; frames with null data or no listener are dropped.
 */
package app.camera;

import android.hardware.Camera;

import app.logging.AppLogger;

import java.nio.ByteBuffer;

public final class PreviewForwarder implements Camera.PreviewCallback {
    public final CameraManager manager;

    public PreviewForwarder(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPreviewFrame(final byte[] data, Camera camera) {
        if (data != null && this.manager.callback != null) {
            // The buffer wraps the same array that is also stored in data, so both views share one
            // copy of the bytes.
            final ByteBuffer buffer = ByteBuffer.wrap(data);
            final int previewWidth = this.manager.previewWidth;
            final int previewHeight = this.manager.previewHeight;
            final int previewWidth1 = this.manager.surfaceWidth;
            final int previewHeight1 = this.manager.surfaceHeight;
            final CameraData cameraData = new CameraData(0);
            cameraData.buffer = buffer;
            // Color size comes from the preview fields and preview size from the surface fields;
            // applyParameters sets both from one camera size, so they match. Rotation is left at
            // 0.
            cameraData.colorWidth = previewWidth;
            cameraData.colorHeight = previewHeight;
            cameraData.previewWidth = previewWidth1;
            cameraData.previewHeight = previewHeight1;
            cameraData.data = data;
            this.manager.callback.onFrame(cameraData);
            AppLogger.log(7, null);
        }
    }
}

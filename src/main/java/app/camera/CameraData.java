/*
 * Carries one camera preview frame: the raw bytes, a buffer view of them, and the frame and
 * preview sizes, all set directly by the producer.
 */
package app.camera;

import java.nio.ByteBuffer;

public final class CameraData {

    public ByteBuffer buffer;
    public int colorWidth;
    public int colorHeight;
    public int previewWidth;
    public int previewHeight;
    public int rotation;
    public byte[] data;

    public CameraData() {
    }

    @Override
    public final String toString() {
        // Only the size fields print; depth, frame mode and mirror are fixed text.
        return "CameraData{" +
                ", mColorWidth=" + colorWidth +
                ", mColorHeight=" + colorHeight +
                ", mColorFrameMode=0, mDepthWidth=0, mDepthHeight=0" +
                ", mPreviewWidth=" + previewWidth +
                ", mPreviewHeight=" + previewHeight +
                ", mMirror=false}";
    }

    public CameraData(int ignored) {
    }
}

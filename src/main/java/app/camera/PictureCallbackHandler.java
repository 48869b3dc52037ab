/*
 * Handles a taken photo: reads the image bounds, then decodes with a power-of-two sample size that
 * keeps it at or under 640x480 pixels. It rotates the bitmap by the manager's display angle and
 * hands it to the ScanResultHandler. The camera preview is restarted on every path, since Android
 * stops the preview when a picture is taken. On any exception the listener receives null instead
 * of a bitmap.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import app.util2.ScanResultHandler;

public final class PictureCallbackHandler implements Camera.PictureCallback {
    public final CameraManager manager;
    public final ScanResultHandler listener;

    public PictureCallbackHandler(CameraManager cameraController, ScanResultHandler callback) {
        this.manager = cameraController;
        this.listener = callback;
    }

    @Override
    public final void onPictureTaken(byte[] pictureData, Camera camera) {
        try {
            // 获取照片数据
            if (pictureData == null) {
                // A missing image joins the common failure path below.
                throw new Exception("taken photo exception, image data null");
            }

            // 将照片数据转为Bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight, allocating no pixels.
            options.inJustDecodeBounds = true; // 只解析尺寸
            BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, options);

            // 计算采样率
            final int MAX_SIZE = 640 * 480; // 像素阈值 640 x 480
            // Images at or under 307200 pixels decode at full size.
            if (options.outWidth * options.outHeight > MAX_SIZE) {
                int widthRatio = options.outWidth / 2;
                int heightRatio = options.outHeight / 2;
                int sampleSize = 1;
                if (options.outHeight > heightRatio || options.outWidth > widthRatio) {
                    // Double the sample size until the decoded photo is no larger than MAX_SIZE
                    // pixels, e.g. 1920x1080 decodes as 480x270.
                    while ((options.outHeight / sampleSize) *
                            (options.outWidth / sampleSize) > MAX_SIZE) {
                        sampleSize *= 2;
                    }
                }
                options.inSampleSize = sampleSize;
            } else {
                options.inSampleSize = 1;
            }

            // 解码完整图片
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true; // 内存不足时允许回收像素数据
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, options);
            // A failed decode returns null: nothing is shown, yet the preview still restarts.
            if (bitmap != null) {
                CameraManager cameraController = CameraManager.instance;
                // The angle is computed through the static instance using this handler's manager's
                // settings, so the singleton must exist before a photo arrives.
                int rotationAngle = cameraController.computeDisplayRotation(this.manager.deviceSetting);
                // 设置照片显示角度
                Matrix matrix = new Matrix();
                matrix.setRotate(rotationAngle);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, false);
                // 释放原始Bitmap资源（旋转结果可能与原图是同一对象）
                if (rotated != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // 展示照片
                listener.showTakenPhoto(rotated);
            }

            // 重新开始预览
            this.manager.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // The listener always gets a call; null signals the failure.
            listener.showTakenPhoto(null);
            // 重新开始预览
            this.manager.camera.startPreview();
        }
    }
}

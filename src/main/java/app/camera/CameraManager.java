/*
 * Drives the legacy android.hardware.Camera API through one shared instance. startCamera opens a
 * camera and takes its Parameters. applyParameters then chooses preview and picture size, display
 * orientation, zoom and focus mode. startCamera adds the NV21 preview format and pushes everything
 * in one setParameters call. The chosen sizes stay in fields that PreviewForwarder reads for every
 * frame, and PictureCallbackHandler calls computeDisplayRotation to turn photos. stopPreview and
 * releaseCamera share one lock; releaseCamera stops the preview first and frees the camera only
 * when the released flag is set.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.aliyun.identity.platform.IntlFaceBaseActivity;
import com.aliyun.identity.platform.config.DeviceSetting;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

import java.util.List;

import app.camerasize.CameraSizeSelector;
import app.display.Logger2;

@SuppressLint("InlinedApi")
public final class CameraManager implements CameraController {
    // static
    public static CameraManager instance;

    /**
     * Creates the instance on first call; being synchronized, racing first calls still share one
     * object.
     */
    public synchronized static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    // instance
    public Camera camera;
    public IntlFaceBaseActivity activity;
    public CameraListener callback;

    /**
     * Replaced by computeDisplayRotation's result each time applyParameters runs with settings
     * present.
     */
    public int displayRotation = 90; // 默认为90度
    public boolean previewEnabled = true;

    public final DeviceSetting deviceSetting = new DeviceSetting();
    /**
     * Filled by startCamera; edits here reach the hardware only through camera.setParameters.
     */
    public Camera.Parameters parameters;
    public int cameraId;

    /**
     * Guards previewRunning, released and camera during stop and release.
     */
    public final Object lock = new Object();

    /**
     * Set together with the surface size from the same selected camera size; both stay 0 until a
     * size is chosen.
     */
    public int previewWidth = 0; // 预览帧宽度
    public int previewHeight = 0; // 预览帧高度

    public int surfaceWidth = 0; // surface宽度
    public int surfaceHeight = 0; // surface高度

    /**
     * With automatic width, true picks the preview by largest width and leaves the picture size
     * alone; false picks by screen ratio and also sets the picture size.
     */
    public boolean fixedSize = false; // 是否为固定大小

    public boolean released = false;
    public boolean previewRunning = false;

    /**
     * Only acts when parameters is set, and camera must be open too because the orientation is
     * sent straight to it; every other choice is only written into parameters and needs a later
     * setParameters.
     */
    public final void applyParameters() {
        if (parameters != null) {
            // 设置预览尺寸
            Camera.Size selectedPreviewSize = null;
            // An explicit width from the settings takes priority over both automatic rules.
            if (this.deviceSetting != null && !this.deviceSetting.isWidthAuto()) {
                // 根据传入的宽度获取预览尺寸
                int paramWidth = deviceSetting.getWidth();
                selectedPreviewSize = CameraSizeSelector.getInstance()
                        .selectByWidth(parameters.getSupportedPreviewSizes(),
                                paramWidth, 0);
            } else {
                // 自动确定最优宽度
                if (fixedSize) {
                    // 固定尺寸：按最大宽度选择预览尺寸
                    selectedPreviewSize = CameraSizeSelector.getInstance()
                            .selectByWidth(parameters.getSupportedPreviewSizes(), Logger2.maxWidth, 400);
                } else {
                    // 根据屏幕长宽比选择预览尺寸
                    selectedPreviewSize = CameraSizeSelector.getInstance()
                            .selectByRatio(parameters.getSupportedPreviewSizes(),
                                    Logger2.getScreenRatio(activity), Logger2.maxWidth);
                }
            }
            // When no supported size fits, the previous size fields and preview size are kept.
            if (selectedPreviewSize != null) {
                // 窗口尺寸
                this.surfaceWidth = selectedPreviewSize.width;
                this.surfaceHeight = selectedPreviewSize.height;
                // 预览尺寸
                this.previewWidth = selectedPreviewSize.width;
                this.previewHeight = selectedPreviewSize.height;
                // 设置摄像头分辨率
                parameters.setPreviewSize(this.previewWidth, this.previewHeight);

                // The picture size follows the screen ratio only in the non-fixed mode; otherwise
                // the camera's current picture size stays.
                if (!fixedSize) {
                    // 设置图片尺寸大小
                    Camera.Size pictureSize = CameraSizeSelector.getInstance()
                            .selectByRatio(parameters.getSupportedPictureSizes(),
                                    Logger2.getScreenRatio(activity), Logger2.maxWidth);
                    if (pictureSize != null) {
                        parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    }
                }
            }

            // 根据传入的参数设置显示方向
            if (deviceSetting != null) {
                // 计算最优的旋转角度
                displayRotation = computeDisplayRotation(deviceSetting);
                Log.i("RotationAngle","mCameraViewRotationAngle:" + displayRotation);
                // 设置旋转角度
                camera.setDisplayOrientation(displayRotation);
            }

            // 设置变焦
            if (deviceSetting != null &&
                    parameters.isZoomSupported()) {
                // 处理变焦
                int cameraZoom = deviceSetting.getZoom();
                // 限制在相机支持的变焦范围内
                int maxZoom = parameters.getMaxZoom();
                // Clamps into 0..maxZoom: a request of -3 becomes 0, and 50 with maxZoom 30
                // becomes 30.
                int zoom = Math.min(Math.max(cameraZoom, 0), maxZoom);
                if (zoom != parameters.getZoom()) {
                    parameters.setZoom(zoom);
                }
            }

            // 优先使用连续对焦，否则使用自动对焦
            List<String> supportFocusMode = parameters.getSupportedFocusModes();
            // The supported list may be null; when neither continuous video nor auto focus is
            // offered, the current focus mode is kept.
            if (supportFocusMode != null) {
                if (supportFocusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else if (supportFocusMode.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
        }
    }

    /**
     * 计算显示角度
     *
     * @param setting 显示设置
     * @return 角度值
     */
    public final int computeDisplayRotation(DeviceSetting setting) {
        // A null setting throws IllegalArgumentException; a non-automatic setting returns its own
        // angle untouched.
        if (setting != null) {
            // 动态计算显示的角度
            if (setting.isDisplayAuto()) {
                Camera.CameraInfo cameraInfo =
                        new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                WindowManager wm = (WindowManager) activity
                        .getSystemService(Context.WINDOW_SERVICE);
                int remoteRotation = wm.getDefaultDisplay()
                        .getRotation();
                // Turns the Surface rotation constant into degrees; anything unrecognized counts
                // as 0.
                switch (remoteRotation) {
                    case Surface.ROTATION_90:
                        remoteRotation = 90;
                        break;
                    case Surface.ROTATION_180:
                        remoteRotation = 180;
                        break;
                    case Surface.ROTATION_270:
                        remoteRotation = 270;
                        break;
                    default:
                        remoteRotation = 0;
                }
                int rotation = (cameraInfo.orientation + remoteRotation) % 360;

                // Front cameras are mirrored, so the sum is negated: sensor 270 with display 0
                // gives 270, then 90. Back cameras subtract instead: sensor 90 with display 90
                // gives 0.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return (360 - rotation) % 360;
                } else {
                    return (cameraInfo.orientation - remoteRotation + 360) % 360;
                }
            } else {
                // 传入值
                return setting.getDisplayAngle();
            }
        } else {
            throw new IllegalArgumentException("deviceSetting can't be null");
        }
    }

    // 实现接口
    @Override
    public final boolean startCamera(int cameraId) {
        // Logged before the open, so the attempt is recorded whether or not opening succeeds.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "realStartCamera", "cameraId", Integer.toString(cameraId));
        // Any failure, including Camera.open throwing when the camera cannot be connected, goes to
        // the callback if one is set and yields false.
        try {
            // 尝试获取相机
            Camera camera = Camera.open(cameraId);
            // 绑定实例变量
            this.camera = camera;
            // The field is assigned before this check, so a null open also clears the previous
            // reference.
            if (camera != null) { // 获取摄像头成功
                this.cameraId = cameraId;
                // 配置参数
                parameters = camera.getParameters();
                // Must follow the assignments above: applyParameters reads parameters and calls
                // camera directly.
                applyParameters();

                // Format is set after applyParameters and everything is sent in one setParameters
                // call; a rejected value throws and is reported through the catch blocks below.
                parameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(parameters);
            } else {
                if (callback != null) {
                    callback.onError(new Throwable("mCamera == null"));
                }
                return false;
            }
        } catch (final Exception ex) {
            if (callback != null) {
                callback.onError(ex);
            }
            return false;
        } catch (final Throwable t) {
            if (callback != null) {
                callback.onError(t);
            }
            return false;
        }
        return true;
    }

    @Override
    public final void releaseCamera() {
        // Stops the preview before taking the lock; stopPreview takes the same lock itself.
        stopPreview();
        synchronized (lock) {
            // Only a set released flag lets the camera go. The callback is cleared first so the
            // old listener gets no more frames or errors, and the flag is reset after release. If
            // release throws, the camera field keeps its reference.
            if (released) {
                callback = null;
                if (camera != null) {
                    try {
                        camera.release();
                        this.camera = null;
                        this.released = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void stopPreview() {
        synchronized (lock) {
            // Does nothing unless previewRunning is set and a camera exists; frame callbacks are
            // removed before the preview is stopped.
            if (previewRunning) {
                if (camera != null) {
                    synchronized (lock) {
                        try {
                            camera.setOneShotPreviewCallback(null);
                            camera.setPreviewCallback(null);
                            camera.stopPreview();
                        } catch (Exception ignored) {
                        }
                    }
                    // Cleared even when stopping threw, since those exceptions are swallowed.
                    previewRunning = false;
                }
            }
        }
    }

}

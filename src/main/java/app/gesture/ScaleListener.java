/*
 * Forwards each pinch step from a ScaleGestureDetector to the gesture callback held by its
 * ImageTouchHandler. Each step also carries how far the focus point moved since the previous step.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

  public final ImageTouchHandler owner;
  public float lastFocusX;
  public float lastFocusY;

  public ScaleListener(ImageTouchHandler owner) {
    this.owner = owner;
    lastFocusY = 0.0F;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    float scaleFactor = detector.getScaleFactor();
    // Returning false for a NaN or infinite factor leaves the step unconsumed, so the detector
    // keeps measuring from the last accepted event.
    if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
      return false;
    }
    if (scaleFactor >= 0) {
      PhotoViewController.GestureCallback listener = owner.owner;
      listener.onScaleDelta(scaleFactor, detector.getFocusX(), detector.getFocusY(),
          detector.getFocusX() - lastFocusX, detector.getFocusY() - lastFocusY);
      lastFocusX = detector.getFocusX();
      lastFocusY = detector.getFocusY();
    }
    return true;
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    // Seeding the focus here makes the first step's delta relative to where the pinch began.
    lastFocusX = detector.getFocusX();
    lastFocusY = detector.getFocusY();
    return true;
  }

  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
  }

}

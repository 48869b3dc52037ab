/*
 * Handles pinch zoom, pan and double-tap zoom of a PhotoView's image using two matrices.
 * baseMatrix fits the drawable into the padded view after each layout change, and transformMatrix
 * holds the user's zoom and offset on top of it. Touches go first to the touch handler's scale
 * detector (pinches reach GestureCallback), then to the touch handler, then to the tap detector.
 * Every change passes through checkAndApplyMatrix, which pulls the image back over the view or
 * centres it before drawing base times transform.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import os.social.android.widget.photoview.PhotoView;

/**
 * Zoom, drag and fling of a PhotoView's image: the image is fitted to the view (base matrix) and then scaled and moved
 * by pinches, drags, flings and double taps (transform matrix), always kept over the view or centred in it.
 */
public final class PhotoViewController implements View.OnTouchListener, View.OnLayoutChangeListener {
  /**
   * These are zoom limits of transformMatrix alone, so 1.0 is the fitted size; double taps cycle
   * through 1.0, 1.75 and 3.0.
   */
  private static final float MIN_SCALE = 1.0F;
  private static final float MID_SCALE = 1.75F;
  private static final float MAX_SCALE = 3.0F;

  public final PhotoView photoView;
  public final ImageTouchHandler touchHandler;
  private final GestureDetector tapDetector;
  private final Matrix baseMatrix = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  public final Matrix transformMatrix = new Matrix();
  public final RectF displayRect = new RectF();
  private final float[] values = new float[9];
  public boolean allowParentInterceptOnEdge = true;
  public boolean blockParentIntercept;
  /** 0: the image touches the left (top) edge, 1: the right (bottom) edge, 2: both, -1: neither. */
  public int horizontalScrollEdge = 2;
  /**
   * Uses the same codes as horizontalScrollEdge, for the top and bottom; every checkBounds sets
   * both fields anew.
   */
  public int verticalScrollEdge = 2;
  public FlingRunnable currentFlingRunnable;

  public PhotoViewController(PhotoView photoView) {
    this.photoView = photoView;
    photoView.setOnTouchListener(this);
    photoView.addOnLayoutChangeListener(this);
    touchHandler = new ImageTouchHandler(photoView.getContext(), new GestureCallback(this));
    tapDetector = new GestureDetector(photoView.getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        // The 0.01 margins let a scale left just under a step by rounding count as that step. For
        // example, 1.0 goes to 1.75 (factor 1.75), 1.75 to 3.0 (factor about 1.714), and 3.0 back
        // to 1.0 (factor 1/3). Each zoom is centred on the tap point.
        float target = scale < MID_SCALE - 0.01F ? MID_SCALE : scale < MAX_SCALE - 0.01F ? MAX_SCALE : MIN_SCALE;
        float factor = target / scale;
        transformMatrix.postScale(factor, factor, e.getX(), e.getY());
        checkAndApplyMatrix();
        return true;
      }
    });
  }

  /** The pinch callback of the touch handler's scale detector. */
  public static final class GestureCallback {
    public final PhotoViewController controller;

    public GestureCallback(PhotoViewController controller) {
      this.controller = controller;
    }

    public void onScaleDelta(float scaleFactor, float focusX, float focusY, float dx, float dy) {
      float scale = controller.getScale();
      // Zooming in is refused at MAX_SCALE and zooming out at MIN_SCALE, and the factor is clamped
      // so the scale stays in range. At scale 2.8, a pinch factor of 1.2 becomes 3/2.8, about
      // 1.071, and lands on 3.0. The translate applies the pinch's pan in the same step.
      if ((scale < MAX_SCALE || scaleFactor < 1.0F) && (scale > MIN_SCALE || scaleFactor > 1.0F)) {
        float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
        controller.transformMatrix.postScale(factor, factor, focusX, focusY);
        controller.transformMatrix.postTranslate(dx, dy);
        controller.checkAndApplyMatrix();
      }
    }
  }

  /** Moves the image along the scroller's fling, one frame at a time. */
  public final class FlingRunnable implements Runnable {
    public final OverScroller scroller;
    public int currentX;
    public int currentY;

    public FlingRunnable(Context context) {
      scroller = new OverScroller(context);
    }

    @Override
    public void run() {
      if (scroller.isFinished() || !scroller.computeScrollOffset()) {
        return;
      }
      int x = scroller.getCurrX();
      int y = scroller.getCurrY();
      // Moves the image by the negated step since the last frame, so a scroller going from 0 to 30
      // shifts the image 30 pixels left. checkBounds clamps each step, and the runnable reposts
      // itself until the scroller finishes.
      transformMatrix.postTranslate(currentX - x, currentY - y);
      checkAndApplyMatrix();
      currentX = x;
      currentY = y;
      photoView.postOnAnimation(this);
    }
  }

  public float getScale() {
    transformMatrix.getValues(values);
    // The scale is the length of the matrix's x-axis column, which gives the zoom even for a
    // rotated matrix. It overwrites the shared values buffer on each call.
    return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
  }

  public Matrix getDrawMatrix() {
    // Base is applied first, then transform, so zoom and offset act in view coordinates on the
    // fitted image. The same Matrix instance is returned on every call.
    drawMatrix.set(baseMatrix);
    drawMatrix.postConcat(transformMatrix);
    return drawMatrix;
  }

  public void checkAndApplyMatrix() {
    if (checkBounds()) {
      photoView.setImageMatrix(getDrawMatrix());
    }
  }

  /** Keeps the image over the view (centred where it is smaller) and notes which edges it touches. */
  public boolean checkBounds() {
    Drawable drawable = photoView.getDrawable();
    if (drawable == null) {
      return false;
    }
    RectF rect = displayRect;
    // Maps the drawable's bounds through the draw matrix to find where the image sits in the view.
    rect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    getDrawMatrix().mapRect(rect);
    int viewHeight = photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom();
    int viewWidth = photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight();
    float deltaX = 0.0F;
    float deltaY = 0.0F;
    // A side no larger than the view is centred: with view height 1000, an image 600 high at top
    // 100 gives deltaY 100. A larger side is pulled so no gap shows: top 50 gives deltaY -50.
    if (rect.height() <= viewHeight) {
      deltaY = (viewHeight - rect.height()) / 2 - rect.top;
      verticalScrollEdge = 2;
    } else if (rect.top > 0) {
      deltaY = -rect.top;
      verticalScrollEdge = 0;
    } else if (rect.bottom < viewHeight) {
      deltaY = viewHeight - rect.bottom;
      verticalScrollEdge = 1;
    } else {
      verticalScrollEdge = -1;
    }
    if (rect.width() <= viewWidth) {
      deltaX = (viewWidth - rect.width()) / 2 - rect.left;
      horizontalScrollEdge = 2;
    } else if (rect.left > 0) {
      deltaX = -rect.left;
      horizontalScrollEdge = 0;
    } else if (rect.right < viewWidth) {
      deltaX = viewWidth - rect.right;
      horizontalScrollEdge = 1;
    } else {
      horizontalScrollEdge = -1;
    }
    // The correction goes into transformMatrix, so it carries over into later gestures.
    transformMatrix.postTranslate(deltaX, deltaY);
    return true;
  }

  /** Fits the drawable into the view, centred, and resets zoom and position. */
  public void update() {
    Drawable drawable = photoView.getDrawable();
    int viewWidth = photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight();
    int viewHeight = photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom();
    baseMatrix.reset();
    transformMatrix.reset();
    // With no drawable or a zero-sized view or image, both matrices stay reset and the identity
    // matrix is drawn.
    if (drawable == null || viewWidth <= 0 || viewHeight <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      photoView.setImageMatrix(getDrawMatrix());
      return;
    }
    // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 view is scaled by 0.5 to
    // 1000x500 and shifted 250 down.
    baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
    checkAndApplyMatrix();
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Any change of bounds refits the image and discards the current zoom.
    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
      update();
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (photoView.getDrawable() == null) {
      return false;
    }
    // On a new touch, the parent is asked not to take the gesture, and any running fling is
    // stopped.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      ViewParent parent = v.getParent();
      if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
      }
      if (currentFlingRunnable != null) {
        currentFlingRunnable.scroller.forceFinished(true);
        currentFlingRunnable = null;
      }
    }
    boolean wasScaling = touchHandler.scaleDetector.isInProgress();
    boolean wasDragging = touchHandler.isDragging;
    touchHandler.scaleDetector.onTouchEvent(event);
    touchHandler.onTouchEvent(event);
    // Reading the states before and after the detectors see the event keeps this false whenever a
    // pinch or drag is active on either side of the event.
    blockParentIntercept = !wasScaling && !touchHandler.scaleDetector.isInProgress() && !wasDragging && !touchHandler.isDragging;
    tapDetector.onTouchEvent(event);
    return true;
  }
}

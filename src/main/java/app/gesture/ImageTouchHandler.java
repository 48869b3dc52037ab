/*
 * Turns touch events on a PhotoView into drags and flings by moving the matrix of the
 * PhotoViewController reached through owner.controller. Each event updates the active pointer, the
 * last position and the velocity tracker held here. A drag starts once movement passes the touch
 * slop; it shifts the image and decides whether the parent may intercept. A fast enough release
 * posts a FlingRunnable bounded by the displayed image rectangle. The ScaleGestureDetector built
 * here reports to a ScaleListener, and while that detector is in progress, dragging does not move
 * the image.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import os.social.android.widget.photoview.PhotoView;

// 图片拖动匹配
public final class ImageTouchHandler {

  public final ScaleGestureDetector scaleDetector;
  public final PhotoViewController.GestureCallback owner;
  public float lastX;
  public float lastY;
  public final float touchSlop;
  public final float minFlingVelocity;
  public boolean isDragging;
  public int activePointerId = -1;
  public int activePointerIndex = 0;
  public VelocityTracker velocityTracker;

  public ImageTouchHandler(Context context, PhotoViewController.GestureCallback owner) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    touchSlop = configuration.getScaledTouchSlop();
    this.owner = owner;
    ScaleListener scaleListener = new ScaleListener(this);
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  public final void onTouchEvent(MotionEvent event) {
    int i;
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        activePointerId = event.getPointerId(0);
        velocityTracker = VelocityTracker.obtain();
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
        }
        float f;
        // activePointerIndex still comes from the previous event at this point. getX throws for an
        // invalid index, such as the -1 that findPointerIndex returns, and the catch falls back to
        // the first pointer.
        try {
          f = event.getX(activePointerIndex);
        } catch (Exception e) {
          f = event.getX();
        }
        lastX = f;
        float f1;
        try {
          f1 = event.getY(activePointerIndex);
        } catch (Exception e) {
          f1 = event.getY();
        }
        lastY = f1;
        isDragging = false;
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        float x, y;
        try {
          x = event.getX(activePointerIndex);
        } catch (Exception e) {
          x = event.getX();
        }
        try {
          y = event.getY(activePointerIndex);
        } catch (Exception e) {
          y = event.getY();
        }
        // The last point only advances once dragging has started, so before the slop is crossed,
        // small moves add up from the down position. With a slop of 8, a move of (3,4) has length
        // 5 and does not start a drag, while a later total of (6,8) has length 10 and does.
        float f = x - lastX;
        float f1 = y - lastY;
        if (!isDragging) {
          isDragging = Math.sqrt((double) (f * f + f1 * f1)) >= touchSlop;
        }
        if (isDragging) {
          PhotoViewController controller = owner.controller;
          // While a pinch is in progress, a drag does not move the image, although the last point
          // and the tracker still advance.
          if (!controller.touchHandler.scaleDetector.isInProgress()) {
            controller.transformMatrix.postTranslate(f, f1);
            controller.checkAndApplyMatrix();
            ViewParent parent = controller.photoView.getParent();
            if (controller.allowParentInterceptOnEdge && !controller.touchHandler.scaleDetector.isInProgress()
                && !controller.blockParentIntercept) {
              // Hand the gesture back to the parent once the image is dragged past an edge
              int horizontalEdge = controller.horizontalScrollEdge;
              // Edge value 2 releases the gesture on any drag, 0 releases it on a rightward move
              // of at least one pixel, and 1 on a leftward one. The vertical value does the same
              // for downward (0) and upward (1) moves. If nothing matches, no request is made.
              if (horizontalEdge == 2 || (horizontalEdge == 0 && f >= 1.0F) || (horizontalEdge == 1 && f <= -1.0F)
                  || (controller.verticalScrollEdge == 0 && f1 >= 1.0F)
                  || (controller.verticalScrollEdge == 1 && f1 <= -1.0F)) {
                if (parent != null) {
                  parent.requestDisallowInterceptTouchEvent(false);
                }
              }
            } else if (parent != null) {
              // With edge handoff off or blocked, the parent is told not to intercept, so the
              // image keeps the gesture.
              parent.requestDisallowInterceptTouchEvent(true);
            }
          }
          lastX = x;
          lastY = y;
          if (velocityTracker != null) {
            velocityTracker.addMovement(event);
          }
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      }
      case MotionEvent.ACTION_UP: {
        activePointerId = -1;
        if (isDragging && velocityTracker != null) {
          try {
        lastX = event.getX(activePointerIndex);
          } catch (Exception e) {
            lastX = event.getX();
          }
          try {
        lastY = event.getY(activePointerIndex);
          } catch (Exception e) {
            lastY = event.getY();
          }
          velocityTracker.addMovement(event);
          // 1000 gives velocities in pixels per second; the larger of the two axes is compared
          // with the device's minimum fling speed.
          velocityTracker.computeCurrentVelocity(1000);
          float vX = velocityTracker.getXVelocity();
          float vY = velocityTracker.getYVelocity();
          if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
            PhotoViewController controller = owner.controller;
            PhotoViewController.FlingRunnable flingRunnable = controller.new FlingRunnable(controller.photoView.getContext());
            controller.currentFlingRunnable = flingRunnable;
            PhotoView photoView = controller.photoView;
            int viewWidth = photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight();
            int viewHeight = photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom();
            // The velocities are negated because the scroller works in scroll offsets, which are
            // the negatives of the image's displayed left and top.
            int velocityX = (int) -vX;
            int velocityY = (int) -vY;
            controller.checkBounds();
            Matrix matrix = controller.getDrawMatrix();
            Drawable drawable = photoView.getDrawable();
            RectF rect;
            if (drawable != null) {
              // The controller's shared displayRect is overwritten with the drawable bounds mapped
              // through the draw matrix.
              rect = controller.displayRect;
              rect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
              matrix.mapRect(rect);
            } else {
              rect = null;
            }
            if (rect != null) {
              int startX = Math.round(-rect.left);
              float width = viewWidth;
              int maxX;
              int minX;
              // If the image is wider than the view, the scroll range runs from 0 to the overflow:
              // a 1500-wide image in a 1000-wide view with left at -200 starts at 200 within
              // 0..500. Otherwise the range collapses to the current offset, and that axis cannot
              // move.
              if (width < rect.width()) {
                maxX = Math.round(rect.width() - width);
                minX = 0;
              } else {
                maxX = startX;
                minX = maxX;
              }
              int startY = Math.round(-rect.top);
              float height = viewHeight;
              int maxY;
              int minY;
              if (height < rect.height()) {
                maxY = Math.round(rect.height() - height);
                minY = 0;
              } else {
                maxY = startY;
                minY = maxY;
              }
              flingRunnable.currentX = startX;
              flingRunnable.currentY = startY;
              // Only fling when the image can actually move
              if (startX != maxX || startY != maxY) {
                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
              }
            }
            // The runnable is posted even when no fling was started or there is no drawable.
            photoView.post(controller.currentFlingRunnable);
          }
        }
        // The tracker is released on every up, whether or not a drag happened.
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerId = event.getPointerId(i);
        if (pointerId == activePointerId) {
          // If the tracked pointer lifts, tracking moves to the other of the first two pointers
          // and restarts from its position, so the drag does not jump.
          int newPointerIndex = i == 0 ? 1 : 0;
          activePointerId = event.getPointerId(newPointerIndex);
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);
        }
        break;
      }
    }
    // With no active pointer, pointer id 0 is looked up. findPointerIndex returns -1 when that id
    // is absent, and the getX fallbacks above handle that.
    int i2 = activePointerId;
    if (i2 == -1) {
      i2 = 0;
    }
    activePointerIndex = event.findPointerIndex(i2);
  }

}

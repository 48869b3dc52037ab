/*
 * Lays a PhotoView out at 200×200 with a 100×50 bitmap and finds where the bitmap lands by mapping
 * its bounds through the image matrix. To fit, the bitmap is scaled by 2 to 200×100 and centred
 * vertically at 50..150. Two taps 100 ms apart form a double tap that zooms it. A 300 px drag to
 * the right must then stop with the picture's left edge at the view's left edge.
 */
package os.social.android.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import os.social.android.widget.photoview.PhotoView;

/** The preview's photo view: the picture fits the view, a double tap zooms it, and a drag stays within its edges. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewZoomTest {
    private static RectF shown(PhotoView view) {
        // The rectangle is the bitmap's own bounds, so it must stay equal to the 100×50 size set
        // below.
        RectF rect = new RectF(0, 0, 100, 50);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private static void touch(View view, int action, float x, float y, long down, long at) {
        // Each event is built with meta state 0, dispatched and then recycled.
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void fitsZoomsAndKeepsTheEdgesOnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PhotoView view = new PhotoView(app);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        assertEquals(new RectF(0, 50, 200, 150), shown(view));

        long t = SystemClock.uptimeMillis();
        // Each down and up pair is 10 ms long, and the second down comes 100 ms after the first,
        // so the two are read as one double tap.
        for (long down : new long[] {t, t + 100}) {
            touch(view, MotionEvent.ACTION_DOWN, 100, 100, down, down);
            touch(view, MotionEvent.ACTION_UP, 100, 100, down, down + 10);
        }
        // 350 is 1.75 times the fitted width of 200, or 3.5 times the bitmap's width of 100.
        assertEquals(350f, shown(view).width(), 0.5f);

        // Starting 1000 ms later keeps this gesture apart from the double tap.
        long down = t + 1000;
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, down, down);
        touch(view, MotionEvent.ACTION_MOVE, 400, 100, down, down + 50);
        touch(view, MotionEvent.ACTION_UP, 400, 100, down, down + 100);
        assertEquals("the left edge stops at the view's", 0f, shown(view).left, 0.5f);
    }
}

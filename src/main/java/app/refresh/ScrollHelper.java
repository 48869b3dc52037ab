/*
 * Static view helpers. canScrollDown and canScrollUp walk a view tree to the visible child under a
 * point, using isPointInChild to translate the point and srl_tag values to stop the walk.
 * isScrollingChild and isScrollContainer classify view types, and measureHeight measures a view's
 * natural height. The class is also an Interpolator with a viscous-fluid curve scaled in the
 * static block so that input 1 yields 1.
 */
package app.refresh;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import app.converters.BundleConverter;
import app.ui.layout.ScrollBlockView;
import os.social.widget.refresh.R;

public final class ScrollHelper implements Interpolator {
    public static final float baseline;
    public static final float screenDensity;
    public static final float normalizer;

    static {
        float density = Resources.getSystem().getDisplayMetrics().density;
        screenDensity = density;

        // Scale the curve so that getInterpolation(1) == 1.
        float curveAt1 = springCurve(1.0F);
        float norm = 1.0F / curveAt1;
        normalizer = norm;

        // norm times springCurve(1) is 1 up to float rounding, so baseline is 0 or a tiny residue.
        baseline = 1.0F - norm * springCurve(1.0F);
    }

    /**
     * Returns false once the view is visible and can scroll toward positive y. A ViewGroup that is
     * not itself a scrolling widget defers to the child under the point, and a "fixed" or
     * "fixed-top" child gives false. Otherwise the result is allowUp or whether the view can
     * scroll toward negative y.
     */
    public static boolean canScrollDown(@NonNull View view, PointF offset, boolean allowUp) {
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        } else {
            if (view instanceof ViewGroup && offset != null && !isScrollingChild(view)) {
                ViewGroup group = (ViewGroup) view;
                int index = group.getChildCount();
                PointF tmp = new PointF();

                // Walk children from topmost to bottommost and descend into the one under the point.
                while (index > 0) {
                    View child = group.getChildAt(index - 1);
                    if (isPointInChild(group, child, offset.x, offset.y, tmp)) {
                        Object tag = child.getTag(R.id.srl_tag);
                        if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                            return false;
                        }

                        // The point is shifted into child coordinates for the recursive call and
                        // shifted back, so the caller's PointF is unchanged on return.
                        offset.offset(tmp.x, tmp.y);
                        boolean res = canScrollDown(child, offset, allowUp);
                        offset.offset(-tmp.x, -tmp.y);
                        return res;
                    }

                    --index;
                }
            }

            return allowUp || view.canScrollVertically(-1);
        }
    }

    /**
     * The same walk for the negative-y direction, stopping at "fixed" or "fixed-bottom" children.
     * It also descends into scrolling widgets, and with a null point or no child hit it returns
     * true.
     */
    public static boolean canScrollUp(@NonNull View view, PointF offset) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        } else {
            if (view instanceof ViewGroup && offset != null) {
                ViewGroup group = (ViewGroup) view;
                int index = group.getChildCount();
                PointF tmp = new PointF();

                while (index > 0) {
                    View child = group.getChildAt(index - 1);
                    if (isPointInChild(group, child, offset.x, offset.y, tmp)) {
                        Object tag = child.getTag(R.id.srl_tag);
                        if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                            return false;
                        }

                        offset.offset(tmp.x, tmp.y);
                        boolean res = canScrollUp(child, offset);
                        offset.offset(-tmp.x, -tmp.y);
                        return res;
                    }

                    --index;
                }
            }

            return true;
        }
    }

    public static boolean isScrollContainer(View view) {
        // ScrollBlockView is checked first, so it is never counted even if it implements one of
        // the scrolling types.
        if (view instanceof ScrollBlockView) {
            return false;
        } else {
            return isScrollingChild(view)
                    || view instanceof ViewPager
                    || view instanceof NestedScrollingParent;
        }
    }

    public static boolean isScrollingChild(View view) {
        if (view instanceof ScrollBlockView) {
            return false;
        } else {
            return view instanceof AbsListView
                    || view instanceof ScrollView
                    || view instanceof ScrollingView
                    || view instanceof WebView
                    || view instanceof NestedScrollingChild;
        }
    }

    // Maps (x, y) into the child's coordinates; on a hit, stores the applied offset in out.
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF out) {
        if (child.getVisibility() != 0) {
            return false;
        } else {
            // Example: parent scrollY 100, child top 300 and y 350 give localY 150 and out.y -200,
            // the amount added to y to reach child coordinates.
            float localX = x + (float)(parent.getScrollX() - child.getLeft());
            float localY = y + (float)(parent.getScrollY() - child.getTop());
            boolean inside = localX >= 0.0F && localY >= 0.0F && localX < (float)child.getWidth() && localY < (float)child.getHeight();
            if (inside) {
                out.set(localX - x, localY - y);
            }

            return inside;
        }
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params the view is measured as match-parent wide and wrap-content tall.
        if (params == null) {
            params = new ViewGroup.LayoutParams(-1, -2);
        }

        // A parent spec of 0 is UNSPECIFIED with size 0, so only a fixed pixel width gives an
        // exact width; a height of 0 or less is measured unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int heightSpec;
        if (params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    // Viscous-fluid curve: near-linear start, then an exponential approach to the end.
    public static float springCurve(float t) {
        // Input is scaled by 8, and below 1 the result is t - (1 - e^-t): input 0.05 gives t 0.4
        // and about 0.0703. The upper branch comes from BundleConverter.subtractScaleAdd.
        t *= 8.0F;
        return t < 1.0F
                ? t - (1.0F - (float)Math.exp((double)(-t)))
                : BundleConverter.subtractScaleAdd(1.0F, (float)Math.exp((double)(1.0F - t)), 0.63212055F, 0.36787945F);
    }

    @Override
    public final float getInterpolation(float input) {
        float curved = normalizer * springCurve(input);
        // Only positive values get the baseline added, so input 0 maps to exactly 0 and input 1
        // maps to about 1.
        return curved > 0.0F ? curved + baseline : curved;
    }
}

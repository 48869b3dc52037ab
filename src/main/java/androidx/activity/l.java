/*
 * Static platform helpers: checks whether a slice item carries a given credential-provider hint,
 * sets a window's display-cutout mode, adds text to or creates a Slice.Builder, and clears a
 * bottom app bar's spot-shadow color.
 */
package androidx.activity;

import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public final class l {
    /**
     * hasHint matches the hint string exactly, so each checker recognizes only its own key.
     */
    public static boolean D(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean B(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }

    public static void s(WindowManager.LayoutParams layoutParams) {
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; A below sets 3, which is ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    /**
     * Same addText call as g, but the returned builder is dropped; g returns it for chaining. Both
     * pass a null subtype.
     */
    public static void q(Slice.Builder builder, CharSequence charSequence, List list) {
        builder.addText(charSequence, null, list);
    }

    public static Slice.Builder g(Slice.Builder builder, CharSequence charSequence, List list) {
        return builder.addText(charSequence, null, list);
    }

    public static void A(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void t(BottomAppBar bottomAppBar) {
        // A color of 0 is fully transparent, which hides the outline spot shadow.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static Slice.Builder h(SliceSpec sliceSpec) {
        // The slice gets Uri.EMPTY because only its spec and items are used.
        return new Slice.Builder(Uri.EMPTY, sliceSpec);
    }

    public static boolean v(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }
}

/*
 * Builds CommonDialogView directly on a bare activity, sets its public fields and both listeners,
 * gives it a fresh PopupInfo and calls show(). The show() helper then advances the main looper so
 * the views are laid out. Both listeners append to the shared calls list, so the last assertion
 * checks the order across two dialogs: confirm on the first, cancel on the second. Blank labels
 * are expected to fall back to "OK" and "Cancel".
 */
package os.social.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.android.lib.pop.core.PopupInfo;
import os.social.android.R;
import os.social.android.widget.xpop.CommonDialogView;

/** The common confirm dialog: confirm and cancel each tell their listener, then close; blank labels fall back. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    /**
     * Shared by both dialogs in the test; each listener call is appended in order.
     */
    private final List<String> calls = new ArrayList<>();

    private CommonDialogView show(AppCompatActivity activity, String confirmText) {
        CommonDialogView view = new CommonDialogView(activity);
        view.title = "Delete photo?";
        view.content = "It can't be <b>restored</b>.";
        view.confirmText = confirmText;
        // A single space counts as blank here: the test expects "Cancel" to be shown instead.
        view.cancelText = " ";
        view.setShowCancelBt(true);
        view.onConfirm = () -> calls.add("confirm");
        view.setOnCancel(() -> calls.add("cancel"));
        // The PopupInfo is set before show() is called.
        view.popupInfo = new PopupInfo();
        view.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    @Test
    public void confirmAndCancelReachTheirListenersAndClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonDialogView dialog = show(activity, "Delete");
        assertEquals("Delete photo?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The <b> tags are absent from the shown text, so the content is rendered as HTML, leaving
        // "It can't be restored.".
        assertEquals("It can't be restored.", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Advancing the looper lets the dismissal run before isShow is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShow());

        // An empty confirm label is expected to show "OK".
        CommonDialogView second = show(activity, "");
        assertEquals("OK", ((TextView) second.findViewById(R.id.tv_confirm)).getText().toString());
        second.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(second.isShow());
        // The order proves that the first dialog reported confirm and the second reported cancel,
        // and nothing else.
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}

/*
 * Inflates the empty-list layout detached from any parent and wraps it in its generated
 * LayoutEmptyListBindingImpl. It then checks that the binding's fields are the layout's views with
 * the expected ids. A plain Application is used as the test application.
 */
package os.social.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import os.social.android.R;

/** The empty-list layout, linked by aapt, inflated and bound by its generated binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutEmptyListBindingTest {
    @Test
    public void bindingFindsTheLayoutsViewsByTheirIds() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        // With attachToRoot false the FrameLayout only supplies layout params, and root stays
        // detached.
        View root = LayoutInflater.from(app).inflate(R.layout.layout_empty_list, parent, false);

        LayoutEmptyListBindingImpl binding = new LayoutEmptyListBindingImpl(root, null);
        binding.emptyText.setText("Nothing here yet");

        assertNotNull(binding.emptyImage);
        assertEquals(R.id.emptyIV, binding.emptyImage.getId());
        // Text set through binding.emptyText and read back by id from root shows emptyText is the
        // very view with id emptyTV.
        assertEquals("Nothing here yet", ((android.widget.TextView) root.findViewById(R.id.emptyTV)).getText().toString());
    }
}

/*
 * Copies an AppBarLayout's vertical offset into the expanded and collapsed flags of a
 * RefreshState2 on every offset change.
 */
package app.refresh;

import com.google.android.material.appbar.AppBarLayout;

import app.content.RefreshState2;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final RefreshState2 owner;

    public AppBarOffsetListener(RefreshState2 state)
    {
        this.owner = state;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset)
    {
        // The offset is 0 when fully expanded and minus the total scroll range when collapsed;
        // with a range of 200, offset -200 sets collapsed and clears expanded.
        boolean atTop = offset >= 0;
        boolean atBottom = layout.getTotalScrollRange() + offset <= 0;

        RefreshState2 state = this.owner;
        state.appBarExpanded = atTop;
        state.appBarCollapsed = atBottom;
    }
}

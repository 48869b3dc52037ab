/*
 * Handles the keyboard action on the search box. For the search action it stores the trimmed query
 * on the activity and runs a search only when that query is not empty.
 */
package app.cylara.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import os.social.android.cylara.activity.CylaRaSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CylaRaSearchActivity searchActivity;

    public SearchEditorActionListener(CylaRaSearchActivity cylaRaSearchActivity) {
        this.searchActivity = cylaRaSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = CylaRaSearchActivity.INITIAL_COUNT;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it; other actions
        // return false so default handling continues.
        if (i == 3) {
            String str = kotlin.text.StringsKt.trim((CharSequence) textView.getText().toString()).toString();
            // The keyword is stored even when empty, so a blank submit clears the saved keyword
            // without running a search.
            this.searchActivity.keyword = str;
            if (str.length() > 0) {
                this.searchActivity.search();
            }
            return true;
        }
        return false;
    }
}

/*
 * Gives the detail screen's media grid MomentsListAdapter's default item action listener, with
 * nothing overridden.
 */
package os.social.android.moments.detail

import os.social.android.moments.list.MomentsListAdapter

class MediaListAdapterCallback() : MomentsListAdapter.DefaultItemActionListener()

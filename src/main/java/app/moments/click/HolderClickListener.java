/*
 * Click listener that chooses one of two branches by index. Each branch reads a holder's
 * DEFAULT_STATE into a local and returns, so a click has no further visible effect.
 */
package app.moments.click;

import android.view.View;

import os.social.android.moments.list.MomentsListHolder;
import os.social.android.moments.notify.MomentsCommonNotifyAdapter;

public final class HolderClickListener implements android.view.View.OnClickListener {
   public final int index;
   public HolderClickListener(int index) {
      this.index = index;
   }

   @Override
   public final void onClick(View v) {
      // Index 0 reads the moments list holder; any other index reads the notify star holder.
      switch(this.index) {
         case 0:
            {
               int state = MomentsListHolder.DEFAULT_STATE;
               return;
            }
         default:
            {
               int state = MomentsCommonNotifyAdapter.NotifyStarHolder.DEFAULT_STATE;
               return;
            }
      }
   }
}

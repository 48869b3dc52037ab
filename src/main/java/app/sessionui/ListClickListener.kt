/*
 * Routes clicks for list items, snackbars and room screens through one listener. Kinds 0 to 8 each
 * pick a branch, and every other value falls through to the MultiItemTypeAdapter branch. Each
 * branch casts target and data to its own pair of types, so a wrong pairing fails with
 * ClassCastException at click time rather than at construction. Branches that hand the view to
 * another callback call checkNotNull(v) first, so a null view throws IllegalStateException instead
 * of reaching the callback.
 */
package app.sessionui

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.os.third_lib.adapter.base.BinderAdapterHelper
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.lib.pop.simpleadapter.MultiItemTypeAdapter
import os.android.lib.pop.simpleadapter.ViewHolder
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaPunishAdapter
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.databinding.CylaRaRankItemBinding
import os.social.android.moments.bean.MomentsMediaItemBean
import os.social.android.moments.list.ImageItemViewHolder
import os.social.android.moments.list.VideoItemViewHolder
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.cylara.CylaRaPunish
import os.social.android.request.data.cylara.RoomRankMemberInfo

// Shared click handler; kind selects the action, target and data are its inputs.
class ListClickListener(
    val kind: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 behaves like ActionClickListener's kind 0: when the member has no userId,
                // no navigation happens.
                val info = target as RoomRankMemberInfo
                val userId = info.userId ?: return
                val t = data as CylaRaRankItemBinding
                ProfileActivity.launchWithSource(t.getRoot().context, userId, "")
            }

            1 -> {
                val t = target as Snackbar
                val binding = data as View.OnClickListener
                // The wrapped listener runs with the same view before the snackbar is dismissed,
                // so the action executes first.
                binding.onClick(v); t.dismiss()
            }

            2 -> {
                val binding = target as CylaRaPunishAdapter
                val t = data as CylaRaPunish
                // Delegates entirely to the adapter, passing the punish item captured when this
                // listener was created.
                binding.onPunishClick(t)
            }

            3 -> {
                val t = target as BaseViewHolder
                val position: Int = t.getBindingAdapterPosition()
                // -1 is RecyclerView.NO_POSITION, meaning the holder is detached or its position
                // is pending. In that case the click is dropped.
                if (position == -1) return
                val binding = data as BinderAdapterHelper<*>
                val viewTyper: Int = t.getItemViewType()
                binding.getItemBinder(viewTyper)
                if (binding.data.getOrNull(position) != null) {
                    checkNotNull(v)
                    binding.data[position]
                }
            }

            4 -> {
                val t = target as BaseViewHolder
                val position: Int = t.getBindingAdapterPosition()
                if (position == -1) return
                val binding = data as BinderTypeAdapterHelper<*>
                val viewTyper: Int = t.getItemViewType()
                binding.getItemBinder(viewTyper)
                if (binding.data.getOrNull(position) != null) {
                    checkNotNull(v)
                    binding.data[position]
                }
            }

            5 -> {
                val listItem = target as BaseViewHolder
                // The position is read at click time, not at bind time, so it tracks inserts and
                // removals made after binding.
                val position: Int = listItem.getBindingAdapterPosition()
                if (position == -1) return
                val helper = data as CommonAdapterHelper<*, *>
                checkNotNull(v)
                val mOnItemClickListener = helper.onItemClickListener
                if (mOnItemClickListener != null) {
                    // The helper itself is passed as the adapter argument, together with the
                    // clicked view and the current position. With no listener registered, the
                    // click is a no-op.
                    mOnItemClickListener.onItemClick(helper, v, position)
                }
            }

            6 -> {
                val t = target as CylaRaActivity
                val roomId = t.roomId
                val sessionId = t.sessionId
                val binding = data as CylaRaPkFeature
                val pkId = binding.pkState.pkId
                // Opens the contributors rank for the current PK, with the activity as host. It
                // passes the NONE_TEAM team value, the boolean false and two null arguments, and
                // reads the room and session ids from the activity at click time.
                val team = CylaRaPkTeam.NONE_TEAM.team
                CylaRaPkContributorsRankDialog.show(t, roomId, sessionId, pkId, false, null, team, null)
            }

            7 -> {
                val bean = target as MomentsMediaItemBean
                // Media items without a parent are skipped. The listener receives the parent, not
                // the media item itself.
                val parent = bean.parent ?: return
                val listItem = data as ImageItemViewHolder
                val listener = listItem.listener ?: return
                checkNotNull(v)
                listener.onItemClicked(v, parent)
            }

            8 -> {
                val bean = target as MomentsMediaItemBean
                val parent = bean.parent ?: return
                // Mirrors kind 7 for video holders, using the holder's adapterCallback instead of
                // listener. It returns when that callback is null.
                val listItem = data as VideoItemViewHolder
                val callback = listItem.adapterCallback ?: return
                checkNotNull(v)
                callback.onItemClicked(v, parent)
            }

            else -> {
                val t = target as MultiItemTypeAdapter<*>
                // Without a callback on the adapter, the click is ignored before the holder is
                // even cast.
                if (t.callback != null) {
                    val binding = data as ViewHolder
                    // The adapter position counts header views, so subtracting them gives the data
                    // index. For example, with 2 headers, adapter position 5 becomes 5 - 2 = 3.
                    val position = binding.getAdapterPosition() - t.headerViews.size()
                    val callback = t.callback!!
                    checkNotNull(v)
                    callback.onPosition(position)
                }
            }

        }
    }
}

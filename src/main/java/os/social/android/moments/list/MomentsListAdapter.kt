/*
 * Feeds a RecyclerView of moments, where each MomentsBean picks its row layout through
 * localViewType: type 1 builds an empty-state holder and any other value builds a
 * MomentsListHolder. Whole pages arrive through setData, which diffs or appends on the main thread
 * inside the adapter's own coroutine scope. Single-moment changes go through findPositionById,
 * swap in a new list and then notify with a string payload. The payload overload of
 * onBindViewHolder reads those strings to rebind only the changed part, and falls back to a full
 * bind when no payload is present. onViewRecycled clears images, adapters, text and listeners so a
 * reused row carries nothing over from its last moment.
 */
package os.social.android.moments.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.MomentsListEmptyBinding
import os.social.android.databinding.MomentsListItemBinding
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsMediaItemBean

class MomentsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position lookup; the append path of setData mutates it in place
     * through an ArrayList cast, while the other update paths assign a new list.
     */
    var items: List<MomentsBean> = ArrayList()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and uncaught failures go
     * to the ExceptionHandler below; Default is only the fallback, because setData switches to
     * Main.
     */
    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + ExceptionHandler(CoroutineExceptionHandler))
    var listener: ItemActionListener? = null

    /**
     * Empty data returns before anything is scheduled, so a refresh with no results leaves the
     * current rows on screen.
     */
    fun setData(data: ArrayList<MomentsBean>, isRefresh: Boolean) {
        if (data.isEmpty()) return
        // Runs on Main because dispatchUpdatesTo and the notify calls must touch the adapter on
        // the UI thread; the diff itself is also computed there.
        scope.launch(Dispatchers.Main) {
            try {
                if (isRefresh) {
                    // The diff is taken against the old items before they are reassigned, so
                    // dispatchUpdatesTo reports inserts, removals, moves and changes rather than a
                    // full reset.
                    val diffResult = DiffUtil.calculateDiff(
                        MomentsBeanDiffCallback(items, data)
                    )
                    items = ArrayList(data)
                    diffResult.dispatchUpdatesTo(this@MomentsListAdapter)
                } else {
                    // Example: with 20 rows shown and 10 new beans, rows 20 to 29 are announced as
                    // inserted.
                    val startPosition = items.size
                    (items as ArrayList<MomentsBean>).addAll(data)
                    notifyItemRangeInserted(startPosition, data.size)
                }
            } catch (e : Exception) {
                AppLog.error("tag_moments", "setData error: " + e.message)
            }
        }
    }

    fun updateCommentCount(commentCount: Long, momentId: String) {
        try {
            // An empty id or a negative count returns without changing or notifying anything.
            if (TextUtils.isEmpty(momentId) || commentCount < 0) return
            val index = findPositionById(momentId)
            if (index == -1) return
            val oldItem = items[index]
            if (oldItem.comment_count != commentCount) {
                // Swaps in a copied list holding a copied bean instead of mutating the old bean,
                // so code still holding the previous list keeps its values.
                val mutableItems = items.toMutableList()
                val newItem = oldItem.copy(
                    comment_count = commentCount
                )
                mutableItems[index] = newItem
                items = mutableItems
                // The payload routes the rebind to the partial branch, which refreshes only the
                // comment text and the click listeners.
                notifyItemChanged(
                    index,
                    "payload_comment_changed"
                )
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_moments", "updateCommentCount error", e)
        }
    }

    fun updateStarAndCommentCount(momentId: String, star: Boolean, commentCount: Long) {
        try {
            if (TextUtils.isEmpty(momentId)) return
            val index = findPositionById(momentId)
            if (index == -1) return
            val oldItem = items[index]
            var notifyRefresh = false
            // A notify happens only when the star flag or comment_count differs from the stored
            // bean; equal values leave the row untouched.
            if (oldItem.star != star ||
                oldItem.comment_count != commentCount
            ) {
                notifyRefresh = true
                val mutableItems = items.toMutableList()
                // The new bean takes star from the argument and takes star_count from the
                // commentCount argument; the row is then rebound through bindStar only.
                val newItem = oldItem.copy(
                    star = star,
                    star_count = commentCount
                )
                mutableItems[index] = newItem
                items = mutableItems
            }
            if (notifyRefresh) {
                notifyItemChanged(
                    index,
                    "payload_star_changed"
                )
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_moments", "updateGreetStatus error", e)
        }
    }

    override fun getItemCount(): Int {
        val count = items.size
        // Keeps the reported count at zero or above.
        return if (count < 0) 0 else count
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields type 0, which onCreateViewHolder treats as the regular item layout.
        if (items.isEmpty()) {
            return 0
        }
        return items[position].localViewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            try {
                if (holder is MomentsListHolder) {
                    // getOrNull skips the rebind when the position has gone past the end of items.
                    val item = items.getOrNull(position)
                    if (item != null) {
                        // Payloads are applied in order; strings other than these three are
                        // ignored.
                        for (payload in payloads) {
                            if (payload == "payload_star_changed") {
                                holder.bindStar(item)
                            } else if (payload == "payload_comment_changed") {
                                holder.binding.iconTextView.text = item.commentCount
                                holder.bindClickListeners(item)
                            } else if (payload == "payload_greet_changed") {
                                holder.bindGreetButton(item)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.error("tag_moments", "onBindViewHolder with payload error: " + e.message)
                // The base Adapter implementation calls the two-argument overload, so a failed
                // partial bind still ends in a full bind.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Out-of-range positions return silently and leave the holder's previous content.
            if (position <= -1 || position >= items.size) return
            val bean = items[position]
            val viewType = bean.localViewType
            when {
                // Type 1 binds the empty-state holder and every other type reaches
                // MomentsListHolder.bind; a holder that does not match its type binds nothing.
                viewType == 1 && holder is MomentsListEmptyHolder -> {
                    holder.bind(bean)
                }
                holder is MomentsListHolder -> {
                    holder.bind(bean)
                }
            }
        } catch (e: Exception) {
            AppLog.error("tag_moments", "onBindViewHolder error: " + e.message)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MomentsListHolder) {
            val binding = holder.binding
            try {
                val avatarView = binding.avatarView
                val starView = binding.locationView
                val ageView = binding.titleView
                val nickNameView = binding.vipNickNameView
                val contentView = binding.timeView
                // Cancels any pending avatar load so it cannot land in the view after the row is
                // reused.
                Glide.with(avatarView.context).clear(avatarView)
                // 清理图片
                val mediaList = binding.commentList
                // Detaching the media adapter drops the references to the old moment's images.
                if (mediaList.adapter is MomentsMediaItemAdapter) {
                    mediaList.adapter = null
                }
                contentView.text = ""
                nickNameView.text = ""
                ageView.text = ""
                binding.contentView.text = ""
                binding.distanceView.text = ""
                binding.footerView.text = ""
                starView.text = ""
                binding.iconTextView.text = ""
                // Click listeners are set to null so taps on a recycled row cannot reach the
                // previous bean.
                binding.avatarView.setOnClickListener(null)
                nickNameView.setOnClickListener(null)
                ageView.setOnClickListener(null)
                binding.moreImage.setOnClickListener(null)
                binding.contentLayout.setOnClickListener(null)
                contentView.setOnClickListener(null)
                binding.levelIcon.setOnClickListener(null)
                starView.setOnClickListener(null)
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 matches the empty-state value that getItemViewType reads from localViewType.
        return if (viewType == 1) {
            val emptyBinding = MomentsListEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MomentsListEmptyHolder(emptyBinding.root).also {
                it.binding = emptyBinding
            }
        } else {
            val itemBinding = MomentsListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MomentsListHolder(itemBinding.root).also {
                it.binding = itemBinding
                // listener must already be a MomentsListAdapterCallbackImpl when the first regular
                // row is created; a null listener or any other type makes this cast throw.
                it.listener = listener as MomentsListAdapterCallbackImpl
            }
        }
    }

    /**
     * Linear scan that returns the first row whose id matches; null, empty or unknown ids give -1,
     * which the update methods treat as nothing to do.
     */
    fun findPositionById(momentsId: String?): Int {
        if (!TextUtils.isEmpty(momentsId)) {
            items.forEachIndexed { index, moment ->
                if (moment.id == momentsId) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Subclasses inherit a no-op item click and the image preview; both methods are final, so
     * subclasses cannot override them.
     */
    abstract class DefaultItemActionListener : ItemActionListener {
        final override fun onItemClicked(view: View, bean: MomentsBean?) {
            // 默认空实现
        }

        final override fun onMediaClicked(view: View, bean: MomentsBean, item: MomentsMediaItemBean) {
            // Example: tapping the third image of a moment with five images opens the preview over
            // all five URLs, starting at that item's originPosition.
            val data = bean.imageList
            if (!data.isNullOrEmpty()) {
                PicturePreviewFragment.show(
                    view.context,
                    data.map { it.url },
                    item.originPosition,
                    AccountCenter.userId
                )
            }
        }
    }

    interface ItemActionListener {
        fun onItemClicked(view: View, bean: MomentsBean?)
        fun onMediaClicked(view: View, bean: MomentsBean, item: MomentsMediaItemBean)
    }

    /**
     * Registered under the CoroutineExceptionHandler key so the coroutine machinery finds it as
     * the scope's handler; it logs the message and prints the stack trace.
     */
    private class ExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.error("tag_moments", "MomentsListAdapter exception = ${exception.message}")
            exception.printStackTrace()
        }
    }
}

/*
 * Shows a horizontal strip of a user's moments on a profile page and switches between the list, an
 * empty placeholder and a hidden root. initView reads the user id and profile from the arguments
 * and builds the list only when the id is non-empty. Every onResume asks MomentsStatusViewModel
 * for the preview, and the collector started in initData receives each result. That collector
 * updates visibility and replaces the adapter's items. isOwnProfile is set in initView and read in
 * initData, so the own-profile behaviour depends on initView having run first.
 */
package os.social.android.moments.on_profile

import android.content.Intent
import app.nordara.CallbackAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.MomentsFragmentStatusBinding
import os.social.android.databinding.MomentsFragmentStatusItemBinding
import os.social.android.moments.bean.MomentsStatusItem
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.moments.bean.MomentsStatusResult
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.widget.SpacingItemDecoration
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.showView

class MomentsStatusFragment : BaseFragment<MomentsStatusViewModel, MomentsFragmentStatusBinding>() {
    /**
     * Holds the most recent result from the flow; the adapter refresh in the collector reads its
     * list from here rather than from the emitted value.
     */
    private var statusResult: MomentsStatusResult? = null
    private var adapter: Adapter? = null
    /**
     * Stays empty when the arguments lack the id. In that case no adapter is created, so the item
     * refresh in the collector does nothing.
     */
    private var userId: String = ""
    private var isOwnProfile: Boolean = false
    var accountProfile: AccountProfile? = null
    /**
     * Gives read-only access outside the class to whether the profile belongs to the signed-in
     * account.
     */
    val isMine: Boolean get() = isOwnProfile


    override fun initView(savedInstanceState: Bundle?) {
        // Get userId and nickname from arguments
        arguments?.let { bundle ->
            userId = bundle.getString(ARG_USER_ID, "")
            val nickname = bundle.getString(ARG_NICKNAME, "")
            
            // Get account profile from arguments
            accountProfile = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_ACCOUNT_PROFILE, AccountProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_ACCOUNT_PROFILE)
            }
        }
        
        // Only initialize RecyclerView if userId is not empty
        if (userId.isNotEmpty()) {
            // Check if this is own profile
            val currentUserId = AccountCenter.userId
            // Only assigned inside this branch, so an empty user id leaves it false and the
            // own-profile empty view never appears.
            isOwnProfile = (currentUserId == userId)

            // Setup RecyclerView
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            dataBindingOrNull?.recyclerView?.layoutManager = layoutManager
            dataBindingOrNull?.recyclerView?.addItemDecoration(SpacingItemDecoration(
                DisplayUtils.dpToPx(8f),
                0
            ))

            adapter = Adapter()
            dataBindingOrNull?.recyclerView?.adapter = adapter
            // The clicked item is ignored; only the view is passed on, the same as for the
            // more-text click below.
            adapter?.onItemClickListener = { view, _ -> CallbackAdapter(this, 3)(view) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the publish screen reloads the preview. It
        // also runs when userId is empty.
        viewModelOrNull?.getMomentsPreview(userId)
    }
    override fun initData() {

        // The collector is tied to the view lifecycle and is cancelled when the view is destroyed.
        // Collecting a SharedFlow never completes on its own, so this coroutine lives until then.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelOrNull?.publicStatusFlow?.collect(object : FlowCollector<MomentsStatusResult> {
                override suspend fun emit(value: MomentsStatusResult) {
                    AppLog.debug(TAG_MOMENTS, "Moments status = ${value.list} ${Thread.currentThread().name}")
                    statusResult = value
                    
                    // A null or empty list is treated as no moments. The owner sees the empty
                    // view, which opens the publish screen, while other users' profiles hide the
                    // whole section.
                    if (value.list.isNullOrEmpty()) {
                        // No status
                        if (isOwnProfile) {
                            // Own profile: show the empty view
                            dataBindingOrNull?.rootLayout.showView()
                            dataBindingOrNull?.emptyView.showView()
                            dataBindingOrNull?.moreText.hideSafely()
                            dataBindingOrNull?.recyclerView.hideSafely()
                        } else {
                            // Other user's profile: hide the entire fragment
                            dataBindingOrNull?.rootLayout.hideSafely()
                        }
                    } else {
                        // Has status: show RecyclerView
                        dataBindingOrNull?.rootLayout.showView()
                        dataBindingOrNull?.moreText.showView()
                        dataBindingOrNull?.emptyView.hideSafely()
                        dataBindingOrNull?.recyclerView.showView()
                        
            // Update adapter data
            statusResult?.list?.let { items: List<MomentsStatusItem> ->
                adapter?.let { adapter: Adapter ->
                    AppLog.debug(TAG_MOMENTS, "update Moments status = ${items.size}")
                    // Replaces the full contents and redraws everything. For example, 5 old items
                    // followed by 3 new ones leave getItemCount at 3.
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }

                    }
                }
            })
        }
        // The publish shortcut is attached only for the owner, and it relies on isOwnProfile
        // already being set by initView.
        if (isOwnProfile) {
            dataBindingOrNull?.emptyView?.setThrottledClickListener {
                startActivity(Intent(it.context, MomentsPublishActivity::class.java).putExtra("from", "MomentsStatusFragment"))
            }
        }
        dataBindingOrNull?.moreText?.setThrottledClickListener { CallbackAdapter(this, 3)(it) }
    }

    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<MomentsStatusItem>()
        var onItemClickListener: ((View, MomentsStatusItem) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.moments_fragment_status_item, parent, false)
            )
            // The lateinit binding is filled right after inflation, so it is ready before
            // onBindViewHolder reads it.
            holder.binding = MomentsFragmentStatusItemBinding.bind(holder.itemView)

            return holder
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val h = holder as Holder
            // The listener is replaced on every bind and looks up items at click time using the
            // position captured when the view was bound.
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.invoke(view, items[position])
            }

            AppLog.debug(TAG_MOMENTS, "update Moments status item = ${item}")

            // TextUtils.isEmpty treats null as empty, so items without an image collapse their
            // image view instead of loading it.
            if (!TextUtils.isEmpty(item.image)) {
                h.binding.ivImage.visibility = View.VISIBLE
                GlideImageUtils.loadCenterCropImage(h.binding.ivImage, item.image)
            } else {
                h.binding.ivImage.visibility = View.GONE
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: MomentsFragmentStatusItemBinding
    }

    override fun getLayoutId(): Int = R.layout.moments_fragment_status

    companion object {
        const val TAG_MOMENTS = "tag_moments"
        private const val ARG_USER_ID = "userId"
        private const val ARG_NICKNAME = "nickname"
        /**
         * Argument keys read in initView; callers must store the id, nickname and profile under
         * these exact names.
         */
        private const val ARG_ACCOUNT_PROFILE = "account_profile"
    }
}

/*
 * Shows one moment and its comments on a full-screen page. The moment comes from the launching
 * intent, from saved state, or from a fetch by id. initData settles momentsBean and momentId and
 * installs the adapter. onViewReady then starts every collector on lifecycleScope before it either
 * renders the held bean or asks the list view model for the detail, and onResume reloads the first
 * comment page. The adapter list holds the header entity built from momentsBean, when there is
 * one, followed by a comment-count row and comment rows. Helper subscribers and handlers get this
 * activity and work on its shared fields.
 */
package os.social.android.moments.detail

import actions.DispatchingCallback
import app.mine.MultiListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.log.AppLog as DebugAppLog
import app.logging2.AppLog
import app.moments.action.CommentCountItem
import app.moments.action.MomentsItemCommentContent
import app.moments.action.MomentsItemEntity
import app.stats.StatsReporter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moments.event.MomentsEvent
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.MomentsDetailActivityBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.MomentsListViewModel
import os.social.android.utils.BooleanCallback
import os.social.android.utils.DisplayUtils
import os.social.android.utils.hideKeyboardFromView
import os.social.android.utils.setupWindowInsets
import os.social.android.moments.detail.observerGreetedChangedEvent as observeGreetedEvents
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener
import ui.util2.showView

/**
 * 动态详情页：展示动态内容和评论列表，支持发送评论与收藏，并监听相关事件保持页面状态同步。
 **/
class MomentsDetailActivity :
    BaseActivity<MomentsListViewModel, MomentsDetailActivityBinding>() {
    /**
     * The moment on screen. It stays null until the intent or saved state supplies it, and
     * onViewReady fetches it by momentId while it is still null.
     */
    var momentsBean: MomentsBean? = null
    /**
     * Nullable, read-only access to the inherited viewModel.
     */
    val viewModelOrNull: MomentsListViewModel? get() = viewModel
    /**
     * Set from the bean's isSelf in refreshDetailUI and passed to the action menu to choose its
     * entries.
     */
    var self : Boolean = false;
    var adapter : MomentsDetailAdapter? = null;
    /**
     * Built in refreshDetailUI and put back at the front of the list on each comment refresh, so a
     * refresh does not drop the moment itself.
     */
    var header: MomentsItemEntity? = null;

    /**
     * Both view models are scoped to this activity and are created lazily on first access.
     */
    val accountViewModel by lazy { ViewModelProvider(this)[AccountViewModel::class.java] }
    val commentViewModel: MomentsCommentViewModel by lazy { ViewModelProvider(this)[MomentsCommentViewModel::class.java] }
    /**
     * Empty means no id is known, and loadComments then requests nothing.
     */
    var momentId: String = "";

    override fun getLayoutId(): Int {
        return R.layout.moments_detail_activity;
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * The text watcher fires only on changes, so the final updateSendButton call sets the button's
     * starting state for the initial text.
     */
    override fun initView() {
        binding?.appBar?.setOnEndIconClickListener {
            showMoreAction();
        };

        binding?.sendButton?.let {
            it.setThrottledClickListener {
                sendComment();
            }
        }
        binding?.starButton?.let {
            it.setThrottledClickListener {
                starMoments();
            }
        }

        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        updateSendButton()
    }

    /**
     * Text that is only whitespace trims to empty and sends nothing, even though updateSendButton
     * enables the button for it. The keyboard is hidden only when a bean exists to comment on.
     */
    private fun sendComment() {
        val editText = binding?.editText ?: return;
        val commentText = editText.text.toString()
        val comment = commentText.trim();
        if (comment.isEmpty()) {
            return
        }

        momentsBean?.apply {
            momentsBean?.let {
                commentViewModel.sendComment(it, comment)
                editText.hideKeyboardFromView();
            }
        }


    }

    private fun showMoreAction() {
        MomentsActionUtils.getInstance(this)
            .showMomentsActionMenu(self, momentsBean, binding?.appBar);
    }

    /**
     * Collectors start before the detail request, so the response handler is already in place when
     * the request is made. A held bean is rendered directly without a fetch.
     */
    override fun onViewReady() {
        this.observerDeleteResponse();
        this.observeDeleteEvent();
        this.observeFollowedChangedEvent();
        this.observeCommentListResponse();
        this.observeMomentDetailResponse();
        this.observeMomentCommentSendResponse();
        this.observeMomentCommentDeleteResponse();
        this.observerStarChangedResponse();
        this.observerStarChangedEvent();
        this.observerGreetedChangedEvent();

        if (momentsBean == null && momentId.length > 0 ) {//not prepared
            viewModel?.apply {
                this.getDetail(momentId);
            }
        } else {
            refreshDetailUI();
        }
    }

    private fun starMoments() {
        MomentsActionUtils.getInstance(this).starMoments(this, momentsBean);
    }

    /**
     * On API 33 and above the typed getParcelable overloads are used; older versions use the
     * untyped form and cast to MomentsBean.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding?.apply {
            StatusBarUtils.applyStatusBarHeight(statusBar);
        }

        var bean : MomentsBean? = null;
        intent?.let {
            bean = (if (Build.VERSION.SDK_INT >= 33) it.getParcelableExtra("moments_bean", MomentsBean::class.java)
            else it.getParcelableExtra<Parcelable>("moments_bean")) as MomentsBean?
        }
        // Saved state is consulted only when the intent gave no bean.
        if (intent == null || bean == null) {
            bean = savedInstanceState?.let {
                (if (Build.VERSION.SDK_INT >= 33) it.getParcelable("moments_bean", MomentsBean::class.java)
                else it.getParcelable<Parcelable>("moments_bean")) as MomentsBean?
            }
        }
        momentsBean = bean;
        // The id is taken from the deep-link query parameter moid first, then from the string
        // extra, then from saved state.
        momentId =  intent.data?.getQueryParameter("moid") ?: intent?.getStringExtra("moid") ?: ""
        if (momentId.isEmpty()) {
            momentId = savedInstanceState?.getString("moid","") ?:""
        }

        binding?.appBar?.setTitle(getString(R.string.post_detail_title));

        // With neither a bean nor an id there is nothing to load, so the page closes at once.
        if (momentsBean == null && momentId.isEmpty()) {//没有可展示的数据
            finish();
            return;
        }
        // Pull-to-refresh stays off. Load-more starts off and is switched on by the first
        // comment-list result.
        binding?.refreshLayout?.setEnableRefresh(false);

        binding?.refreshLayout?.setEnableLoadMore(false);

        binding?.refreshLayout?.setOnLoadMoreListener(MultiListener(this, 11))

        binding?.apply{

            this@MomentsDetailActivity.adapter = MomentsDetailAdapter().apply { activity = this@MomentsDetailActivity }


            setAdapter(this@MomentsDetailActivity.adapter);
        }

        // The bottom input bar is tied to the window insets with imeListener. If the binding lacks
        // that bar, initData returns here.
        window?.decorView?.let {
            val inputContainer = binding?.clBottomOperation ?: return
            setupWindowInsets(it, inputContainer, imeListener)
        }

    }

    // 输入法显示状态回调
    class ImeVisibilityListener : BooleanCallback() {
        override fun onResult(imeVisible: Boolean) {
            DebugAppLog.debug("tag_moments", "imeVisible: $imeVisible")
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when initData
     * uses it above.
     */
    private val imeListener = ImeVisibilityListener();

    /**
     * Stops all video playback held by the shared play manager whenever the page leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        VideoFeedsPlayManager.getInstance().stopAll()
    }

    /**
     * Each resume, including the first one, reloads the first page of comments.
     */
    override fun onResume() {
        super.onResume()
        loadComments(this)
    }

    /**
     * The button is enabled for any non-empty text, whitespace included.
     */
    fun updateSendButton() {
        val editText = binding?.editText ?: return;
        val text = editText.getText()
        binding?.sendButton?.setEnabled(!TextUtils.isEmpty(text));
    }


     companion object {
        const val INITIAL_STATE: Int = 0
        /**
         * Does nothing while momentId is empty.
         */
        fun loadComments(activity: MomentsDetailActivity) {
            if (!activity.momentId.isEmpty()) {
                activity.commentViewModel.getMomentsCommentList(activity.momentId, true, false);
            }
        }
    }

    /**
     * Failures while building the header are logged rather than thrown. Setting the list to the
     * header alone clears any shown comments until the next comment refresh. The view statistic is
     * reported on every call.
     */
    fun refreshDetailUI() {
        runCatching {
            momentsBean?.apply {
                prepareImageListData(0, DisplayUtils.dpToPx(
                    16f), 0, MomentsBean.ImagePage.DETAIL);
            //for more button;
                self = this.isSelf

                // The local display flags are set on the bean before it is wrapped in
                // MomentsItemEntity. Greet and chat are shown only on other users' moments, and
                // viewers only on the user's own.
                localHasMoreAction = false

                localIsNeedShowGreetOrChat = !self;//非自己的动态;

                localIsNeedShowViewers = self;
                binding?.appBar?.apply{
                    this.setEndIconDrawable(R.drawable.moments_ic_more_detail);

                    this.setEndIconVisibility(View.VISIBLE);
                }

                header = MomentsItemEntity(this);
                header?.let{
                    adapter?.setList(listOf(it));
                }

                updateStarIcon()

                binding?.clBottomOperation?.showView()

                StatsReporter.reportEvent("user_scan_dynamic", mapOf<String, Any?>("content_id" to this.id));
            }
        }.onFailure {
            AppLog.e("refreshMomentDetailUI error ", it)
        }

    }

    /**
     * Without a bean the icon is left unchanged.
     */
    fun updateStarIcon() {
        momentsBean?.apply {
            if ( this.isStar ) {
                binding?.starButton?.setImageResource(R.drawable.moments_ic_star_done)
            } else {
                binding?.starButton?.setImageResource(R.drawable.moments_ic_star)
            }
        }
    }

    private fun observerDeleteResponse() {
        lifecycleScope.launch {
            // A delete response from this page's view model announces the deletion and closes the
            // page.
            MomentDeleteResultSubscriber(this@MomentsDetailActivity).run()
        }
    }

    /**
     * Only a deletion of the moment on this page closes it. Deletions of other moments are
     * ignored.
     */
    private fun observeDeleteEvent() {
        lifecycleScope.launch {
            MomentsEvent.deleteEvent.collectLatest { event ->
                val jump2home = event.momentsBean.id == momentId
                if (jump2home) {
                    finish()
                }
            }
        }
    }

    /**
     * The dispatch runs only when the followed user is this moment's author, but the adapter is
     * redrawn on every followed-change event.
     */
    private fun observeFollowedChangedEvent() {
        lifecycleScope.launch {
            MomentsEvent.followedChangedEvent.collectLatest {
                if (it.targetUserId == momentsBean?.userId) DispatchingCallback(this@MomentsDetailActivity, 11)(it.followed)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every result turns load-more on first. A refresh result rebuilds the whole list, and a
     * load-more result appends to it.
     */
    private fun observeCommentListResponse() {
        lifecycleScope.launch {
            commentViewModel.listResults.collectLatest { result ->
                binding?.refreshLayout?.setEnableLoadMore(true)
                // For example, total 5 with 3 comments gives [header, CommentCountItem(5), three
                // comment rows], and load-more stays on. An empty or null list leaves load-more
                // off.
                if (result.localIsRefreshing) {
                    val onCommitted = Runnable {
                        binding?.refreshLayout?.setEnableLoadMore(!result.list.isNullOrEmpty())
                    }
                    runCatching {
                        val list = ArrayList<Any>()
                        list.add(CommentCountItem(result.total))
                        result.list?.forEach {
                            list.add(MomentsItemCommentContent(it))
                        }
                        // return@collectLatest works inside runCatching because that lambda is
                        // inline, so a missing adapter skips this result and load-more stays on.
                        val currentAdapter = adapter ?: return@collectLatest
                        val newList = ArrayList<Any>()
                        header?.let {
                            newList.add(it)
                        }
                        newList.addAll(list)
                        currentAdapter.setList(newList)
                        onCommitted.run()
                    }.onFailure {
                        AppLog.e("refreshMomentComment error ", it)
                    }
                } else if (result.localIsLoadingMore) {
                    // finishLoadMore is called before the items are mapped, so the loading
                    // indicator stops even when the page is empty or mapping fails.
                    binding?.refreshLayout?.finishLoadMore()
                    runCatching {
                        val items = result.list?.map { MomentsItemCommentContent(it) }?.toMutableList()
                            ?: ArrayList()
                        // An empty page ends this result without touching the adapter.
                        if (items.isEmpty()) {
                            return@collectLatest
                        }
                        adapter?.addData(items)
                    }.onFailure {
                        AppLog.e("addMomentsComment error ", it)
                    }
                }
            }
        }
    }

    /**
     * The detail, comment-send and comment-delete responses are each handled by a subscriber that
     * gets this activity, one coroutine per subscriber.
     */
    private fun observeMomentDetailResponse() {
        lifecycleScope.launch {
            MomentDetailSubscriber(this@MomentsDetailActivity).run()
        }
    }

    private fun observeMomentCommentSendResponse() {
        lifecycleScope.launch {
            CommentSendResultSubscriber(this@MomentsDetailActivity).run()
        }
    }

    private fun observeMomentCommentDeleteResponse() {
        lifecycleScope.launch {
            CommentDeleteResultSubscriber(this@MomentsDetailActivity).run()
        }
    }

    /**
     * The star-changed response from the view model and the broadcast star-changed event are
     * handled separately. Each event builds a new StarChangedHandler.
     */
    private fun observerStarChangedResponse() {
        lifecycleScope.launch {
            StarChangedResponseAction(this@MomentsDetailActivity)()
        }
    }

    private fun observerStarChangedEvent() {
        lifecycleScope.launch {
            MomentsEvent.starChangedEvent.collectLatest { StarChangedHandler(this@MomentsDetailActivity)(it) }
        }
    }

    /**
     * Calls the imported extension under its alias, not this member, so the coroutine does not
     * recurse into itself.
     */
    private fun observerGreetedChangedEvent() {
        lifecycleScope.launch {
            observeGreetedEvents()
        }
    }
 }

package os.social.android.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.common.util.MessageUiUpdate
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import app.main.tabs.MainFriendMicroomTab
import app.main.tabs.MainHomeTab
import app.main.tabs.MainMyTab
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityMainBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.home.viewmodel.MainViewModel
import os.social.android.main.domain.MainBottomBannerFeature
import os.social.android.queue.event.QueueEventListener
import os.social.android.queue.event.QueueEventManager
import ui.util2.setThrottledClickListener

/**
 * The main screen: five bottom tabs (0 Home, 1 Moments, 2 Messages, 3 Mine, 4 Rooms), each a
 * fragment kept by its simple class name as tag; the `tab` extra picks the first one shown; the
 * bottom banner above the tabs.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    var currentTab = -1
        private set

    /** For the popup queue's handler and the tab handlers: this screen. */
    override val activity: MainActivity get() = this

    /** The view the popup queue posts its popups to. */
    val topContainer: View? get() = findViewById(R.id.containerFL)

    override fun getLayoutId() = R.layout.activity_main

    private var popListener: QueueEventListener? = null

    override fun initData(savedInstanceState: Bundle?) {
        popListener = QueueEventListener(PagePopHandler(this)::handlePopMessage).also { QueueEventManager.popListener = it }
        IMClient.addObserver(imObserver)
        MainBottomBannerFeature.createObserver(this, mViewModel, mDatabind)
        selectTab(savedInstanceState?.getInt(EXTRA_TAB) ?: intent.getIntExtra(EXTRA_TAB, 0))
        if (savedInstanceState == null) jump(intent)
    }

    override fun initView() {
        val handlers = listOf(MainHomeTab(this, 0), MainMyTab(this, 0), MainHomeTab(this, 1), MainMyTab(this, 1), MainFriendMicroomTab(this, 1))
        TAB_VIEWS.forEachIndexed { i, id -> findViewById<View>(id)?.setThrottledClickListener(handlers[i]) }
    }

    /** The main screen's IM listener: a first match (IM 11703) queues its pop-up while Home shows. */
    private val imObserver = object : IMClient.IMObserver {
        override fun onMessageArrived(message: OSIMMessage) = runOnUiThread(MessageUiUpdate(13, message, this@MainActivity))
        override fun onUnreadChanged(unread: Long) = Unit
        override fun onMessageSent(message: OSIMMessage?) = Unit
        override fun onClientStateChanged(state: Int) = Unit
        override fun onUpdateMessage(message: OSIMMessage) = Unit
    }

    override fun onDestroy() {
        IMClient.removeObserver(imObserver)
        if (QueueEventManager.popListener === popListener) QueueEventManager.popListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getBottomBanners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(EXTRA_TAB)) selectTab(intent.getIntExtra(EXTRA_TAB, 0))
        jump(intent)
    }

    /** Opens the link a deep link or a push tap hands over (`jump_uri`) on top of the main screen. */
    private fun jump(intent: Intent) {
        intent.getStringExtra(EXTRA_JUMP_URI)?.takeIf { it.isNotBlank() }?.let { DispatchCenter.jumpToUri(this, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_TAB, currentTab)
    }

    /** Shows tab [index] (creating its fragment on first use) and hides the one shown before. */
    fun selectTab(index: Int) {
        if (index !in TABS.indices || index == currentTab) return
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag in TAB_TAGS) tx.hide(it) }
        val tag = TAB_TAGS[index]
        val fragment = fm.findFragmentByTag(tag)
        if (fragment != null) tx.show(fragment)
        else tx.add(R.id.containerFL, fm.fragmentFactory.instantiate(classLoader, TABS[index]), tag)
        tx.commitNow()
        currentTab = index
        TAB_VIEWS.forEachIndexed { i, id -> findViewById<View>(id)?.isSelected = i == index }
    }

    companion object {
        const val EXTRA_TAB = "tab"
        const val EXTRA_JUMP_URI = "jump_uri"

        private val TABS = arrayOf(
            "os.social.android.main.fragment.HomeFragment",
            "os.social.android.moments.on_main.MomentsFragment",
            "os.social.android.main.fragment.MessageFragment",
            "os.social.android.main.fragment.MineFragment",
            "os.social.android.main.fragment.RoomFragment",
        )
        private val TAB_TAGS = TABS.map { it.substringAfterLast('.') }
        private val TAB_VIEWS = intArrayOf(R.id.tabHomeCL, R.id.tabMomentCL, R.id.tabMessageCL, R.id.tabMineCL, R.id.tabCylaRaCL)
    }
}

package os.social.android.quick_reply.tab

/**
 * SessionTabFragment的持有者类
 */
class SessionTabFragmentHolder(fragment: SessionTabFragment) {
    /**
     * 持有的SessionTabFragment实例
     */
    val fragment: SessionTabFragment = fragment

    /** A tapped tab shows its page. */
    fun onTabChange(item: QuickReplyTabItem) {
        val binding = fragment.dataBindingOrNull ?: return
        val position = (binding.tabView.adapter as? QuickReplyTabItemAdapter)?.getItemPosition(item) ?: return
        if (position >= 0) binding.viewPager.setCurrentItem(position, false)
    }
}

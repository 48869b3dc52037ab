package os.social.android.quick_reply.tab

/**
 * SessionTabFragment的持有者类
 */
class SessionTabFragmentHolder(fragment: SessionTabFragment) {
    /**
     * 持有的SessionTabFragment实例
     */
    val fragment: SessionTabFragment = fragment
}

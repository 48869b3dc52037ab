package app.mine

/**
 * 菜单项数据类
 * @param id 菜单标识
 * @param title 菜单标题
 * @param leftIcon 左侧图标资源ID
 * @param rightIcon 右侧图标资源ID
 * @param showUnreadCount 是否显示未读数
 * @param unreadCount 未读数
 * @param action 执行的代码块
 */
data class MineMenu(
    val id: Int,
    val title: String,
    val leftIcon: Int,
    val rightIcon: Int = 0,
    val showUnreadCount: Boolean = false,
    val unreadCount: Long = 0,
    val action: (()->Unit)? = null
)

package app.moments.action

/**
 * The comment count row of the moment detail list, type 1 between the moment (0) and its
 * comments (2).
 */
data class CommentCountItem(val count: Long) : MomentsItemBase(1)

/*
 * Immutable snapshot of the visitor screen: list data, refresh and load-more flags, and an error
 * message.
 */
package app.visitor.list

import os.social.android.request.data.user.VisitorList

data class VisitorState(
    val visitorList: VisitorList = VisitorList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isError: Boolean = false,
    val errorMsg: String? = null
)

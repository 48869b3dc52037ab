// Stands in for the maker's refresh library (os.social.widget.refresh, a repackaged SmartRefreshLayout 2.x): the layout's states.
package os.social.widget.refresh.constant

enum class RefreshState { None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading }

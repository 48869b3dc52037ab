package os.social.android.task.download

/**
 * 空下载回调实现
 */
class EmptyDownloadCallback : SimpleDownloader.NotifyListener

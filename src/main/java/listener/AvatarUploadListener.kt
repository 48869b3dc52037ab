package listener

/** Told the URL of an uploaded avatar, or null/empty when the upload failed. */
fun interface AvatarUploadListener {
    fun onUploaded(url: String?)
}

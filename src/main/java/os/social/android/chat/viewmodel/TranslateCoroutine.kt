/*
 * Returns whatever translateHelper.value gives for translating query into destTag.
 */
package os.social.android.chat.viewmodel

suspend fun ChatViewModel.translateCoroutine(query: String, destTag: String) =
    this.translateHelper.value.translate(query, destTag)

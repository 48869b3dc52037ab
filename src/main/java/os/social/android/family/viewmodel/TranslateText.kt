package os.social.android.family.viewmodel

/** Translates the given text to the target language */
internal suspend fun FamilyChatViewModel.translateText(
    text: String,
    targetLang: String
) =
    lazyHolder.value.translate(text, targetLang)

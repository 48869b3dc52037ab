/*
 * Calls refreshApplyInfo only when isDeputy is false; deputies skip it.
 */
package os.social.android.family.viewmodel

private fun FamilyChatViewModel.refreshApplyInfoIfNotDeputy() {
    if (!isDeputy) {
        refreshApplyInfo()
    }
}

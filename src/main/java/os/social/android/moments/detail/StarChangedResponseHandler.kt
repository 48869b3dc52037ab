/*
 * Applies a star result only when its localMomentId matches the shown moment.
 */
package os.social.android.moments.detail

import os.social.android.moments.bean.StarResultBean

class StarChangedResponseHandler(
	private val activity: MomentsDetailActivity
) {
	suspend operator fun invoke(starResult: StarResultBean) {
		if (activity.momentId != starResult.localMomentId) return
		// If momentsBean is null, both assignments are skipped, but updateStarIcon still runs.
		activity.momentsBean?.star = starResult.starred
		activity.momentsBean?.star_count = starResult.star_count
		activity.updateStarIcon()
	}
}

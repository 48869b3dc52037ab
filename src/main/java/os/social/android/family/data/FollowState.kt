package os.social.android.family.data

import androidx.annotation.Keep

/**
 * Four states coded 0 to 3; state is a plain constructor parameter, not a property, so instances
 * cannot read their code.
 */
@Keep
enum class FollowState(state: Int) {
    NONE(0),FOLLOWING(1),FOLLOWER(2),FOLLOW_EACH_OTHER(3)
}

/*
 * Defines the moments-related events that travel on the shared EventFlowHolder stream, each as a
 * small mutable class with value-style equality. Senders build an event, set its properties and
 * post it; receivers use the companion flows, which filter the shared stream down to one event
 * class. Several classes keep their data in lateinit properties, so those must be set before the
 * event is compared, hashed or printed. MomentsEventNone and TpPaySucceedEvent keep identity
 * equality, so two instances never compare equal.
 */
package moments.event

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import os.social.android.moments.bean.MomentsBean

sealed class MomentsEvent {
    class MomentsEventNone : MomentsEvent()

    class MomentsPublishEvent : MomentsEvent() {
        /**
         * Defaults to an empty string, so a publish event with no user set compares equal to any
         * other unset one.
         */
        var userId: String = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentsPublishEvent) return false
            return userId == other.userId
        }

        override fun hashCode(): Int = userId.hashCode()

        override fun toString(): String = "MomentsPublishEvent(userId=$userId)"
    }

    class MomentsDeleteEvent() : MomentsEvent() {
        /**
         * The no-arg primary constructor leaves momentsBean unset; this secondary constructor is
         * the way to build a usable instance in one step.
         */
        constructor(momentsBean: MomentsBean) : this() {
            this.momentsBean = momentsBean
        }

        lateinit var momentsBean: MomentsBean

        /**
         * Reads momentsBean, so calling equals, hashCode or toString before it is set throws
         * UninitializedPropertyAccessException.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentsDeleteEvent) return false
            return momentsBean == other.momentsBean
        }

        override fun hashCode(): Int = momentsBean.hashCode()

        override fun toString(): String = "MomentsDeleteEventFromDetail(momentsBean=$momentsBean)"
    }

    class MomentCommentNumberChangedEvent : MomentsEvent() {
        lateinit var momentId: String
        var latestCount: Long = 0

        /**
         * Two events are equal only when both the moment id and the count match, so an update to
         * the same moment with a new count is a distinct value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentCommentNumberChangedEvent) return false
            if (momentId != other.momentId) return false
            return latestCount == other.latestCount
        }

        /**
         * For example, a momentId hash of 2 and a latestCount of 5 give 2 * 31 + 5 = 67; larger
         * values wrap around in Int arithmetic.
         */
        override fun hashCode(): Int = momentId.hashCode() * 31 + latestCount.hashCode()

        override fun toString(): String =
            "MomentCommentNumberChanged(momentId=$momentId, latestCount=$latestCount)"
    }

    class MomentStarStateChangedEvent() : MomentsEvent() {
        constructor(momentId: String, starred: Boolean, starCount: Long) : this() {
            this.momentId = momentId
            this.starred = starred
            this.starCount = starCount
        }

        lateinit var momentId: String
        var starred: Boolean = false
        var starCount: Long = 0

        /**
         * All three fields take part in equality, matching the three fields combined in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentStarStateChangedEvent) return false
            if (momentId != other.momentId) return false
            if (starred != other.starred) return false
            return starCount == other.starCount
        }

        override fun hashCode(): Int =
            (momentId.hashCode() * 31 + starred.hashCode()) * 31 + starCount.hashCode()

        override fun toString(): String =
            "MomentStarStateChanged(momentId=$momentId, starred=$starred, star_count=$starCount)"
    }

    class MomentsPageGreetedEvent() : MomentsEvent() {
        constructor(userId: String) : this() {
            this.userId = userId
        }

        /**
         * Set by the secondary constructor; an instance built with the no-arg constructor throws
         * on equals, hashCode or toString until userId is assigned.
         */
        lateinit var userId: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentsPageGreetedEvent) return false
            return userId == other.userId
        }

        override fun hashCode(): Int = userId.hashCode() * 31

        override fun toString(): String = "MomentsPageGreetedEvent(userId=$userId, momentsBean=null)"
    }

    class FollowChangedEvent(val targetUserId: String, val followed: Boolean) : MomentsEvent() {
        /**
         * Gives an empty target id and false, for callers that need a no-argument constructor.
         */
        constructor() : this("", false)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FollowChangedEvent) return false
            return targetUserId == other.targetUserId && followed == other.followed
        }

        override fun hashCode(): Int = targetUserId.hashCode() * 31 + followed.hashCode()

        override fun toString(): String =
            "FollowedChangedEvent(targetUserId=$targetUserId, followed=$followed)"
    }

    /** A third-party (web) payment succeeded; open recharge popups close. */
    class TpPaySucceedEvent : MomentsEvent()

    /** The events of each kind as they are posted on [EventFlowHolder]. */
    companion object {
        /**
         * Each getter builds a new filtered flow on every access, keeping only values of the
         * declared event class from the shared stream.
         */
        val deleteEvent: Flow<MomentsDeleteEvent> get() = EventFlowHolder.eventSender.filterIsInstance()
        val followedChangedEvent: Flow<FollowChangedEvent> get() = EventFlowHolder.eventSender.filterIsInstance()
        val starChangedEvent: Flow<MomentStarStateChangedEvent> get() = EventFlowHolder.eventSender.filterIsInstance()
        val greetedChangedEvent: Flow<MomentsPageGreetedEvent> get() = EventFlowHolder.eventSender.filterIsInstance()
    }
}

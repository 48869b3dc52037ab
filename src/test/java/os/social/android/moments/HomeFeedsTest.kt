/*
 * Drives the home tab's Recommend list against the stub server's users. Every test adds users to
 * the server state, signs in through MomentsTestSupport, and finds a user's card with card().
 * card() digs through nested fragments to the list and scrolls until the card is fully visible.
 * The tests act on the card's views: greeting (with and without enough coins), then chatting, and
 * opening a photo preview. They check the result both in the server's state (greets, prices) and
 * on screen (animations, fragments, toasts, started activities).
 */
package os.social.android.moments

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.activity.ChatActivity
import os.social.android.home.adapter.HomeAdapter
import os.social.android.home.adapter.HomeViewHolder
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.main.activity.MainActivity
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.texts
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.viewWithText
import os.social.android.moments.MomentsTestSupport.waitForText
import os.social.android.profile.ProfileTestSupport
import stubserver.ProfileModule
import stubserver.State
import user.item.UserInfoItem

/** The home tab (tab 0): recommended users from the server's users, greeted from their card (a recharge offered when the coins fall short); a card's photo previewed. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest : StubServerTest() {
    @Test
    fun recommendedUsersAreListedOnTheHomeTabAndGreetedThere() {
        val state = server.state()
        val lena = user(state, "Lena")
        val me = user(state, "Me", "8130000001")
        val main = signIn(state, me)
        val root = main.window.decorView
        waitForText(card(main, lena).itemView, "Lena")
        assertTrue(texts(root).containsAll(listOf("Recommend", "Nearby", "Say hi")))

        clickText(card(main, lena).itemView, "Say hi")
        // The server records a greeting as "senderId>receiverId" in Relations.greets, so this key
        // proves that the signed-in user greeted this card's user.
        waitFor("the greeting") { state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.greets.contains("${me.id}>${lena.id}") }
        // The greeting's gift animation (its placeholder) plays over the screen.
        val decor = root as ViewGroup
        // Only direct children of the decor view are scanned, and the first LottieAnimationView
        // wins; the lambda returns null until the animation view has been added.
        val gift = { (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<LottieAnimationView>().firstOrNull() }
        // The composition stays null until the animation has loaded, so this waits for the gift to
        // be ready to play, not just for the view to exist.
        waitFor("the greeting's gift animation") { gift()?.composition != null }

        // The card now says "Chat", and a tap on it opens the chat with Lena.
        Thread.sleep(500) // the button takes one tap in half a second
        clickText(card(main, lena).itemView, "Chat")
        // nextStarted takes the activity the tap started and fails unless it is a ChatActivity;
        // its "userid" extra must be the greeted user's id.
        assertEquals(lena.id, nextStarted(ChatActivity::class.java).getStringExtra("userid"))
    }

    /** [user]'s card on the Recommend list, scrolled into full view. */
    private fun card(main: MainActivity, user: State.User): HomeViewHolder {
        // Depth-first search: each fragment is either the Recommend fragment itself or searched
        // through its own child fragments, and the first match found is returned.
        fun recommend(fm: FragmentManager): HomeRecommendFragment? = fm.fragments.firstNotNullOfOrNull { it as? HomeRecommendFragment ?: recommend(it.childFragmentManager) }
        var card: HomeViewHolder? = null
        waitFor("${user.profile["nickname"]}'s card") {
            val list = recommend(main.supportFragmentManager)?.dataBindingOrNull?.recyclerView
            // The position is -1 when the adapter is missing, is not a HomeAdapter, or holds no
            // UserInfoItem with this user's id.
            val at = (list?.adapter as? HomeAdapter)?.data?.indexOfFirst { (it as? UserInfoItem)?.data?.userId == user.id } ?: -1
            card = list?.findViewHolderForAdapterPosition(at) as? HomeViewHolder
            // The card counts as in view only when it is shown, the list has no layout pending,
            // and the card lies wholly between the list's top (0) and its height. A half-clipped
            // card is not accepted, so taps land inside it.
            val inView = card?.itemView?.let { it.isShown && !list!!.isLayoutRequested && it.top >= 0 && it.bottom <= list.height } == true
            // The list scrolls only once the user is found and the card is not yet fully in view;
            // waitFor keeps re-running the block, so the next pass checks the scrolled layout.
            if (at >= 0 && !inView) list!!.scrollToPosition(at)
            inView
        }
        // waitFor only returns once inView is true, and that needs a non-null card, so the !!
        // holds here.
        return card!!
    }

    @Test
    fun aPhotoOnAUsersCardOpensThePreviewAtThatPhoto() {
        val state = server.state()
        // Two photos are stored on the user's profile; position 1 in the card's photo list is the
        // second one.
        val mia = user(state, "Mia").apply { profile["photos"] = ProfileTestSupport.photos(server, "sea", "hill") }
        val main = signIn(state, user(state, "Me", "8130000002"))
        val photos = card(main, mia).dataBinding!!.photoList
        waitFor("Mia's second photo") { photos.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true }
        tap(photos.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor("the preview") { main.supportFragmentManager.findFragmentByTag("PicturePreviewFragment")?.view != null }
        // "2/2" is the counter the preview shows, so the preview opened at the second of the two
        // photos, not the first.
        waitForText(main.supportFragmentManager.findFragmentByTag("PicturePreviewFragment")!!.requireView(), "2/2")
    }

    @Test
    fun sayHiWithoutTheCoinsItCostsOffersARecharge() {
        val state = server.state()
        val nia = user(state, "Nia")
        val relations = state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }
        // The server is told greeting this user costs 10; the test expects the newly created
        // account's coins not to cover it.
        relations.greetPrices[nia.id] = 10L
        val me = user(state, "Me", "8130000003")
        val main = signIn(state, me)
        tap(viewWithText(card(main, nia).itemView, "Say hi")!!)
        // The lambda returns null until the recharge popup fragment, tagged "RechargePopupView",
        // has a view with its title.
        val offer = { main.supportFragmentManager.findFragmentByTag("RechargePopupView")?.view?.findViewById<TextView>(R.id.titleTV) }
        waitFor("the recharge offer") { offer()?.isShown == true }
        assertEquals(main.getString(R.string.insufficient_balance), lastToast())
        // The refused greeting must leave no "me>user" entry on the server.
        assertFalse(relations.greets.contains("${me.id}>${nia.id}"))
    }
}

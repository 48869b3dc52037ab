package os.social.android.settings

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.ext.ApiState

/** Dress-up as the outfit screens load and wear it, for a user signed in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class OutfitTest : StubServerTest() {
    @Before
    fun start() = AccountTestSupport.signedOut()

    /** Which of the user's avatar frames are worn, as the avatar frame page loads them. */
    private fun worn(model: AccountViewModel): List<Boolean> {
        model.outfitLiveData.value = null
        model.loadAvatarFrame()
        waitFor("the avatar frames") { model.outfitLiveData.value is ApiState.Success }
        return (model.outfitLiveData.value as ApiState.Success).data.list.map { it.isActivate }
    }

    @Test
    fun wearingAFrameTakesOffTheOtherAndTakingItOffLeavesNoneWorn() {
        SignInSupport.signIn(server)
        val model = AccountViewModel()
        assertEquals(listOf(false, false), worn(model))
        val ids = (model.outfitLiveData.value as ApiState.Success).data.list.map { it.id }

        model.useOutfit(ids[0], true)
        waitFor("the first frame worn") { worn(model) == listOf(true, false) }
        model.useOutfit(ids[1], true)
        waitFor("only the second frame worn") { worn(model) == listOf(false, true) }
        model.useOutfit(ids[1], false)
        waitFor("no frame worn") { worn(model) == listOf(false, false) }
    }
}

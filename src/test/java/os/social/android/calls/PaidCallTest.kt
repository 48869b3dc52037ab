/*
 * Tests that asking the call screen's view model to call the signed-in user fails. The test funds
 * a new user, signs in as them and starts a voice call to that same user. It then polls the view
 * model's result LiveData until it holds an answer that is not Loading, and expects an
 * ApiState.Error with code 404.
 */
package os.social.android.calls

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.StubServerTest
import os.social.android.ext.ApiState
import os.social.android.line.viewmodel.AudioLineViewModel
import stubserver.WalletModule

/** A voice call through the call screen's view model: calling yourself is refused. */
@RunWith(RobolectricTestRunner::class)
class PaidCallTest : StubServerTest() {
    /**
     * The getter reads the server state again on every access; the lambda supplies a
     * WalletModule.Data when the state has none yet.
     */
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    private fun newUser(coins: Long): String {
        val uid = server.state().newUser().id
        wallet.wallet(uid).coins = coins
        return uid
    }

    /** Makes [uid] the signed-in user (the API client reads the token from the store AccountCenter keeps). */
    private fun signIn(uid: String) {
        signInAs(server, uid)
    }

    /**
     * Polls until the LiveData holds a non-null, non-Loading value, and fails with "no answer"
     * after 10 s of wall-clock time.
     */
    private fun <T> await(state: MutableLiveData<ApiState<T>>): ApiState<T> {
        val end = System.currentTimeMillis() + 10_000
        while (state.value == null || state.value is ApiState.Loading) {
            assertTrue("no answer", System.currentTimeMillis() < end)
            // Idling the main looper delivers values posted to the LiveData; the sleep lets work
            // on other threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Clearing the value after reading it makes a later await on the same LiveData wait for a
        // fresh answer.
        return state.value!!.also { state.value = null }
    }

    @Test
    fun callingYourselfIsRefused() {
        val me = newUser(1000)
        signIn(me)
        val model = AudioLineViewModel()
        model.callAudio(me, null, null)
        // If the result is not an Error, the cast throws instead of the assertion failing.
        assertEquals(404, (await(model.callAudioResult) as ApiState.Error).error.code)
    }
}

package os.social.android.start

import os.social.android.StubServerTest
import stubserver.StubServer

/** A new user's session, stored as the app stores it after signing in (tokens from the server, the account's info). */
internal fun signIn(server: StubServer): String = server.state().newUser().id.also { StubServerTest.signInAs(server, it) }

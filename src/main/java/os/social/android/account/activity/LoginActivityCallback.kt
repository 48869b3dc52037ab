package os.social.android.account.activity

import social.SessionDetailRepositoryServer

/** LoginActivity's Google sign-in steps (reported like every screen's). */
class LoginActivityCallback(activity: LoginActivity) : SessionDetailRepositoryServer(activity)

/*
 * Start-up screen that at once forwards to MainActivity when AccountCenter reports a login and to
 * LoginActivity otherwise. It logs how many milliseconds that routing took.
 */
package os.social.android.launch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.account.activity.LoginActivity
import os.social.android.main.activity.MainActivity

class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = System.currentTimeMillis()
        // Lets content draw behind the system bars, which show through the transparent status bar
        // set next.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        if (AccountCenter.isLoggedIn) {
            startActivity(Intent(baseContext, MainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK empties the current task, so pressing Back on the next
                // screen leaves the app instead of returning here.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            // Zero enter and exit animations make the hand-off happen with no visible transition.
            overridePendingTransition(0, 0)
        } else {
            startActivity(Intent(baseContext, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            overridePendingTransition(0, 0)
        }
        AppLog.debug("tag_start_up", "LaunchActivity onCreate ${System.currentTimeMillis() - start} ms")
    }

}

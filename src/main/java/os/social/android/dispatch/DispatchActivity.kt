/*
 * An entry activity that reads a jump_uri, either from the launching URI's query or from an extra.
 * It gives that URI a "from" parameter when it lacks one and opens it with ACTION_VIEW. It always
 * starts MainActivity in a cleared new task, carrying the adjusted URI as an extra, and suppresses
 * the transition animation.
 */
package os.social.android.dispatch

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import os.social.android.main.activity.MainActivity

class DispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // The query parameter takes precedence over the extra. This reads the activity's own
        // intent before the local intent declared below hides it.
        val jumpUri = uri?.getQueryParameter("jump_uri") ?: intent.getStringExtra("jump_uri")
        val intent = Intent(this, MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (jumpUri != null && !jumpUri.isBlank()) {
            var parseUri = Uri.parse(jumpUri)
            // Adds from=3 only when "from" is absent or blank, so a source already set by the link
            // is kept.
            if (parseUri.getQueryParameter("from").let { it == null || it.isBlank() }) {
                parseUri = parseUri.buildUpon().appendQueryParameter("from", "3").build()
            }
            intent.putExtra("jump_uri", parseUri.toString())
            startActivity(Intent(Intent.ACTION_VIEW, parseUri))
        }
        startActivity(intent)
        // API 34 and later use overrideActivityTransition. Older versions fall back to
        // overridePendingTransition, and both pass zero animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }
}

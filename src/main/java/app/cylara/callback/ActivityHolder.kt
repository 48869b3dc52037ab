/*
 * Holds one CylaRaActivity reference and adds no behaviour.
 */
package app.cylara.callback

import os.social.android.cylara.activity.CylaRaActivity

class ActivityHolder(
    val activity: CylaRaActivity,
) {
}

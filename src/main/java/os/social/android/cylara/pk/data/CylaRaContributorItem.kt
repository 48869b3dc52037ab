/*
 * Mutable wrapper around one PK contributor, which is null until set.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep

@Keep
class CylaRaContributorItem(var data: CylaRaPkContributor? = null)

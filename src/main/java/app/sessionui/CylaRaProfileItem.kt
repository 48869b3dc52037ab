package app.sessionui

import os.social.android.request.data.cylara.CylaRaProfile

/**
 * Item type 3. It carries the same data class as CylaRaDataItem, which uses type 0.
 */
class CylaRaProfileItem(val profile: CylaRaProfile): ItemWrapper<CylaRaProfile>(3, profile)

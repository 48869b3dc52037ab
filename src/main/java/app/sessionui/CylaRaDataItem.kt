package app.sessionui

import os.social.android.request.data.cylara.CylaRaProfile

/**
 * Item type 0. It shares CylaRaProfile with CylaRaProfileItem, which uses type 3.
 */
class CylaRaDataItem(val profile: CylaRaProfile): ItemWrapper<CylaRaProfile>(0, profile)

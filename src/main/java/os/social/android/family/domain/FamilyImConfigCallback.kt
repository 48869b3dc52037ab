package os.social.android.family.domain

import os.social.android.request.data.config.ConfigCenter

/** The family part's IM config, kept in ImClientState.contactCache: where the IM code reads the remote config. */
class FamilyImConfigCallback(val configSource: () -> ConfigCenter)

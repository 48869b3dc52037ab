package os.social.android.family.domain

import os.social.android.request.data.config.ConfigCenter

/**
 * The family part's IM config, kept in ImClientState.contactCache: where the IM code reads the remote config, and
 * (as an [IMFamilyConfigInitializer]) what the session list asks for the family's session.
 */
class FamilyImConfigCallback(val configSource: () -> ConfigCenter) : IMFamilyConfigInitializer()

package os.social.android.request.data.user

/**
 * The two flags sit in different bits, so a value of 0 matches neither.
 */
const val SETTINGS_DISABLED = 0x01

const val SETTINGS_ENABLED = 0x02

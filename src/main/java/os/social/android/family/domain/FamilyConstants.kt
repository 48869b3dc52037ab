package os.social.android.family.domain

/** Fixed values of the family chat. */
object FamilyConstants {
    /** The placeholder family session shown to users without a family; it leads to the family hall. */
    const val USER_GROUP_SESSION_ID = "g_default"
}

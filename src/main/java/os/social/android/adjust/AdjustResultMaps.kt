package os.social.android.adjust

/**
 * The public fields of an Adjust SDK result (event or session tracking success or failure) by
 * name, as the stats events carry them; AdjustAttribution has its own toMap.
 */
internal fun Any.toMap(): Map<String, String?> = javaClass.fields.associate { it.name to it.get(this)?.toString() }

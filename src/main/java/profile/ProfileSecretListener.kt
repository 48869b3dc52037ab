package profile

/** Told the emotional state picked on the profile edit screen. */
interface ProfileSecretListener {
    fun updateSecret(value: Any?)
}

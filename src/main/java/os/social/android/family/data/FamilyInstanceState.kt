/*
 * Two states marking that a family was exited or joined.
 */
package os.social.android.family.data

enum class FamilyInstanceState {
    EXIT_FAMILY, JOIN_FAMILY
}

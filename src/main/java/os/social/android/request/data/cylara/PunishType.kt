/*
 * Punishment kinds with integer codes. None has code 0 but is declared last, so its ordinal is 3.
 */
package os.social.android.request.data.cylara

enum class PunishType(var type: Int) {
    KickOut(1),
    Mute(2),
    CloseMic(3),
    None(0)
}

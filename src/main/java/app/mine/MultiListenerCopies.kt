package app.mine

// The library half of MultiListener: its execute() cases are datatransport's critical sections
// (SynchronizationGuard.CriticalSection: kind 23 returns the guarded store's result, the other kind
// schedules every active transport context once, as WorkInitializer does), written against the
// library's obfuscated internals (t2.a_2.a_3, s2.d_2, r2.f_2) that exist nowhere here. The real
// library runs its own; nothing in the app builds them. This stays in the exclusion file.

class MultiListenerCopies(
    val target: Any,
    val kind: Int,
) : t2.a_2.a_3 {

    override fun execute(): Any? {
        // kind 23 returns the target's result; every other kind returns null.
        return when (kind) {
            23 -> (target as s2.d_2).e()
            else -> {
                val t = (target as r2.f_2)
                t.b.j().forEach { item ->
                    t.c.b(item, 1)
                }
                null
            }
        }
    }

}

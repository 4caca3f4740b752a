package tracking

/**
 * Marks when the signed-in home session began (HomeAct calls [start] as it opens).
 */
object SessionTracker {
    @JvmStatic
    var startedAtMillis = 0L
        private set

    @JvmStatic
    fun start() {
        startedAtMillis = System.currentTimeMillis()
    }
}

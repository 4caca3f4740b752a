package app.tooltip

/**
 * When a tooltip closes on a touch: bit 2 (4) a touch inside it, bit 3 (8) a touch outside it;
 * 12 is both (a touch anywhere).
 */
class ClosePolicy(@JvmField val policy: Int) {
    fun closesOnTouchInside(): Boolean = policy and TOUCH_INSIDE != 0

    fun closesOnTouchOutside(): Boolean = policy and TOUCH_OUTSIDE != 0

    companion object {
        const val TOUCH_INSIDE = 4
        const val TOUCH_OUTSIDE = 8
    }
}

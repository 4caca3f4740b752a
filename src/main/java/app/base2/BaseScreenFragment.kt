/*
 * Base class for screen fragments. It reports a screen name looked up from its runtime class. It
 * also lets subclasses open another screen fragment through whichever supported host activity they
 * are attached to.
 */
package app.base2

import android.os.Bundle
import app.analytics.ScreenNames
import com.fantasy.sg11.R
import com.tornera.fantasy.main.SplashAct
import com.tornera.fantasy.main.dashboard.InnerLoginAct

abstract class BaseScreenFragment : BaseFragment2() {

    /**
     * The lookup is computed once per instance from javaClass, so each subclass gets its own
     * screen name, which may be null.
     */
    private val tag: String? = ScreenNames.findScreenName(javaClass)

    fun openFragment(
        frag: BaseScreenFragment,
        addToBackStack: Boolean,
        animate: Boolean,
        reset: Boolean,
        bndl: Bundle?
    ) {
        // Only SplashAct and InnerLoginAct hosts are handled, always into R.id.fm_container; under
        // any other host, or none, nothing happens. The bundle is passed before reset in both
        // calls.
        if (activity != null && activity is SplashAct) {
            (activity as SplashAct).showFragment(
                frag,
                R.id.fm_container,
                addToBackStack,
                animate,
                bndl,
                reset
            )
        } else if (activity is InnerLoginAct) {
            (activity as InnerLoginAct).showFragment(
                frag,
                R.id.fm_container,
                addToBackStack,
                animate,
                bndl,
                reset
            )
        }
    }

    override fun getScreenName(): String? {
        return tag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Handles an offer-row click by having the host OfferAct show OfferDetailsFrag in fm_container,
 * with the clicked OfferModel serialized into its arguments; the position is unused.
 */
package app.more

import android.os.Bundle
import android.view.View
import app.base2.BaseActivity
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.more.OfferModel
import com.tornera.fantasy.main.dashboard.more.OfferAct

class OfferClickAction(private val fragment: OffersFragment) : (View, OfferModel, Int) -> Unit {

    override fun invoke(view: View, data: OfferModel, position: Int) {
        (fragment.activity as OfferAct).showFragment(OfferDetailsFrag(), R.id.fm_container,true, true,
            Bundle().apply { putSerializable("29", data) }, true)
    }
}

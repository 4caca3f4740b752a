package binding;

import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

/**
 * The bid dialog's binding (app.binding.profile.BidFlowBinding, res/layout/fragment_bid_flow.xml)
 * under the name and field names its quantity listeners use (QuantitySeekBarListener,
 * QuantityTextWatcher, BalanceClickListener): the typed quantity and the quantity seek bar.
 */
public abstract class BidFormBinding {
    @NonNull
    public final EditText quantityText;
    @NonNull
    public final SeekBar quantitySeekBar;

    protected BidFormBinding(@NonNull EditText quantityText, @NonNull SeekBar quantitySeekBar) {
        this.quantityText = quantityText;
        this.quantitySeekBar = quantitySeekBar;
    }
}

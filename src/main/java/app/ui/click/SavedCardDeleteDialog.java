/*
 * Bottom sheet that asks the user to confirm deleting one saved card. It shows the card's display
 * string and themes a filled confirm button and an outlined cancel button from the checkout theme.
 * Close, cancel and confirm are wired to three different click dispatcher classes, each with this
 * dialog as owner. The delete callback is kept in a field alongside the card.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import cards.SavedCardActions;

/**
 * The view fields are used only inside onCreate, and the lint warning about making them local is
 * silenced.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class SavedCardDeleteDialog extends BottomSheetDialog {

    public final CFTheme theme;

    public final SavedCardsResponse.SavedCards savedCard;

    public final SavedCardActions.DeleteListener deleteCallback;

    public AppCompatImageView closeButton;

    public AppCompatTextView maskedCardText;

    public MaterialButton cancelButton;

    public MaterialButton confirmButton;

    public SavedCardDeleteDialog(CashfreeNativeCheckoutActivity activity,
                                 CFTheme theme,
                                 SavedCardsResponse.SavedCards savedCard,
                                 CashfreeNativeCheckoutActivity deleteCallback) {
        super(activity, R.style.CFBottomSheetDialog);

        this.theme = theme;
        this.savedCard = savedCard;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_saved_card_delete_dialog);

        maskedCardText = findViewById(R.id.tv_masked_card_number);
        closeButton = findViewById(R.id.iv_dialog_close);
        cancelButton = findViewById(R.id.btn_delete_cancel);
        confirmButton = findViewById(R.id.btn_delete_confirm);

        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
        };
        // Color.parseColor throws IllegalArgumentException if a theme value isn't a valid color.
        int buttonBackgroutColor = Color.parseColor(theme.getButtonBackgroundColor());
        int buttonTextColor = Color.parseColor(theme.getButtonTextColor());
        // When enabled, confirm is filled with the button background color and uses the button
        // text color; when disabled, it is gray with white text.
        int[] buttonBgColors = new int[] {
                buttonBackgroutColor,
                Color.GRAY
        };
        int[] buttonTextColors = new int[] {
                buttonTextColor,
                Color.WHITE
        };
        ColorStateList buttonBgStateList = new ColorStateList(states, buttonBgColors);
        ColorStateList buttonTextStateList = new ColorStateList(states, buttonTextColors);
        confirmButton.setBackgroundTintList(buttonBgStateList);
        confirmButton.setTextColor(buttonTextStateList);
        // The cancel button reuses the background list for its text and stroke, giving an outlined
        // look in the same color.
        cancelButton.setTextColor(buttonBgStateList);
        cancelButton.setStrokeColor(buttonBgStateList);

        // Unlike the QR dialog, this one closes on a back press or an outside touch.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        maskedCardText.setText(savedCard.getInstrumentDisplay());

        closeButton.setOnClickListener(new ClickActionDispatcher(this, 3));
        cancelButton.setOnClickListener(new ClickDispatcher(this, 2));
        confirmButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}

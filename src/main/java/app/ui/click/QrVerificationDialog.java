/*
 * Dialog that shows a QR code decoded from a base64 string while two timers run. The constructor
 * creates a PaymentVerificationDAO and a PaymentRepository, each on its own single-thread
 * executor. onCreate binds and themes the views and reads the checkout payment from the
 * repository. It then starts two timers at the same moment: a reconciliation timer from the DAO
 * that reports to QrReconListener, and a five-minute PaymentCountdownTimer. Dismissal runs
 * QrDismissListener, and the cancel button goes through ClickActionDispatcher.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import data.PaymentRepository;
import views.ViewTints;

public final class QrVerificationDialog extends AppCompatDialog {

    public final String qrIconBase64;

    public final CFTheme theme;

    public final PaymentRepository paymentRepository;

    public final PVBottomSheetDialog.PaymentVerificationListener verificationListener;

    public final PaymentVerificationDAO verificationDao;

    public AppCompatImageView qrImage;

    public MaterialButton cancelButton;

    public ProgressBar progressBar;

    public TextView timeText;

    public TextView messageText;

    public LinearLayoutCompat timerLayout;

    public CoordinatorLayout rootLayout;

    public PaymentCountdownTimer countdownTimer;

    /**
     * Returned by startRecon in onCreate; like countdownTimer, it stays null until onCreate has
     * run.
     */
    public CountDownTimer reconTimer;

    public QrVerificationDialog(CashfreeNativeCheckoutActivity context,
                                String icon,
                                CFTheme theme,
                                CashfreeNativeCheckoutActivity paymentVerificationListener) {
        super(context);

        this.qrIconBase64 = icon;
        this.theme = theme;
        this.verificationListener = paymentVerificationListener;

        // Initialise data objects
        this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), new com.airbnb.lottie.c_2(context));
        this.paymentRepository = new PaymentRepository(Executors.newSingleThreadExecutor(), new com.cashfree.pg.core.hidden.b_2(context, 2));
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.cf_dialog_qr);

        qrImage = findViewById(R.id.iv_qr);
        cancelButton = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);
        timeText = findViewById(R.id.tv_time);
        messageText = findViewById(R.id.tv_message);
        timerLayout = findViewById(R.id.ll_timer);
        rootLayout = findViewById(R.id.cf_crcl_success);

        // Back presses and outside touches don't dismiss the dialog, so it stays up while the
        // timers run.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new QrDismissListener(this));

        qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(qrIconBase64));

        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        int timerColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(theme.getPrimaryTextColor());

        // ColorStateList uses the first state set that matches, so an enabled view gets the theme
        // color and any other view gets gray.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] { -android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[] {
                timerColor,
                Color.GRAY
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        ViewTints.setBackgroundTint(timerLayout, colorStateList);
        // MULTIPLY blends the theme color into the spinner drawable's own colors.
        progressBar.getIndeterminateDrawable().setColorFilter(timerColor, PorterDuff.Mode.MULTIPLY);
        timeText.setTextColor(colorStateList);
        messageText.setTextColor(textColor);

        cancelButton.setOnClickListener(new ClickActionDispatcher(this, 1));

        CFDropCheckoutPayment dropPayment = paymentRepository.getCheckoutPayment();
        QrReconListener listener = new QrReconListener(this, dropPayment);

        // The returned timer is started below together with the countdown, so both begin at the
        // same moment.
        reconTimer = verificationDao.startRecon(dropPayment.getCfSession(), 5, listener);
        // Five minutes is 300000 ms with a 1000 ms tick, which gives about 300 ticks before the
        // timer finishes.
        countdownTimer = new PaymentCountdownTimer(this,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(1));

        reconTimer.start();
        countdownTimer.start();
    }
}

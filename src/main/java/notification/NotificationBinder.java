/*
 * Binds one notification to a row view: the title, message and time go into text views, the card
 * colour marks read against unread, and an icon is chosen from the notification's screen type. The
 * fragment passes this to the list adapter as the bind function and also supplies the resources
 * for the colours. The adapter calls invoke with the row holder, the position and the item, and
 * the position is never used.
 */
package notification;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageBinder;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NotificationBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, Notification, Unit> {
    public final NotificationFragment fragment;

    public NotificationBinder(NotificationFragment fragment) {
        // An arity of 3 matches the three arguments of invoke, as the Kotlin Lambda base class
        // expects.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(RecyclerView.ViewHolder viewHolder, Integer position, Notification notification) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_title);

        textView.setText(notification.getTitle());
        textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_desc);

        textView.setText(notification.getMessage());
        textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_date);

        textView.setText(notification.getTime());
        // Both branches set a colour, so a recycled row never keeps the background of the item it
        // showed before.
        if (notification.isRead() == true) {
            ((CardView) viewHolder.itemView.findViewById(R.id.card_view)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.notification_read_card_bg_color));
        }
        else {
            ((CardView) viewHolder.itemView.findViewById(R.id.card_view)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.white));
        }

        // The static icon is the default, so a null screen type, or one that matches no case,
        // keeps it.
        int drawable = R.drawable.iv_notification_static;

        String eScreen = notification.getEScreen();
        if (eScreen != null) {
            // The switch dispatches on the string's hash and then confirms with equals, so only an
            // exact match changes the icon. A different string that happens to share a hash
            // reaches break and keeps the default.
            switch (eScreen.hashCode()) {
                case -1881484424:
                    if (eScreen.equals("REFUND")) {
                        drawable = R.drawable.iv_notification_refund;
                    }
                    break;
                case -1839152530:
                    if (eScreen.equals("STATIC")) {
                        drawable = R.drawable.iv_notification_static;
                    }
                    break;
                case -1424574624:
                    if (eScreen.equals("REFER_BONUS")) {
                        drawable = R.drawable.iv_notification_refer_bonus;
                    }
                    break;
                case -157615350:
                    if (eScreen.equals("WITHDRAW")) {
                        drawable = R.drawable.iv_notification_withdraw;
                    }
                    break;
                case 967133081:
                    if (eScreen.equals("TICKET_RESOLVE")) {
                        drawable = R.drawable.iv_notification_ticket_resolve;
                    }
                    break;
                case 1292612974:
                    if (eScreen.equals("ADMIN_DEPOSIT")) {
                        drawable = R.drawable.iv_notification_admin_deposit;
                    }
                    break;
                case 1408965989:
                    if (eScreen.equals("TICKET_INPROGRESS")) {
                        drawable = R.drawable.iv_notificatin_ticket_in_progress;
                    }
            }
        }

        // The icon is set after the switch on every path, so each row always gets some icon.
        ImageView icon = (ImageView) viewHolder.itemView.findViewById(R.id.iv_notification_icon);
        ImageBinder.setDrawable(icon, "viewHolder.itemView.iv_notification_icon", drawable, icon);
        return Unit.INSTANCE;
    }
}

/*
 * Fills one row of a player's points list from a PlayerAttribute, setting the event, action and
 * points text views. A single shared INSTANCE is used as a three-argument function so the generic
 * list adapter can call it through invoke with the holder, the position and the item.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.PlayerAttribute;

import app.util.FormatUtils;

public final class AttributeBinder extends Lambda implements Function3 {

    public static final AttributeBinder INSTANCE = new AttributeBinder();

    public AttributeBinder() {
        super(3);
    }

    /**
     * The position is not read, so a row's content depends only on its attribute. The label falls
     * back in three steps: a string resource id first, then a plain string, then a dash resource.
     */
    public static void bind(RecyclerView.ViewHolder viewHolder, int position, PlayerAttribute playerAttribute) {
        View itemView = viewHolder.itemView;
        if (playerAttribute.getEventName() != null) {
            TextView textView = (TextView) itemView.findViewById(R.id.tv_event);
            Integer eventName = playerAttribute.getEventName();
            textView.setText(eventName.intValue());
        } else if (playerAttribute.getEventNameStr() != null) {
            ((TextView) itemView.findViewById(R.id.tv_event)).setText(playerAttribute.getEventNameStr());
        } else {
            ((TextView) itemView.findViewById(R.id.tv_event)).setText(R.string.hint_dash);
        }
        Double eventAction = playerAttribute.getEventAction();
        String formatDecimal;
        // A numeric action is formatted. Otherwise the ready-made text is used, such as "Yes" or
        // "1.50" built by PlayerInfoFragment, and "0" is used when both are null.
        if (eventAction != null) {
            formatDecimal = FormatUtils.formatDecimal(eventAction, 0, 3);
        } else {
            formatDecimal = playerAttribute.getEventActionStr();
            if (formatDecimal == null) {
                formatDecimal = "0";
            }
        }
        // negative zero is shown as plain zero
        if ("-0".equals(formatDecimal) || "-0.0".equals(formatDecimal)) {
            formatDecimal = "0";
        }
        ((TextView) itemView.findViewById(R.id.tv_action)).setText(formatDecimal);
        Double points = playerAttribute.getPoints();
        // Points are formatted the same way as the action, and null points show "0" directly.
        String formatDecimal2 = points != null ? FormatUtils.formatDecimal(points, 0, 3) : "0";
        if ("-0".equals(formatDecimal2) || "-0.0".equals(formatDecimal2)) {
            formatDecimal2 = "0";
        }
        ((TextView) itemView.findViewById(R.id.tv_points)).setText(formatDecimal2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The position arrives boxed, so it is unboxed through Number, and Unit is returned to
        // meet the Kotlin function contract.
        bind((RecyclerView.ViewHolder) obj, ((Number) obj2).intValue(), (PlayerAttribute) obj3);
        return Unit.INSTANCE;
    }
}

/*
 * Turns the private league join button on or off as the code field is edited. Only
 * afterTextChanged acts; the other two callbacks are required by TextWatcher and do nothing.
 */
package app.matchdetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.matchdetails.fragments.JoinPrivateLeagueFrag;

public final class JoinCodeWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        TextView joinButton = (TextView) this.frag.findCachedView(R.id.btn_join_private_league);
        // Any non-empty text enables the button, so one typed character is enough; clearing the
        // field disables it again.
        joinButton.setEnabled(String.valueOf(editable).length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public JoinCodeWatcher(JoinPrivateLeagueFrag frag) {
        this.frag = frag;
    }

    public final JoinPrivateLeagueFrag frag;
}

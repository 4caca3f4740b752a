/*
 * Callbacks for restoring saved state, receiving activity results, reacting to player selection
 * changes and clearing, and finishing player loading.
 */
package app.lineup;

import android.content.Intent;
import android.os.Bundle;

public interface PlayerSelectCallbacks {
    void onRestoreState(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPlayerSelectionChanged(int itemCount, boolean isSelected);

    void onSelectionCleared();

    void onPlayersLoaded();
}

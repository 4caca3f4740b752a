/*
 * Runs when a Firebase Remote Config task completes. It logs the task's Boolean result, or that
 * the task failed, then reads the "leaderboard_flag" string from the config. That string is parsed
 * as JSON, and its "enabled" value goes to the callback as a string. The flag is read on both
 * outcomes, so the callback still gets whatever value the config currently holds after a failed
 * fetch.
 */
package app.analytics;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.PreferenceChangeHandler;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LeaderboardFlagListener implements OnCompleteListener {
   public final FirebaseRemoteConfig host;
   public final Function1 callback;

   /**
    * The handler is stored as a Function1, so it must be invocable with one argument, the enabled
    * string.
    */
   public LeaderboardFlagListener(FirebaseRemoteConfig host, PreferenceChangeHandler callback) {
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final void onComplete(Task task) {
      FirebaseRemoteConfig host = this.host;
      Function1 callback = this.callback;
      if (task.isSuccessful()) {
         Object result = task.getResult();
         // A successful task must carry a Boolean result, since any other type fails this cast
         // with ClassCastException.
         boolean updated = (Boolean)result;
         Log.d("aaaaaaaaa", "Config params updated: " + updated);
      } else {
         Log.d("aaaaaaaaa", "Config params failed");
      }

      String leaderboardFlag = null;
      FirebaseRemoteConfig remoteConfig = host;
      if (remoteConfig != null) {
         leaderboardFlag = remoteConfig.getString("leaderboard_flag");
      }

      if (leaderboardFlag != null) {
         String enabled;
         try {
            enabled = (new JSONObject(leaderboardFlag)).getString("enabled");
         } catch (JSONException e) {
            // A flag that is not JSON with "enabled" leaves the stored setting as it was.
            return;
         }
         // For a flag of {"enabled":"true"} the callback receives "true". A non-string JSON value
         // is converted to its string form by getString.
         callback.invoke(enabled);
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

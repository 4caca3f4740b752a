package app.analytics;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.PreferenceChangeHandler;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import app.configstore.ConfigSnapshot;
import app.configstore.ConfigValueReader;
import app.dispatch.DispatchTask;
import app.listeners.ConfigUpdateListener;
import app.predictions.CompletedPredictionsBinding;
import app.remoteconfig.RemoteConfigClient;

public final class LeaderboardFlagListener implements OnCompleteListener {
   public final CompletedPredictionsBinding host;
   public final Function1 callback;

   public LeaderboardFlagListener(CompletedPredictionsBinding host, PreferenceChangeHandler callback) {
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final void onComplete(Task task) {
      CompletedPredictionsBinding host = this.host;
      Function1 callback = this.callback;
      if (task.q()) {
         Object result = task.m();
         boolean updated = (Boolean)result;
         Log.d("aaaaaaaaa", "Config params updated: " + updated);
      } else {
         Log.d("aaaaaaaaa", "Config params failed");
      }

      String leaderboardFlag = null;
      RemoteConfigClient remoteConfig = (RemoteConfigClient)host.remoteConfig;
      if (remoteConfig != null) {
         ConfigValueReader reader = remoteConfig.valueReader;
         ConfigSnapshot primary = ConfigValueReader.latestSnapshot(reader.primaryCache);
         String primaryValue;
         if (primary != null) {
            try {
               primaryValue = primary.values.getString("leaderboard_flag");
            } catch (JSONException e) {
               primaryValue = null;
            }
         } else {
            primaryValue = null;
         }

         if (primaryValue != null) {
            ConfigSnapshot snapshot = ConfigValueReader.latestSnapshot(reader.primaryCache);
            if (snapshot != null) {
               // notify the registered listeners
               synchronized(reader.listeners) {
                  for (ConfigUpdateListener listener : (HashSet<ConfigUpdateListener>)reader.listeners) {
                     reader.executor.execute(new DispatchTask(7, listener, "leaderboard_flag", snapshot));
                  }
               }
            }

            leaderboardFlag = primaryValue;
         } else {
            ConfigSnapshot fallback = ConfigValueReader.latestSnapshot(reader.fallbackCache);
            if (fallback != null) {
               try {
                  leaderboardFlag = fallback.values.getString("leaderboard_flag");
               } catch (JSONException e) {
                  // a missing key is reported below
               }
            }

            if (leaderboardFlag == null) {
               Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "leaderboard_flag"));
               leaderboardFlag = "";
            }
         }
      }

      if (leaderboardFlag != null) {
         String enabled;
         try {
            enabled = (new JSONObject(leaderboardFlag)).getString("enabled");
         } catch (JSONException e) {
            throw sneakyThrow(e);
         }
         callback.invoke(enabled);
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

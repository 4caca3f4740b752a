/*
 * Plays a single video in a full-screen YouTube player activity. onCreate reads a title and a code
 * from the launch extras and passes the code to initPlayer. initPlayer decrypts the bundled
 * developer key, stores it and an init listener in the player fragment and then calls the
 * fragment's a(). On success the listener keeps the player, registers a PlaybackListener on it and
 * cues the code; onLoaded later starts playback. Recoverable init failures show a dialog that
 * leads to the store or the app's settings, and other failures show a toast and close the screen.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fantasy.sg11.R
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import playererror.PlaybackException
import playerutil.FormatUtils
import youtubeplayer.PlaybackListener
import youtubeplayer.PlayerStub
import youtubeplayer.StoreLinks
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class LiveMatchAct : YouTubeBaseActivity(), YouTubePlayer.PlayerStateChangeListener {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Null until the init listener succeeds; onLoaded does nothing while it is null.
   */
  private var youTubePlayer: YouTubePlayer? = null

  override fun b() {}

  // Playback failed: report it and close the screen.
  override fun a() {
    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    finish()
  }

  override fun d() {}

  override fun onLoaded(url: String?) {
    // Plays only when a non-empty id was reported and the activity is not finishing.
    if (url.isNullOrEmpty().not() && isFinishing.not()) {
      val player = youTubePlayer
      if (player != null) {
        // The cast holds because the field is only ever assigned a PlayerStub, from the init
        // listener; a RemoteException is rethrown wrapped in PlaybackException.
        try {
          (player as PlayerStub).service.play()
        } catch (e: RemoteException) {
          throw PlaybackException(e)
        }
      }
    }
  }

  override fun e() {}

  override fun f() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.act_live_match)

    findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

    val intent = intent
    if (intent != null) {
      val bundle = intent.extras
      if (bundle != null) {
        // The extra under "27" sets both the window title and txt_title; without it both keep what
        // the layout defines.
        val title = bundle.getString("27")
        if (title != null) {
          setTitle(title)
          findViewById<AppCompatTextView>(R.id.txt_title).text = title
        }

        // Without a string under "61", initPlayer is never called.
        val code = bundle.getString("61")
        if (code != null) {
          initPlayer(code)
        }
      }
    }
  }

  fun initPlayer(code: String) {
    // The fragment is declared in act_live_match, so this lookup needs setContentView to have run
    // first; it goes through the framework fragmentManager.
    val youTubeFragment =
      fragmentManager.findFragmentById(R.id.youtubeFrg) as YouTubePlayerFragment
    // The player's developer key is bundled encrypted and decrypted before use
    val cipher = Cipher.getInstance("AES")
    // Key and ciphertext both come from FormatUtils; the plaintext is read as UTF-8 and checked
    // non-empty further down before use.
    val keySpec = SecretKeySpec(FormatUtils.keyBytes, "AES")
    cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ByteArray(16)))
    val decryptedText = cipher.doFinal(FormatUtils.encryptedDeveloperKey)
    val developerKey = String(decryptedText, Charset.forName("UTF-8"))
    val listener = object : YouTubePlayer.OnInitializedListener {
      // Registers the state listener before storing the player in the field, then cues the code
      // only on a fresh start, since a restored player brings back its own state.
      override fun a(player: PlayerStub?, wasRestored: Boolean) {
        if (player != null) {
          try {
            player.service.setPlayerStateChangeListener(PlaybackListener(this@LiveMatchAct))
          } catch (e: RemoteException) {
            throw PlaybackException(e)
          }
        }
        this@LiveMatchAct.youTubePlayer = player
        if (!wasRestored && player != null) {
          try {
            player.service.cueVideo(code)
          } catch (e: RemoteException) {
            throw PlaybackException(e)
          }
        }
      }

      override fun b(youTubeInitializationResult: YouTubeInitializationResult?) {
        // Only these three results count as fixable by the user; anything else, including null,
        // goes to the toast-and-finish branch.
        val recoverable = when (youTubeInitializationResult) {
          YouTubeInitializationResult.SERVICE_MISSING,
          YouTubeInitializationResult.SERVICE_DISABLED,
          YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> true

          else -> false
        }
        if (youTubeInitializationResult != null && recoverable) {
          val builder = AlertDialog.Builder(this@LiveMatchAct)
          // A missing or outdated app gets a store intent for the id from StoreLinks.appId,
          // limited to the com.android.vending package; a disabled app gets that package's details
          // screen in system settings.
          val clickIntent: Intent? = when (youTubeInitializationResult) {
            YouTubeInitializationResult.SERVICE_MISSING,
            YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
              val appId = StoreLinks.appId(this@LiveMatchAct)
              Intent(Intent.ACTION_VIEW).apply {
                data = StoreLinks.MARKET_URI.buildUpon()
                  .appendQueryParameter("id", appId)
                  .build()
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
              }
            }

            YouTubeInitializationResult.SERVICE_DISABLED -> {
              val uri = Uri.fromParts("package", StoreLinks.appId(this@LiveMatchAct), null)
              Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                data = uri
              }
            }

            else -> null
          }
          // The listener built from this intent becomes the positive button's action below.
          val clickListener = YouTubeInitializationResult.b(this@LiveMatchAct, clickIntent)

          val resources = this@LiveMatchAct.resources
          // Uses the configuration locale, falling back to the default when any step of that chain
          // is null.
          val locale: Locale =
            if (resources != null && resources.configuration != null
              && resources.configuration.locale != null
            ) {
              resources.configuration.locale
            } else {
              Locale.getDefault()
            }

          // English defaults, overridden by translations for the language and the language_country
          val texts = HashMap<String, String>()
          texts["error_initializing_player"] = "An error occurred while initializing the YouTube player."
          texts["get_youtube_app_title"] = "Get YouTube App"
          texts["get_youtube_app_text"] =
            "This app won't run without the YouTube App, which is missing from your device"
          texts["get_youtube_app_action"] = "Get YouTube App"
          texts["enable_youtube_app_title"] = "Enable YouTube App"
          texts["enable_youtube_app_text"] = "This app won't work unless you enable the YouTube App."
          texts["enable_youtube_app_action"] = "Enable YouTube App"
          texts["update_youtube_app_title"] = "Update YouTube App"
          texts["update_youtube_app_text"] = "This app won't work unless you update the YouTube App."
          texts["update_youtube_app_action"] = "Update YouTube App"
          FormatUtils.putTranslations(locale.language, texts)
          FormatUtils.putTranslations("${locale.language}_${locale.country}", texts)

          val errorInitializingPlayer = texts["error_initializing_player"]
          // The else arm cannot run, because this block is reached only for the three recoverable
          // results.
          when (youTubeInitializationResult) {
            YouTubeInitializationResult.SERVICE_MISSING ->
              builder.setTitle(texts["get_youtube_app_title"])
                .setMessage(texts["get_youtube_app_text"])
                .setPositiveButton(texts["get_youtube_app_action"], clickListener)

            YouTubeInitializationResult.SERVICE_DISABLED ->
              builder.setTitle(texts["enable_youtube_app_title"])
                .setMessage(texts["enable_youtube_app_text"])
                .setPositiveButton(texts["enable_youtube_app_action"], clickListener)

            YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED ->
              builder.setTitle(texts["update_youtube_app_title"])
                .setMessage(texts["update_youtube_app_text"])
                .setPositiveButton(texts["update_youtube_app_action"], clickListener)

            else -> throw IllegalArgumentException("Unexpected errorReason: ${youTubeInitializationResult.name}")
          }.create().show()
        } else {
          // Same handling as a(): a toast, then finish.
          Toast.makeText(this@LiveMatchAct, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
          finish()
        }
      }
    }
    // The key is checked before it is stored, and both d and e are set before the fragment's a()
    // is called.
    FormatUtils.checkNotEmpty("Developer key cannot be null or empty", developerKey)
    youTubeFragment.d = developerKey
    youTubeFragment.e = listener
    youTubeFragment.a()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 reruns initPlayer with the code from this activity's own launch intent, not
    // from data.
    if (requestCode == 1) {
      intent?.let {
        it.extras?.let { bundle ->
          val code = bundle.getString("61")
          if (code != null) {
            initPlayer(code)
          }
        }
      }
    }
  }
}

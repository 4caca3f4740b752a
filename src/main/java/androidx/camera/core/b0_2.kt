/*
 * Gathers many unrelated callback roles into one class, where the constructor's mode number picks
 * the behaviour of the methods that branch on it (d, e, g, both apply overloads and construct).
 * The remaining methods ignore mode and do the same thing for every instance. The only state an
 * instance holds is mode, so a separate instance is made for each role and passed wherever the
 * matching interface is expected. The two apply overloads are told apart only by their parameter
 * count.
 */
package androidx.camera.core

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.charset.Charset
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream
import org.apache.commons.io.output.AbstractByteArrayOutputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * mode is compared against fixed cases inside each branching method. A value that matches no case
 * falls into that method's else branch, so an unknown mode silently gets the default behaviour
 * instead of an error.
 */
class b0_2(@JvmField val mode: Int) : m.a_2,
    FeatureManager.a_2, z6.p_2.a_2, nc.f.a_2, fc.a_2.a_3,
    ab.a_2.a_3, q6.d_2,
    u8.e_2, nh.d_2, nh.b_2, u8.g_2,
    t0.v_2, SingularLinkHandler, AbstractByteArrayOutputStream.InputStreamConstructor<InputStream>,
    OnCompleteListener<Any?> {

    override fun a(view: View, insets: t0.t0_2): t0.t0_2 {
        // Only attached views are changed, and the view's layout params must be MarginLayoutParams
        // or the cast throws. Reassigning layoutParams afterwards is what makes the view request a
        // new layout with the updated margin.
        if (view.isAttachedToWindow) {
            // 8 selects the IME insets
            val imeInsets: l0.d_2 = insets.a.f(8)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = imeInsets.d
            view.layoutParams = params
        }
        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return insets
    }

    override fun apply(option: Any?, global: Any?): Any? {
        // A null option fails the non-null String cast and throws, as does a global that is not a
        // gc.f.
        return ac.e_2(option as String, global as gc.f)
    }

    /**
     * With mode 15, parsing is delegated to ab.a_2.b. In every other mode one JSON object is read
     * into a builder, and builder.a() produces the result.
     */
    override fun d(reader: JsonReader): Any? = when (mode) {
        15 -> {
            ab.a_2.b(reader)
        }
        else -> {
            val builder = com.google.firebase.crashlytics.internal.model.n_2.a_2()
            reader.beginObject()
            // Keys may come in any order. Unknown keys are consumed with skipValue so the reader
            // stays aligned on the next name.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> {
                        val name = reader.nextString() ?: throw NullPointerException("Null name")
                        builder.c = name
                    }
                    "size" -> builder.b = reader.nextLong()
                    "uuid" -> {
                        // uuid holds Base64 text, which is decoded and then turned into a String
                        // using charset CrashlyticsReport.a_5. For example, "YWJj" decodes to the
                        // bytes 61 62 63, giving "abc" under an ASCII-compatible charset.
                        val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        builder.d = String(bytes, CrashlyticsReport.a_5)
                    }
                    "baseAddress" -> builder.a_5 = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            // endObject closes the beginObject above, and it must be reached before the builder is
            // built.
            reader.endObject()
            builder.a()
        }
    }

    /**
     * Mode 12 returns the target SDK as a decimal string, or "" when applicationInfo is null.
     * Other modes pass the installer package name through FirebaseCommonRegistrar.a, and give ""
     * when the platform records no installer.
     */
    override fun e(context: Context) = when (mode) {
        12 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
        else -> context.packageManager.getInstallerPackageName(context.packageName)
            .let { if (it != null) FirebaseCommonRegistrar.a(it) else "" }
    }

    override fun f(signal: Any?): Task<*> = u8.j_2.e(null)

    /**
     * Handles an enabled or disabled signal. Modes 4, 5 and 6 act only when enabled is true, mode
     * 7 mirrors the flag both ways, and every other mode installs the crash-handling features when
     * enabled.
     */
    override fun g(enabled: Boolean) {
        when (mode) {
            4 -> {
                if (enabled) {
                    n5.q_2.m = true
                }
            }
            5 -> {
                if (enabled) {
                    // Each guarded block runs only while h6.a_2.b returns false for the class. Any
                    // Throwable raised inside is passed to h6.a_2.a together with that same class
                    // instead of propagating.
                    if (!h6.a_2.b(z5.a_2::class.java)) {
                        try {
                            z5.a_2.b = true
                            z5.a_2.a.b()
                        } catch (e: Throwable) {
                            h6.a_2.a(e, z5.a_2::class.java)
                        }
                    }
                }
            }
            6 -> {
                if (enabled) {
                    if (!h6.a_2.b(u5.h_2::class.java)) {
                        try {
                            u5.h_2.b.set(true)
                            u5.h_2.a()
                        } catch (e: Throwable) {
                            h6.a_2.a(e, u5.h_2::class.java)
                        }
                    }
                }
            }
            7 -> {
                if (enabled) {
                    if (!h6.a_2.b(r5.b_2::class.java)) {
                        try {
                            r5.b_2.f.set(true)
                        } catch (e: Throwable) {
                            h6.a_2.a(e, r5.b_2::class.java)
                        }
                    }
                } else {
                    if (!h6.a_2.b(r5.b_2::class.java)) {
                        try {
                            r5.b_2.f.set(false)
                        } catch (e: Throwable) {
                            h6.a_2.a(e, r5.b_2::class.java)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Locking g6.b_2.b makes the check of g6.b_2.c and the handler install one
                    // atomic step, so concurrent enables cannot install two handlers.
                    synchronized(g6.b_2.b) {
                        if (n5.h0_2.b()) {
                            g6.b_2.a_2.a()
                        }
                        if (g6.b_2.c != null) {
                            Log.w("g6.b", "Already enabled!")
                        } else {
                            // The previous default handler is captured and handed to the new one.
                            // The new handler is stored in c before it is installed, so a second
                            // enable only logs a warning.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = g6.b_2(previousHandler)
                            g6.b_2.c = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                        l6.b_2.c = true
                        // Crash-shield files are uploaded only when n5.h0_2.b() is true and
                        // c6.z_2.x() is false.
                        if (n5.h0_2.b() && !c6.z_2.x()) {
                            val directory: File? = ni.t_2.E()
                            val files: Array<File> = if (directory == null) {
                                arrayOf()
                            } else {
                                // listFiles returns null when the directory is unreadable or is
                                // not a directory, and an empty array is used in that case.
                                directory.listFiles(e6.b_2(0)) ?: arrayOf()
                            }
                            val requests = ArrayList<n5.t_2>()
                            for (file in files) {
                                val data = InstrumentData(file)
                                // Only files whose InstrumentData.b() is true become requests.
                                // Each request posts {"crash_shield": <data>} to
                                // "<n5.q_2.b()>/instruments", so a value "123" gives the path
                                // "123/instruments". A JSONException drops only that file.
                                if (data.b()) {
                                    val body = JSONObject()
                                    try {
                                        body.put("crash_shield", data.toString())
                                        val path = String.format("%s/instruments", n5.q_2.b())
                                        requests.add(n5.t_2.c_2.h(null, path, body, n5.u_2(data, 1)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // All requests go out as one batch, run asynchronously on executor
                            // n5.q_2.c(). Nothing is sent when the list is empty.
                            if (requests.isNotEmpty()) {
                                val batch = n5.x(requests)
                                c6.a0.c(batch)
                                n5.w_2(batch).executeOnExecutor(n5.q_2.c())
                            }
                        }
                        // h6.a_2.b is set whenever CrashShield is enabled, whether or not any
                        // files were uploaded.
                        h6.a_2.b = true
                    }
                    if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                        // touching the field loads the thread-check handler class
                        j6.a_2.a
                    }
                }
            }
        }
    }

    override fun h(task: Task<Any?>) {
        task.q()
    }

    override fun onResolved(singularLinkParams: SingularLinkParams) {
        singularLinkParams.deeplink
        singularLinkParams.passthrough
        singularLinkParams.isDeferred
        singularLinkParams.urlParameters
    }

    override fun onSuccess(s: Any?) {
        // The cast accepts null, in which case the message ends with "null".
        x7.a_2.P("Starting InAppMessaging runtime with Installation ID ${s as String?}")
    }

    override fun apply(data: Any?): Any? {
        // Modes not listed below, including 1, return the shared rh.b_2.a.
        return when (mode) {
            0 -> null
            2 -> {
                val provider = androidx.camera.lifecycle.b_2.c
                // Every call writes the CameraX into the one shared provider and returns that same
                // instance, so callers all see the last value assigned.
                provider.b = data as CameraX?
                provider
            }
            // Mode 9 reads column 0 of the first row as a Long, or gives null when the cursor has
            // no rows. Mode 10 reports whether any rows exist, and mode 11 advances the cursor and
            // says whether it landed on a row.
            9 -> (data as Cursor).run { if (moveToNext()) getLong(0) else null }
            10 -> (data as Cursor).count > 0
            11 -> (data as Cursor).moveToNext()
            17 -> {
                // The report is written as text into a StringWriter by ab.a_2.a_5, and the text is
                // then encoded as UTF-8 bytes.
                val report = data as CrashlyticsReport?
                val writer = StringWriter()
                try {
                    ab.a_2.a_5.a(report, writer)
                } catch (e: IOException) {
                }
                writer.toString().toByteArray(Charset.forName("UTF-8"))
            }
            19 -> {
                // A null list is rejected with "source is null" before the observable is built.
                val list = data as List<*>? ?: throw NullPointerException("source is null")
                io.reactivex.internal.operators.observable.i_2<Any?>(list)
            }
            20 -> {
                val content = data as `CampaignProto$ThickContent`
                // Only the names BANNER, IMAGE_ONLY, MODAL and CARD reach ih.h_2.e. Any other name
                // is logged and replaced by th.d_2.a.
                when (content.v().z().name) {
                    "BANNER", "IMAGE_ONLY", "MODAL", "CARD" -> ih.h_2.e(content)
                    else -> {
                        x7.a_2.O("Filtering non-displayable message")
                        th.d_2.a
                    }
                }
            }
            else -> rh.b_2.a
        }
    }

    /**
     * Mode 27 builds the JDK's synchronized ByteArrayInputStream and every other mode builds the
     * commons-io unsynchronized one. Both read from offset up to offset + length of input.
     */
    override fun construct(input: ByteArray?, offset: Int, length: Int) = when(mode) {
        27 -> ByteArrayInputStream(input, offset, length)
        else -> UnsynchronizedByteArrayInputStream(input, offset, length)
    }

    // nothing to do for this callback
    override fun i(ignored: fc.b_2) {}
}

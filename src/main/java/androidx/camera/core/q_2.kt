/*
 * Runs one deferred job chosen by mode, with four untyped slots that run casts to the types that
 * mode expects. The creator must fill the slots in the order the chosen branch reads them, or run
 * throws ClassCastException. Mode 0 initializes CameraX and completes a future, mode 1 assigns an
 * id to work entries before scheduling them, mode 3 runs an event prediction for a view, and other
 * modes hand an event to a transport backend.
 */
package androidx.camera.core

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkDatabase
import com.facebook.appevents.ml.ModelManager
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * The slots are not checked when the object is built; each is cast only inside run.
 */
class q_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val mode: Int
) : Runnable {

    override fun run () {
        when(mode) {
            0 -> {
                val cameraX = first as CameraX
                val context = second as Context
                val executor = third as Executor?
                val completer = fourth as androidx.concurrent.futures.b_2.a_2
                // Failures are collected here rather than thrown, so the finally block can
                // complete the completer exactly once.
                var exception: q0_2? = null
                try {
                    val application = context.applicationContext as Application
                    // The three factories are read from cameraX.c in a fixed order. A missing one
                    // throws q0_2 wrapping an IllegalArgumentException, which skips every later
                    // step.
                    val cameraFactoryProvider: androidx.camera.core.impl.k_2.a_2? = cameraX.c.y()
                    if (cameraFactoryProvider == null) {
                        throw q0_2(
                            IllegalArgumentException("Invalid app configuration provided. Missing CameraFactory."))
                    }
                    // cameraX.g has to be set first, because the executor and cameraX.a_5 both
                    // receive it further down.
                    cameraX.g = cameraFactoryProvider.a(
                        context,
                        androidx.camera.core.impl.a_2(
                            cameraX.d,
                            cameraX.e
                        ))
                    val cameraDeviceSurfaceManager: androidx.camera.core.impl.j_2.a_2? = cameraX.c.z()
                    if (cameraDeviceSurfaceManager == null) {
                        throw q0_2(
                            IllegalArgumentException("Invalid app configuration provided. Missing CameraDeviceSurfaceManager."))
                    }
                    cameraX.h = cameraDeviceSurfaceManager.a(context)
                    val useCaseConfigFactory: androidx.camera.core.impl.b1_2.a_2? = cameraX.c.A()
                    if (useCaseConfigFactory == null) {
                        throw q0_2(
                            IllegalArgumentException("Invalid app configuration provided. Missing UseCaseConfigFactory."))
                    }
                    cameraX.i = useCaseConfigFactory.a(context)
                    // Only an executor of type j_2 is handed cameraX.g; any other executor, or
                    // null, is left alone.
                    if (executor is j_2) {
                        executor.a(cameraX.g)
                    }
                    cameraX.a_5.a(cameraX.g)
                } catch (e: q0_2) {
                    exception = e
                } catch (e: RuntimeException) {
                    // Other RuntimeExceptions are wrapped in q0_2, so the completer always fails
                    // with that single type.
                    exception = q0_2(e)
                } finally {
                    // The state becomes INITIALIZED under lock b even after a failure. The
                    // completer then fails with the collected exception or succeeds with null.
                    synchronized(cameraX.b) {
                        cameraX.j = CameraX.InternalInitState.INITIALIZED
                    }
                    if (exception != null) {
                        completer.c(exception)
                    } else {
                        completer.a(null)
                    }
                }
            }
            1 -> {
                val entries = first as List<i2.s_2>
                val idHolder = second as q2.l_2
                val settings = third as androidx.work.a_2
                val workDatabase = fourth as WorkDatabase
                // Each entry receives idHolder.a_5 before the whole list is passed, with settings
                // and the database, to i2.u_2.b.
                for (entry in entries) {
                    entry.d(idHolder.a_5)
                }
                i2.u_2.b(settings, workDatabase, entries)
            }
            2 -> {
                com.cashfree.pg.network.h_2.b(
                    first as com.cashfree.pg.network.h_2, second as String, third as Map<*, *>,
                    fourth as com.cashfree.pg.base.c_2)
            }
            3 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val owner = third as a6.f
                val pathID = fourth as String
                // In the inner catch, Exceptions from the prediction are swallowed, so only Errors
                // reach h6.a_2.a.
                if (!h6.a_2.b(a6.f::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before it is used
                            // to build both feature inputs.
                            val appName = (c6.z_2.l(n5.q_2.a()) as String).lowercase(Locale.getDefault())
                            val dense = a6.a_2.a(appName, viewData)
                            val text = a6.a_2.c(buttonText, owner.d, appName)
                            if (dense != null) {
                                val predictions = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense), arrayOf(text))
                                // The first prediction is recorded for pathID. It is forwarded to
                                // a6.f.a_2.c only when it is not "other".
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    a6.b_2.a(pathID, predictedEvent)
                                    if (predictedEvent != "other") {
                                        a6.f.a_2.c(predictedEvent, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        h6.a_2.a(e, a6.f::class.java)
                    }
                }
            }
            else -> {
                val scheduler = first as x6.a_2
                val destination = second as t6.s_2
                val callback = third as q6.g_2
                val event = fourth as t6.n_2
                val logger = x6.a_2.f
                try {
                    val backend: u6.k_2? = scheduler.c.a(destination.b())
                    // A destination with no registered backend fails the callback. For example, a
                    // name "x" gives "Transport backend 'x' is not registered".
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", destination.b())
                        logger.warning(message)
                        callback.b(IllegalArgumentException(message))
                    } else {
                        val prepared = backend.b(event)
                        // The callback reports success as soon as the job is handed to
                        // scheduler.e, without waiting for that job to run.
                        scheduler.e.a(androidx.camera.view.b_2(scheduler, destination, prepared))
                        callback.b(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.b(e)
                }
            }
        }
    }
}

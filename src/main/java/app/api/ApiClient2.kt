/*
 * Builds a Retrofit client for the user API and, when the object is created, finds the device's
 * local IPv4 address as text. The address is found once from the active network's transport: Wi-Fi
 * reads it from WifiManager, cellular scans the network interfaces, and anything else, or API
 * levels below 23, gives "-1". buildRetrofit creates the Retrofit instance on its first call and
 * returns that same instance afterwards. The auth interceptor receives this client, so the
 * client's fields are available while each request is sent.
 */
package app.api
import com.google.gson.GsonBuilder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import okhttp3.OkHttpClient
import java.lang.reflect.Type
import java.net.NetworkInterface
import java.net.SocketException
import java.util.concurrent.TimeUnit
import network.AppPreferences
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient2 @Throws(SocketException::class) constructor(@JvmField val clientConfig: ClientConfig?, @JvmField val prefs: AppPreferences, @JvmField val context: Context) {
    @JvmField var retrofit: Retrofit? = null

    /**
     * Computed in the constructor, so a later change of network doesn't update it.
     */
    @JvmField val localIp: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)

        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            // WiFi
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ip = wm.connectionInfo.ipAddress
            String.format(
                "%d.%d.%d.%d",
                ip and 0xFF,
                ip shr 8 and 0xFF,
                ip shr 16 and 0xFF,
                ip shr 24 and 0xFF
            )
        } else if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            // Mobile Network
            var ip = "-1"
            // Keeps the first non-loopback address written without a colon, which means it is
            // IPv4; if none is found the value stays "-1".
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            run {
                while (networkInterfaces.hasMoreElements()) {
                    val networkInterface = networkInterfaces.nextElement()
                    val inetAddresses = networkInterface.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        val inetAddress = inetAddresses.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            val hostAddress = inetAddress.hostAddress
                            val isIPv4 = hostAddress.indexOf(':') < 0
                            if (isIPv4) {
                                ip = inetAddress.hostAddress
                                // Leaves both loops at once; a plain break would only end the
                                // inner loop and let later interfaces overwrite the match.
                                return@run
                            }
                        }
                    }
                }
            }
            ip
        } else {
            // unknown or ethernet
            "-1"
        }
    } else "-1"

    val converterFactory = ResponseConverterFactory()

    fun buildRetrofit(): Retrofit {
        // Later calls skip construction and reuse the stored instance, so the settings below are
        // applied only once.
        if (retrofit == null) {
            val builder = Retrofit.Builder()
            builder.baseUrl("https://api.contest-app.example/api/user/")
            val gsonBuilder = GsonBuilder()
            // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
            // single-quoted strings.
            gsonBuilder.setLenient()
            val gson = gsonBuilder.create()
            // Retrofit tries factories in the order added. Scalars answers String and primitive
            // bodies first. For response bodies, ResponseConverterFactory answers every other
            // type, so Gson is reached only through what OptionalBodyConverter does with the
            // retrofit and factory it is given. Gson still converts request bodies, because
            // ResponseConverterFactory doesn't override requestBodyConverter.
            builder.addConverterFactory(ScalarsConverterFactory.create())
            builder.addConverterFactory(converterFactory)
            builder.addConverterFactory(GsonConverterFactory.create(gson))

            val b = OkHttpClient.Builder()

            b.retryOnConnectionFailure(true)
            b.followRedirects(true)

            // Reads and writes may take up to two minutes, but a connection must open within ten
            // seconds.
            b.readTimeout(2, TimeUnit.MINUTES)
            b.writeTimeout(2, TimeUnit.MINUTES)
            b.connectTimeout(10, TimeUnit.SECONDS)

            val interceptor = AuthHeaderInterceptor(
                this,
            )
            // Interceptors run in the order they are added, so AuthHeaderInterceptor handles each
            // request before BackendHost does.
            b.addInterceptor(interceptor)
            b.addInterceptor(BackendHost())
            builder.client(b.build())
            // Answers on the main thread, as Retrofit does by itself on a device (it can't tell it
            // runs on Android under a JVM host such as Robolectric).
            builder.callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            retrofit = builder.build()
        }

        // Not null here, because the branch above or an earlier call has assigned it.
        return retrofit!!
    }

    /**
     * Wraps every response type in OptionalBodyConverter and passes it this factory together with
     * the Retrofit instance.
     */
    class ResponseConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            return OptionalBodyConverter(retrofit, this, type, annotations) as Converter<ResponseBody, *>
        }
    }
}

/*
 * Builds and caches one Retrofit service and one OkHttp client, and picks the production or test
 * hosts from a stored flag. getInstance creates the client through initOkHttp on first use and
 * reads the base URL only at that moment. destroy drops both caches, so the next getInstance
 * rebuilds them with the current setting. The H5 page URLs, by contrast, are resolved on every
 * call.
 */
package com.obsalia.repohttpapi.api

import android.content.pm.ApplicationInfo
import com.dbvips.lib.tools.utils.SPUtils
import com.dbvips.lib.tools.utils.Utils
import com.obsalia.repobean.gson.GsonFactory
import com.obsalia.repohttpapi.net.CacheInterceptor
import com.obsalia.repohttpapi.net.CookieJarImpl
import com.obsalia.repohttpapi.net.CookieStore
import com.obsalia.repohttpapi.net.PersistentCookieStore
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetroFactory {
    private const val rootUrl = "https://api.shopapp.example/"
    private const val rootDevUrl = "https://api.test.shopapp.example/"

    private const val rootH5Url = "https://www.shopapp.example/"
    private const val rootDevH5Url = "https://www.test.shopapp.example/"

    /**
     * Both caches are filled lazily and cleared only by destroy.
     */
    private var sRetrofitService: RetrofitService? = null

    private var sOkHttpClient: OkHttpClient? = null

    object UrlPath {
        const val PRIVACY_POLICY = "#/privacyPolicy"
        const val USER_AGREEMENT = "#/userAgreement"

        fun privacyPolicyPath() = getServiceRootH5Url() + PRIVACY_POLICY

        fun userAgreementPath() = getServiceRootH5Url() + USER_AGREEMENT

        /**
         * H5地址
         */
        fun getServiceRootH5Url(): String {
            // A missing flag defaults to true, which selects the production host.
            return if (SPUtils.getInstance().getBoolean(KEY_SERVICE_URL, true))
                rootH5Url
            else
                rootDevH5Url
        }
    }

    const val KEY_SERVICE_URL = "key_service_url"

    fun getInstance(): RetrofitService {
            if (sRetrofitService == null) {
                // NoBodyConverterFactory is added before Gson, so it sees every response first and
                // hands JSON on to Gson as its next converter.
                val retrofit = Retrofit.Builder()
                    .baseUrl(getServiceRootUrl())
                    .addConverterFactory(NoBodyConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.buildGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(initOkHttp())
                    .build()
                sRetrofitService = retrofit.create(RetrofitService::class.java)
            }
            return sRetrofitService!!
        }

    private fun initOkHttp(): OkHttpClient {
        if (sOkHttpClient == null) {
            val cookieStore: CookieStore = PersistentCookieStore(Utils.getApp())
            // Interceptors run in the order they are added, so the logging interceptor, when
            // present, sees the token and accept headers that MyInterceptor sets.
            val builder = OkHttpClient.Builder()
                .cookieJar(CookieJarImpl(cookieStore))
                .addInterceptor(CacheInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(MyInterceptor())

            // Bodies and headers carry passwords, verification codes and tokens: they are logged
            // only by a debuggable build.
            if ((Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }

            sOkHttpClient = builder.build()
        }
        return sOkHttpClient!!
    }


    /**
     * 服务器根地址
     */
    fun getServiceRootUrl(): String {
        // 设置 nahuobao.server（如 http://127.0.0.1:8080/）时，正式和测试服务都指向该服务器
        System.getProperty(KEY_SERVER)?.let { return it }
        // A set system property wins over the stored flag. Its value becomes the Retrofit base
        // URL, which Retrofit requires to end with '/'.
        return if (SPUtils.getInstance().getBoolean(KEY_SERVICE_URL, true))
            rootUrl
        else
            rootDevUrl
    }

    const val KEY_SERVER = "nahuobao.server"

    /**
     * Call this after changing the server flag; otherwise the cached service keeps its old base
     * URL.
     */
    fun destroy() {
        sRetrofitService = null
        sOkHttpClient = null
    }
}

/*
 * Lazily builds and caches Retrofit clients that share one base URL and Gson conversion.
 * retrofit() adds Api.DecrptyInterceptor, retrofitWithCookie() also adds
 * Api.AddCookiesInterceptor, and request() uses Retrofit's default client. Each client is built on
 * its first call and reused after that.
 */
package learn.english.words.utils

import android.content.Context
import learn.english.words.internet.Api
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitObject {
    private var Instance: Retrofit? = null
    private var InstanceWithCookie: Retrofit? = null

    const val Base_Url = "https://203.0.113.10:8003/wordapp/"
    const val Net_Success = 200
    fun retrofit(): Retrofit {
        return Instance ?: init().also {
            Instance = it
        }
    }
    fun retrofitWithCookie(context: Context): Retrofit {
        // The context is used only on the first call, and later calls return the cached client
        // whatever context they pass.
        return InstanceWithCookie ?: initWithCookie(context).also {
            InstanceWithCookie = it
        }
    }
    private var retrofit: Retrofit? = null
    fun request(): Retrofit {
        // No client is set here, so requests made through this instance pass through neither
        // interceptor.
        return retrofit ?: Retrofit.Builder()
            .baseUrl(Base_Url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
    private fun init(): Retrofit {
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(Api.DecrptyInterceptor())
            .build()
        val retrofit = Retrofit.Builder().baseUrl(Base_Url).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    private fun initWithCookie(context: Context): Retrofit {
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(Api.DecrptyInterceptor())
            .addInterceptor(Api.AddCookiesInterceptor(context))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(Base_Url).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

}

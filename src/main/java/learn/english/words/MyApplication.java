/*
 * Sets up process-wide state at start-up. It stores itself in a static field and builds one OkHttp
 * client plus a Retrofit ApiService, published through HttpClientFactory. It then applies the
 * saved or device interface language to the app's resources and registers an activity lifecycle
 * tracker. Network setup runs before the language step, and all of it finishes before the first
 * activity is created.
 */
package learn.english.words;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ActivityLifecycleTracker;
import unnamed.ApiService;
import unnamed.AppInterceptor;
import unnamed.AppUtils;
import unnamed.BuildFlags;
import unnamed.HttpClientFactory;
import unnamed.Preferences;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static int activityCount = 0;

    public MyApplication() {
    }

    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;

        /*
         * 配置网络请求拦截器
         * */

        final File cacheDir = new File(getCacheDir(), "HttpCache");
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache under the app's cache directory.
        final Cache cache = new Cache(cacheDir, 10485760L);
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        final TimeUnit unit = TimeUnit.SECONDS;
        // checkDuration turns 20 seconds into 20000 milliseconds, which is why the builder is
        // given TimeUnit.MILLISECONDS.
        builder.connectTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
        builder.writeTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
        builder.readTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
        // As a network interceptor, this one runs only for requests that reach the network, not
        // for responses served from the cache.
        builder.addNetworkInterceptor(new AppInterceptor(1));
        // Application interceptors run in the order added. Logging therefore sees each request
        // before AppInterceptor(2) and AppInterceptor(0) change it, and sees each response after
        // they have processed it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new AppInterceptor(2));
        builder.addInterceptor(new AppInterceptor(0));
        builder.cache(cache);
        final OkHttpClient client = builder.build();
        // Stored statically so other code can reach the single service instance built on this
        // client.
        HttpClientFactory.apiService = (ApiService) AppUtils.createService(new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/2020textbook/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()), ApiService.class);

        /*
         * 配置国际化
         * */

        String language = Preferences.getString(instance, "LANGUAGE");

        final boolean isLimit = BuildFlags.limited;

        if (!TextUtils.equals("googleplay", "googleplay")) {
            Preferences.putString(instance, "LANGUAGE", "中文");
        }

        // With no stored choice, the device locale's language name, written in that language, is
        // used. For example, a French device gives "français", which matches a case below.
        if (language.equals("")) {
            Locale locale = this.getResources().getConfiguration().locale;
            language = locale.getDisplayLanguage(locale);
        }

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final Configuration config = getResources().getConfiguration();
        // Any name not listed, English included, falls to the default English locale.
        switch (language) {
            case "\u0627\u0644\u0639\u0631\u0628\u064a\u0629":
                AppUtils.setLocale("ar", config);
                break;
            case "\u09ac\u09be\u0982\u09b2\u09be":
                AppUtils.setLocale("bn", config);
                break;
            case "français":
                config.setLocale(Locale.FRANCE);
                break;
            case "español":
                AppUtils.setLocale("es", config);
                break;
            case "Deutsch":
                config.setLocale(Locale.GERMANY);
                break;
            case "中文":
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            case "日本語":
                config.setLocale(Locale.JAPANESE);
                break;
            case "한국어":
                config.setLocale(Locale.KOREAN);
                break;
            case "\u0939\u093f\u0928\u094d\u0926\u0940":
                AppUtils.setLocale("hi", config);
                break;
            case "português":
                AppUtils.setLocale("pt", config);
                break;
            case "русский":
                AppUtils.setLocale("ru", config);
                break;
            default:
                config.setLocale(Locale.ENGLISH);
                break;
        }
        // Applies the chosen locale to the application's Resources, so activities created later
        // read strings in that language.
        getResources().updateConfiguration(config, metrics);

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }
}

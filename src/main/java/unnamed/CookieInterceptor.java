/*
 * OkHttp interceptor that keeps login cookies across requests, with two modes. Mode 0 joins the
 * stored "login_cookie" string set into one Cookie header on each outgoing request and logs the
 * headers with the cookie value masked. Any other mode sends the request first, then saves the
 * response's Set-Cookie values into that same key. The context field must be assigned before
 * intercept runs, since both modes resolve their SharedPreferences through it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {

    public final int mode;
    public Context context;

    public CookieInterceptor(int i) {
        mode = i;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (mode) {
            case 0:
                Request.Builder builder0 = chain.request().newBuilder();
                SettingsStore preferences = SettingsStore.getInstance(context);
                String i = SettingsStore.getPreferencesName(context);
                // The primary map caches one SharedPreferences object per file name. A file is
                // opened with mode 0 on first use and reused after that.
                HashMap e = (HashMap) preferences.primary;
                Object name = e.get(i);
                if (name == null) {
                    name = ((Context) preferences.host).getSharedPreferences(i, 0);
                    e.put(i, name);
                }
                // Example: {"a=1","b=2"} becomes "a=1;b=2;". The order follows the HashSet's
                // iteration, and an empty set gives an empty Cookie value.
                Set<String> token2 = ((SharedPreferences) name).getStringSet("login_cookie", new HashSet<>());
                StringBuilder sb = new StringBuilder();
                if (token2 != null) {
                    for (String next : token2) {
                        sb.append(next).append(";");
                    }
                    builder0.addHeader("Cookie", sb.toString());
                }
                Request request0 = builder0.build();
                Headers headers = request0.headers();
                int size = headers.size();
                for (int index = 0; index < size; ++index) {
                    String headerName = headers.name(index);
                    String headerValue = headers.get(headerName);
                    Log.i("ApiCookie", "headerName:".concat(headerName));
                    // Every header is logged, but a Cookie value is written as "***". headers.get
                    // returns the last value when a name repeats.
                    Log.i("ApiCookie", "headerValue:" + ("Cookie".equalsIgnoreCase(headerName) ? "***" : headerValue));
                }
                return chain.proceed(request0);
            default:
                // Cookies are stored only after the response arrives, so they apply from the next
                // request in mode 0.
                Response response = chain.proceed(chain.request());
                response.getClass();
                Headers headers1 = response.headers();
                if (!headers1.values("Set-Cookie").isEmpty()) {
                    // Duplicate Set-Cookie values collapse into one set entry, which is written
                    // under "login_cookie", the key mode 0 reads.
                    HashSet set = new HashSet();
                    for (String header : (List<String>) headers1.values("Set-Cookie")) {
                        set.add(header);
                    }
                    SettingsStore customPreferences = SettingsStore.getInstance(context);
                    String prefsName = SettingsStore.getPreferencesName(context);
                    SharedPreferences.Editor editor = customPreferences.getEditor(prefsName);
                    ((HashMap) customPreferences.drawable).put(prefsName, 0);
                    customPreferences.putValue(editor, "login_cookie", set);
                }
                return response;
        }
    }
}

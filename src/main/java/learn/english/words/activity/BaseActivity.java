/*
 * Sets up window chrome, font scale and UI locale for each activity that extends it, all inside
 * onCreate. It first lets a SystemBarsHelper, chosen by SDK level, apply two scrim pairs and
 * window settings. It then calls super.onCreate, sets bar colors and system UI flags, and finally
 * rewrites the Resources configuration from the FONT_SIZE and LANGUAGE preferences. Subclasses
 * call super.onCreate before their own setContentView, so their layouts are inflated with the
 * updated configuration. setContentView(int) is final and attaches a window insets listener to the
 * decor view each time a layout is set.
 */
package learn.english.words.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppCallbacks;
import unnamed.SystemBarsConfig;
import unnamed.DefaultSystemBarsHelper;
import unnamed.Api23SystemBarsHelper;
import unnamed.Api26SystemBarsHelper;
import unnamed.Api28SystemBarsHelper;
import unnamed.Api29SystemBarsHelper;
import unnamed.Api30SystemBarsHelper;
import unnamed.Preferences;
import unnamed.AppUtils;
import unnamed.ResourceFlagMethod;
import unnamed.WindowFlagPair;
import unnamed.SystemBarsHelper;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and then used as the Context for preference reads.
     */
    public BaseActivity activity;
    /**
     * Display name of the chosen UI language, e.g. "Deutsch", taken from the LANGUAGE preference
     * or from the device locale.
     */
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int languageIndex;
        // Two scrim pairs are handed to the helper: the first is all zeros and the second uses
        // SystemBarsConfig's light and dark values; both use the DEFAULT resource flag method.
        final WindowFlagPair windowFlagPair = new WindowFlagPair(0, 0, ResourceFlagMethod.DEFAULT);
        final WindowFlagPair windowFlagPair2 = new WindowFlagPair(SystemBarsConfig.lightScrim, SystemBarsConfig.darkScrim, ResourceFlagMethod.DEFAULT);
        Window window = getWindow();
        View decorView = window.getDecorView();
        ResourceFlagMethod resourceFlagMethod = ResourceFlagMethod.DEFAULT;
        Resources resources = decorView.getResources();
        // getClass() here only acts as a null check, since it throws NullPointerException on a
        // null reference.
        resources.getClass();
        // The same resource flag method is invoked twice on the decor view's resources, and the
        // two Boolean results become the last two arguments of apply().
        boolean booleanValue = ((Boolean) resourceFlagMethod.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        resources2.getClass();
        boolean booleanValue2 = ((Boolean) resourceFlagMethod.invoke(resources2)).booleanValue();
        SystemBarsHelper systemBarsHelper = SystemBarsConfig.helper;
        // A helper already stored in SystemBarsConfig.helper is used as is; otherwise one is
        // picked by SDK level, newest first, e.g. API 29 gets Api29SystemBarsHelper. Only the
        // pre-M branch writes its helper back into SystemBarsConfig.helper.
        if (systemBarsHelper == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                systemBarsHelper = new Api30SystemBarsHelper();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                systemBarsHelper = new Api29SystemBarsHelper();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                systemBarsHelper = new Api28SystemBarsHelper();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemBarsHelper = new Api26SystemBarsHelper();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemBarsHelper = new Api23SystemBarsHelper();
            } else {
                DefaultSystemBarsHelper defaultSystemBarsHelper = new DefaultSystemBarsHelper();
                SystemBarsConfig.helper = defaultSystemBarsHelper;
                systemBarsHelper = defaultSystemBarsHelper;
            }
        }
        Window window2 = getWindow();
        window2.getClass();
        // apply gets both scrim pairs, the window, its decor view and the two flags; applyWindow
        // then works on the window alone.
        systemBarsHelper.apply(windowFlagPair, windowFlagPair2, window2, decorView, booleanValue, booleanValue2);
        Window window3 = getWindow();
        window3.getClass();
        systemBarsHelper.applyWindow(window3);
        super.onCreate(savedInstanceState);
        this.activity = this;
        // The status bar color depends on SDK level: one value below M, another above M, and at
        // exactly M (API 23) nothing is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(-7829368);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(-1);
        }
        // Q and later, and O through P, set the same navigation bar color; only releases before O
        // get the other value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarColor(-1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(-1);
        } else {
            getWindow().setNavigationBarColor(-16777216);
        }
        View decorView2 = getWindow().getDecorView();
        // Collects system UI flags by SDK level and ORs them into one mask, e.g. on API 26 all
        // three apply and 256 | 8192 | 16 = 8464, while below M the mask is just 256.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(256));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayList.add(8192);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayList.add(16);
        }
        int i = 0;
        for (Object flag : arrayList) {
            i |= ((Integer) flag).intValue();
        }
        // setSystemUiVisibility replaces the whole mask, so only the bits collected above remain
        // set on this decor view.
        decorView2.setSystemUiVisibility(i);
        // displayMetrics and configuration are edited in place and only take effect through
        // updateConfiguration at the end.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        // FONT_SIZE 1 enlarges text by 1.15 and 2 shrinks it to 0.85, while any other value
        // (default 0) leaves the scale alone; e.g. density 2.0 with value 1 gives scaledDensity
        // 2.3.
        int i3 = Preferences.getInt(this.activity, "FONT_SIZE", 0);
        if (i3 == 1) {
            configuration.fontScale = 1.15f;
            displayMetrics.scaledDensity = displayMetrics.density * 1.15f;
        } else if (i3 == 2) {
            configuration.fontScale = 0.85f;
            displayMetrics.scaledDensity = displayMetrics.density * 0.85f;
        }
        this.language = Preferences.getString(this.activity, "LANGUAGE");
        // An empty stored language falls back to the device locale's name written in that language
        // itself, e.g. a German locale yields "Deutsch".
        if (this.language.equals("")) {
            Locale locale = getResources().getConfiguration().locale;
            this.language = locale.getDisplayLanguage(locale);
        }
        String str = this.language;
        str.getClass();
        // Maps the display name to an index, and the next switch maps the index to a locale; any
        // unlisted name, including English, gets -1 and ends at the default Locale.ENGLISH.
        switch (str) {
            case "español":
                languageIndex = 3;
                break;
            case "français":
                languageIndex = 2;
                break;
            case "Deutsch":
                languageIndex = 4;
                break;
            case "中文":
                languageIndex = 5;
                break;
            case "日本語":
                languageIndex = 6;
                break;
            case "বাংলা":
                languageIndex = 1;
                break;
            case "한국어":
                languageIndex = 7;
                break;
            case "português":
                languageIndex = 9;
                break;
            case "русский":
                languageIndex = 10;
                break;
            case "العربية":
                languageIndex = 0;
                break;
            case "हिन्दी":
                languageIndex = 8;
                break;
            default:
                languageIndex = -1;
                break;
        }
        // Some languages are set through AppUtils.setLocale with a language code and others
        // through a fixed Locale constant; French and German use the country locales for France
        // and Germany.
        switch (languageIndex) {
            case 0:
                AppUtils.setLocale("ar", configuration);
                break;
            case 1:
                AppUtils.setLocale("bn", configuration);
                break;
            case 7:
                configuration.setLocale(Locale.KOREAN);
                break;
            case 3:
                AppUtils.setLocale("es", configuration);
                break;
            case 2:
                configuration.setLocale(Locale.FRANCE);
                break;
            case 4:
                configuration.setLocale(Locale.GERMANY);
                break;
            case 5:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            case 6:
                configuration.setLocale(Locale.JAPANESE);
                break;
            case 8:
                AppUtils.setLocale("hi", configuration);
                break;
            case 9:
                AppUtils.setLocale("pt", configuration);
                break;
            case 10:
                AppUtils.setLocale("ru", configuration);
                break;
            default:
                configuration.setLocale(Locale.ENGLISH);
                break;
        }
        // Applies the font scale and the locale together to this activity's resources.
        getResources().updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        View decorView = getWindow().getDecorView();
        AppCallbacks appCallbacks = new AppCallbacks();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, appCallbacks);
    }
}

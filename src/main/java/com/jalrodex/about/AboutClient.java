/*
 * Opens the about module's two screens through explicit intents that carry the app name under
 * "product_name". The feedback intent also carries this package's version name and code, read from
 * PackageManager. Both calls add FLAG_ACTIVITY_NEW_TASK, so callers may pass any Context.
 */
package com.jalrodex.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalrodex.about.feedback.FeedBackClientActivity;
import com.jalrodex.about.star.RateStarActivity;

/**
 * Entry points of the about module: the feedback screen for this app, and the rate screen whose choice
 * goes to RateStarActivity.listener.
 */
public final class AboutClient {

    public static void startFeedBack(Context context, String appName) {
        Intent intent = new Intent(context, FeedBackClientActivity.class);
        intent.setAction("feedback.intent.openactivity");
        intent.putExtra("product_name", appName);
        try {
            // Looks up this app's own package; if that fails, the trace is printed and the screen
            // still opens, only without the two version extras.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            intent.putExtra("product_version", info.versionName);
            // versionCode goes as text, so 42 travels as "42".
            intent.putExtra("product_version_code", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Starting an activity from a non-Activity Context, such as a service or the Application,
        // throws without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRateStar(Context context, String appName) {
        Intent intent = new Intent(context, RateStarActivity.class);
        intent.putExtra("product_name", appName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

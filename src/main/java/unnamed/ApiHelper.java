/*
 * Thin static wrappers over platform calls: reading a UTF-8 file as lines, job storage and battery
 * constraints, a widget pin request, receiver registration with flags, and building two
 * notification channels. Each method forwards its arguments to the one call it wraps, adding only
 * a fixed permission or channel id, and no state is shared.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public abstract class ApiHelper {

	public static List<String> readLines(Path path) throws IOException {
		// Reads the whole file into memory and throws IOException on a read failure or malformed
		// UTF-8.
		return Files.readAllLines(path, StandardCharsets.UTF_8);
	}

	public static void doNothing() {
	}

	public static void setStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
		builder.setRequiresStorageNotLow(storageNotLow);
	}

	public static void setBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
		builder.setRequiresBatteryNotLow(batteryNotLow);
	}

	public static void requestPinWidget(AppWidgetManager appWidgetManager, ComponentName provider, Bundle extras, PendingIntent success) {
		appWidgetManager.requestPinAppWidget(provider, extras, success);
	}

	public static void registerBillingReceiver(final Context context, final BroadcastReceiver broadcastReceiver,
	                                           final IntentFilter intentFilter, final int receiverFlag) {
		// Only senders holding this permission can reach the receiver, and the null scheduler runs
		// onReceive on the main thread.
		context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, receiverFlag);
	}

	public static void registerAppReceiver(final Context context, final BroadcastReceiver receiver, final IntentFilter filter, final int flags) {
		context.registerReceiver(receiver, filter, flags);
	}

	public static NotificationChannel createReviewChannel(String label) {
		// Only builds the channel under the fixed id "review"; nothing here registers it with
		// NotificationManager.
		NotificationChannel nc = new NotificationChannel("review", label, 4);
		return nc;
	}

	public static NotificationChannel createLearnRemindChannel(String title) {
		// The id contains a space and is used exactly as written; the channel is built but not
		// registered here.
		NotificationChannel nc = new NotificationChannel("learn remind", title, NotificationManager.IMPORTANCE_HIGH);
		return nc;
	}
}

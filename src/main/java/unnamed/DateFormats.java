/*
 * Builds date-time formatters from fixed patterns, creating a new DateTimeFormatter on each call.
 * Also wraps setting a file's modified time, and creating or looking up a notification channel
 * under one fixed channel id. The create and lookup methods share that id, so the lookup finds a
 * channel made by the create method once it is registered.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.format.DateTimeFormatter;

public abstract class DateFormats {

	public static DateTimeFormatter defaultDateTimeFormat() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	}

	public static DateTimeFormatter koreanDateTimeFormat() {
		return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss");
	}

	public static DateTimeFormatter chineseDateTimeSecondsFormat() {
		// Single-letter M, d, H, m and s print without zero-padding, unlike the two-letter fields
		// in the other patterns.
		return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒");
	}

	public static DateTimeFormatter chineseDateTimeFormat() {
		return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss");
	}

	public static DateTimeFormatter usDateTimeFormat() {
		return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
	}

	public static DateTimeFormatter dayFirstDateTimeFormat() {
		return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
	}

	public static DateTimeFormatter dotDateTimeFormat() {
		return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
	}

	public static DateTimeFormatter dateTimeMillisFormat() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
	}

	public static DateTimeFormatter isoLocalDateTimeFormat() {
		// The quoted T is a literal separator between date and time.
		return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	}

	public static DateTimeFormatter slashDateTimeFormat() {
		return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
	}

	public static DateTimeFormatter compactDateFormat() {
		return DateTimeFormatter.ofPattern("yyyyMMdd");
	}

	public static void setLastModified(Path path, FileTime lastModifiedTime) throws IOException {
		Files.setLastModifiedTime(path, lastModifiedTime);
	}

	public static NotificationChannel createAvailabilityChannel(String channelName) {
		// Importance 4 is NotificationManager.IMPORTANCE_HIGH.
		return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
	}

	public static NotificationChannel getAvailabilityChannel(final NotificationManager notificationManager) {
		// Returns null when no channel with this id has been registered.
		return notificationManager.getNotificationChannel("com.google.android.gms.availability");
	}
}

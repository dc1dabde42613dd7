/*
 * Sends named analytics events through the Umeng MobclickAgent and logs each one, with or without
 * one string attached under the key "type". It also checks whether the device reports an active,
 * available network.
 */
package learn.english.words.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgentEvent {

	public static final String MOBCLICK_TYPE = "type";

	/**
	 * 统计事件
	 * 
	 */
	public static void onEvent(Context context, String event_name) {
		// With a null context no event is sent and nothing is logged. The three-argument overload
		// has no such guard.
		if (null == context) {
			return;
		}
		MobclickAgent.onEvent(context, event_name);
		Log.i(MobclickAgent.class.getName(), event_name);
	}

	/**
	 * 带类型参数的统计事件
	 * 
	 */
	public static void onEvent(Context context, String event_name,
			String bookName) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(MOBCLICK_TYPE, bookName);
		MobclickAgent.onEvent(context, event_name, map);
		Log.i(MobclickAgent.class.getName(), event_name + " " + bookName);
	}

	/**
	 * 判断网络
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isConnectAvailable(Context context) {
		// Any exception here, including a null context, makes the method return false, the same as
		// having no network.
		try {
			ConnectivityManager connectivitymanager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = connectivitymanager
					.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isAvailable()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
}

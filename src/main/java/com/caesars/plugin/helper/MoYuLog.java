/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.caesars.plugin.helper;

import android.util.Log;

public class MoYuLog {

	public static void i(String msg) {
		Log.i("MoYuLog", msg);
	}
}

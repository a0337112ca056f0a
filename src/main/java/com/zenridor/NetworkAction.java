/*
 * Reports connectivity from a context kept in a static field; setContext must run first, as
 * MainActivity does, because getStatus on a null context throws NullPointerException.
 */
package com.zenridor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAction {
	// Handed over once by MainActivity at start.
	private static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	/**
	 * The device's connectivity at the moment it is asked: ONLINE when the active network is
	 * connected.
	 */
	public static NetworkStatusCons getStatus() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as offline.
		if (info != null && info.isConnected()) {
			return NetworkStatusCons.ONLINE;
		}
		return NetworkStatusCons.OFFLINE;
	}
}

/*
 * Downloads a URL's body as one JSON object, logging any failure and returning an empty object
 * instead.
 */
package com.zenridor;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class JSONParser {

	/**
	 * Reads the document at url as a JSONObject. When it can't be read or isn't a JSON object,
	 * an empty JSONObject is returned, which the caller handles as "no table".
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				// With the \A delimiter, next() returns the whole stream; an empty body throws
				// here and also yields the empty object.
				return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("JSONParser", e.toString());
			return new JSONObject();
		}
	}
}

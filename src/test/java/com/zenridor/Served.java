/*
 * Test helper: the constructor serves one fixed body under a URL's path until close, and open
 * reaches a screen through MainActivity's button with AsyncTasks run inline.
 */
package com.zenridor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * Test help: serves a body at a feed address on this machine, and opens a screen from the start
 * as a person would, with the app's AsyncTasks run in order on the test's thread.
 */
final class Served implements AutoCloseable {
	private final HttpServer server;

	Served(String address, String body) throws IOException {
		URL url = new URL(address);
		// The address must name a port, because a URL without one gives -1, which
		// InetSocketAddress rejects; backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(url.getHost()), url.getPort()), 0);
		final byte[] bytes = body.getBytes("UTF-8");
		// Contexts match by path prefix, and every request gets the same 200 reply with its exact
		// length.
		server.createContext(url.getPath(), exchange -> {
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Starts MainActivity, taps the button and starts the screen it asked for. */
	static <T extends Activity> T open(int button, Class<T> screen) {
		// Runnable::run makes each AsyncTask's background work run during setup, leaving only its
		// results posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Idling runs those posted results, such as onPostExecute, before the screen is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}

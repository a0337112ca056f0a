/*
 * Tests the news screen end to end: a local server gives a three-item feed at the address the
 * screen requests, and the tests check the loading dialog, the titles in feed order and the tap
 * that opens an article page; being offline or getting a failing feed must show an error toast and
 * leave no list adapter.
 */
package com.zenridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.zenridor.clevelandcavaliersfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
	/**
	 * The channel's own title and link come before the items and must not appear in the list; the
	 * spaces around the second title check the trim.
	 */
	static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
			+ "<title>Team news</title><link>http://localhost/</link>"
			+ "<item><title>First win</title><link>http://localhost/1</link></item>"
			+ "<item><title> Trade talk </title><link>http://localhost/2</link></item>"
			+ "<item><title>Injury report</title><link>http://localhost/3</link></item>"
			+ "</channel></rss>";

	/**
	 * Served must listen at exactly the address the screen requests, which is the news_url and
	 * app_number strings joined.
	 */
	private String feedUrl() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getString(R.string.news_url) + app.getString(R.string.app_number);
	}

	@Test
	public void listsTitlesInFeedOrderAndOpensTheTappedArticle() throws Exception {
		NewsActivity news;
		// Closing the server right after open still leaves a filled list, since Served.open has
		// already run the download and idled the main looper.
		try (Served served = new Served(feedUrl(), FEED)) {
			news = Served.open(R.id.buttonNews, NewsActivity.class);
		}
		// Cast to ProgressDialog to read its message, which proves it was the loading dialog; the
		// next line shows it was dismissed.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.news_loading),
				shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ListAdapter list = news.getListAdapter();
		assertEquals(3, list.getCount());
		assertEquals("First win", list.getItem(0));
		assertEquals("Trade talk", list.getItem(1));
		assertEquals("Injury report", list.getItem(2));

		// Position 1 is the second row, Trade talk.
		news.getListView().performItemClick(null, 1, 1);
		Intent intent = shadowOf(news).getNextStartedActivity();
		assertEquals("http://localhost/2", intent.getStringExtra("url"));
		assertEquals("Trade talk", intent.getStringExtra("title"));
		// Built from the captured intent, so the article screen gets exactly the extras the list
		// sent.
		NewsShowArticleActivity article = Robolectric.buildActivity(NewsShowArticleActivity.class, intent).setup().get();
		assertEquals("Trade talk", article.getTitle());
		WebView page = (WebView) ((ViewGroup) article.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost/2", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void offlineShowsErrorAndFinishes() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network that exists but is disconnected makes NetworkAction report OFFLINE.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		NewsActivity news = Served.open(R.id.buttonNews, NewsActivity.class);
		assertEquals(news.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
		assertTrue(news.isFinishing());
		assertNull(news.getListAdapter());
	}

	@Test
	public void feedThatFailsLeavesListEmptyAndSaysSo() throws Exception {
		// no server at all
		NewsActivity news = Served.open(R.id.buttonNews, NewsActivity.class);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(news.getListAdapter());
		assertEquals(news.getString(R.string.error_news), ShadowToast.getTextOfLatestToast());
		// Clears the recorded toasts, so the second check cannot pass on the first run's message.
		ShadowToast.reset();
		// a body that is not RSS
		try (Served served = new Served(feedUrl(), "{\"not\": \"a feed\"}")) {
			news = Served.open(R.id.buttonNews, NewsActivity.class);
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(news.getListAdapter());
		assertEquals(news.getString(R.string.error_news), ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Shows one page full screen: the WebView itself is the content view, the url extra is loaded and
 * the title extra becomes the screen title.
 */
package com.zenridor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of one news item, opened with the extras "url" and "title".
 */
public class NewsShowArticleActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		setTitle(getIntent().getStringExtra("title"));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}

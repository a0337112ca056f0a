/*
 * Opens the feed URL and walks its XML with a pull parser, building one NewsArticle per item
 * element from its title and link children; the stream is closed however parsing ends.
 */
package com.zenridor;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an RSS document over HTTP and returns its items.
 */
public class NewsBaseFeedParser {
	// names of the RSS tags read
	static final String ITEM = "item";
	static final String TITLE = "title";
	static final String LINK = "link";

	private final String feedUrl;

	public NewsBaseFeedParser(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	/**
	 * Returns the feed's items in feed order. Throws when the feed can't be read or isn't XML.
	 */
	public List<NewsArticle> parse() throws Exception {
		InputStream in = new URL(feedUrl).openStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			List<NewsArticle> articles = new ArrayList<NewsArticle>();
			// title and link are read only inside an item, so the channel's own are passed over
			boolean inItem = false;
			String title = null;
			String link = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// getName is null for text events, but name is only used for START_TAG and END_TAG
				// events, where it is set.
				String name = parser.getName();
				if (event == XmlPullParser.START_TAG) {
					if (name.equalsIgnoreCase(ITEM)) {
						inItem = true;
						// Reset per item, so a tag missing from one item never carries over the
						// previous item's value.
						title = null;
						link = null;
					} else if (inItem && name.equalsIgnoreCase(TITLE)) {
						// nextText consumes up to the title's end tag, so the loop's next()
						// resumes after it; " Trade talk " becomes "Trade talk".
						title = parser.nextText().trim();
					} else if (inItem && name.equalsIgnoreCase(LINK)) {
						link = parser.nextText().trim();
					}
				} else if (event == XmlPullParser.END_TAG && name.equalsIgnoreCase(ITEM)) {
					// Added even if title or link never appeared, with null in its place.
					articles.add(new NewsArticle(title, link));
					inItem = false;
				}
			}
			return articles;
		} finally {
			in.close();
		}
	}
}

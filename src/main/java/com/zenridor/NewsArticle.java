/*
 * Immutable title and link of one RSS item; either is null when the item lacks that tag.
 */
package com.zenridor;

/**
 * One item of the RSS feed.
 */
public class NewsArticle {
	private final String title;
	private final String link;

	public NewsArticle(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}
	public String getLink() {
		return link;
	}
}

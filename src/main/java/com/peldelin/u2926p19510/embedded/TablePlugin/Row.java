/*
 * Holds one table row: a title, a description and a url, all set together by setrow and null until
 * then; the adapter shows only the title.
 */
package com.peldelin.u2926p19510.embedded.TablePlugin;

/**
 * One row of the table: its title, its HTML description and its page url.
 */
public class Row {

	private String mTitle;
	private String mDescription;
	private String mUrl;

	public void setrow(String title, String description, String url) {
		this.mTitle = title;
		this.mDescription = description;
		this.mUrl = url;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getUrl() {
		return mUrl;
	}
}

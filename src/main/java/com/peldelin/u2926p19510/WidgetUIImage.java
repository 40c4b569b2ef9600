/*
 * Configuration item that pairs a rectangle with a source URL string, each kept in a mutable field
 * behind a getter and setter.
 */
package com.peldelin.u2926p19510;

import android.graphics.Rect;

public class WidgetUIImage extends AppConfigureItem {
	public Rect getRect() {
		return mRect;
	}
	/**
	 * Keeps the caller's Rect object itself, so later edits to that Rect change this item.
	 */
	public void setRect(Rect mRect) {
		this.mRect = mRect;
	}
	public String getSourceUrl() {
		return mSourceUrl;
	}
	public void setSourceUrl(String mSourceUrl) {
		this.mSourceUrl = mSourceUrl;
	}
	private Rect mRect;
	private String mSourceUrl;

}

/*
 * Configuration item describing a tab by its label, icon URL string and integer order, each held
 * in a field with a getter and setter.
 */
package com.peldelin.u2926p19510;

public class WidgetUITab extends AppConfigureItem {

	public String getLabel() {
		return mLabel;
	}
	public void setLabel(String mLabel) {
		this.mLabel = mLabel;
	}
	public String getIconUrl() {
		return mIconUrl;
	}
	public void setIconUrl(String mIconUrl) {
		this.mIconUrl = mIconUrl;
	}
	public int getOrder() {
		return mOrder;
	}
	public void setOrder(int mOrder) {
		this.mOrder = mOrder;
	}
	private String mLabel;
	private String mIconUrl;
	/**
	 * Stays 0 until setOrder is called.
	 */
	private int mOrder;
	
	
	
}

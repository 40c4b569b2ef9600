/*
 * Holds one entry of the contacts list: a type fixed at construction plus a title, a description
 * and two integer coordinates that are set together through setContact.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

/**
 * One contact of the contacts list; latitude and longitude are in millionths of a degree.
 */
public class Contact {

	private int mType;
	private String mTitle;
	private String mDescription;
	private int mLatitude;
	private int mLongitude;

	public Contact(int type) {
		this.mType = type;
	}

	/**
	 * Replaces all four values at once; until it is called they stay null or zero.
	 */
	public void setContact(String title, String description, int latitude, int longitude) {
		this.mTitle = title;
		this.mDescription = description;
		this.mLatitude = latitude;
		this.mLongitude = longitude;
	}

	public int getType() {
		return mType;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	public int getLatitude() {
		return mLatitude;
	}

	public int getLongitude() {
		return mLongitude;
	}
}

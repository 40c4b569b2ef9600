/*
 * Plain holder of a user's name, numeric id and background image url, each with its own getter and
 * setter; the id starts at zero and the strings at null.
 */
package com.peldelin.u2926p19510.embedded.TwitterPlugin;

/**
 * The user that NewParser reads: name, id and background image url.
 */
public class Userinpl {

	private String mUsername;
	private long mId;
	private String mBackground;

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		this.mUsername = username;
	}

	public long getid() {
		return mId;
	}

	public void setid(long id) {
		this.mId = id;
	}

	public String getbackground() {
		return mBackground;
	}

	public void setbackground(String background) {
		this.mBackground = background;
	}
}

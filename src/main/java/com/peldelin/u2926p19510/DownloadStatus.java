package com.peldelin.u2926p19510;

/**
 * Package-private, so only classes in this package can use these states.
 */
enum DownloadStatus {
	/**
	 * Nothing have been downloaded yet.
	 */
	NOT_DOWNLOADED,
	/**
	 * Downloading have been done.
	 */
	SUCCESS,
	/**
	 * Downloading failed.
	 */
	FAILED
}

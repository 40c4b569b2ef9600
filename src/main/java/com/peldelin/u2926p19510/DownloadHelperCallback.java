/*
 * Methods a listener implements to learn when a DownloadHelper starts, succeeds or fails, with
 * failure text.
 */
package com.peldelin.u2926p19510;

public interface DownloadHelperCallback {
	 void DownloadHelperCallbackSuccess(DownloadHelper downloadHelper);
	 void DownloadHelperCallbackFailed(DownloadHelper downloadHelper, String info);
	 void DownloadHelperCallbackStarted(DownloadHelper downloadHelper);
}

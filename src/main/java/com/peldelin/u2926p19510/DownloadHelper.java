/*
 * Copies the bytes at a url into a file on a new thread and reports to its callback in a fixed
 * order: started first, then exactly one of failed or success. The status is set before the
 * matching callback, so the callback already sees SUCCESS or FAILED.
 */
package com.peldelin.u2926p19510;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into a file on its own thread and tells its DownloadHelperCallback of the start,
 * the success or the failure.
 */
public class DownloadHelper {

	private String mUrl;
	private String mFilePath;
	private DownloadHelperCallback mCallback;
	/**
	 * Volatile because the download thread writes it while other threads read it.
	 */
	private volatile DownloadStatus mStatus = DownloadStatus.NOT_DOWNLOADED;

	public DownloadHelper(String url, String filePath, DownloadHelperCallback callback) {
		this.mUrl = url;
		this.mFilePath = filePath;
		this.mCallback = callback;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getFilePath() {
		return mFilePath;
	}

	DownloadStatus getStatus() {
		return mStatus;
	}

	public void start() {
		new Thread() {
			public void run() {
				mCallback.DownloadHelperCallbackStarted(DownloadHelper.this);
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
					conn.setDoInput(true);
					conn.connect();
					// Both streams close before success is reported, so the file is complete when
					// the callback runs.
					try (InputStream is = conn.getInputStream(); FileOutputStream fos = new FileOutputStream(mFilePath)) {
						byte[] buffer = new byte[8192];
						int count;
						while ((count = is.read(buffer)) != -1) {
							fos.write(buffer, 0, count);
						}
					}
				} catch (Exception e) {
					mStatus = DownloadStatus.FAILED;
					mCallback.DownloadHelperCallbackFailed(DownloadHelper.this, e.toString());
					return;
				}
				mStatus = DownloadStatus.SUCCESS;
				mCallback.DownloadHelperCallbackSuccess(DownloadHelper.this);
			}
		}.start();
	}
}

/*
 * Keeps a file cache of downloaded images in a fixed folder on external storage, naming each file
 * after its URL and reusing a file that already exists. Each DownloadImageFromUrl call first
 * deletes files older than seven days and empties the folder when free space is under 50 MB. It
 * then fetches the image if needed, sends message 1 to the caller's handler and returns the local
 * path.
 */
package com.peldelin.u2926p19510.embedded.TwitterPlugin;

import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.apache.http.util.ByteArrayBuffer;

/**
 * DownloaderImage class provide cached downloader of image
 */
@SuppressWarnings("deprecation")
public class DownloaderImage {

	private static String folder = "/Appbuilder/plugins/TwitterPlugin/image/cache";
	/**
	 * 7 × 24 × 3600 × 1000 = 604,800,000 ms, one week; the product still fits in an int.
	 */
	private static Long TimeDelte = (long) (7 * 24 * 3600 * 1000);
	// minimum free space in megabytes
	private static Double MinSpaceAvalible = 50.0;

	/**
	 * Returns null for a malformed URL or an I/O failure while connecting.
	 */
	private InputStream downloadFile(String fileUrl) {
		InputStream is = null;
		URL myFileUrl = null;
		try {
			myFileUrl = new URL(fileUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();

			is = conn.getInputStream();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	private Double getAvailableSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Cast to double before multiplying, so the byte count cannot overflow; for example,
		// 25,600 free blocks of 4096 bytes give 104,857,600 / 1048576 = 100 MB.
		double megaAvailable = (double) stat.getAvailableBlocks() * stat.getBlockSize() / 1048576;

		return megaAvailable;

	}

	private void ClearAllCache() {
		String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + folder;
		File cacheDirectory = new File(filepath);
		File[] files = cacheDirectory.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			Log.d("Files", files[i].getAbsolutePath());
			files[i].delete();
		}
	}

	private void ClearOldCache() {
		String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + folder;
		File cacheDirectory = new File(filepath);
		File[] files = cacheDirectory.listFiles();
		Date curDate = new Date();
		long now = curDate.getTime();
		for (int i = 0; files != null && i < files.length; i++) {
			Log.d("Files", files[i].getAbsolutePath());
			long lmd = files[i].lastModified();
			Long delt = (now - lmd);
			if (delt > TimeDelte) {
				files[i].delete();
				Log.d("delete file", files[i].getAbsolutePath());
			}
		}
	}

	public String DownloadImageFromUrl(String aUrl, Handler handler) {

		String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + folder;

		File outputFile = null;

		File filedirectory = new File(filepath);
		filedirectory.mkdirs();

		// Free space is measured before old files are removed, so the 50 MB test sees the figure
		// from before that removal.
		Double avalible = getAvailableSpace();
		ClearOldCache();

		if (avalible < MinSpaceAvalible) {
			ClearAllCache();
		}

		Log.d("avalible space", avalible.toString());

		String filename = aUrl;

		filename = filename.replaceAll("/", "");
		filename = filename.replaceAll(":", "");
		filename = filename.replaceAll("~", "");
		filename = filename.replace("?", "");
		String pathfile = filepath + "/" + filename;

		File cachefile = new File(filepath, filename);
		if (!cachefile.exists()) {
			InputStream is = downloadFile(aUrl);
			int current = 0;
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			BufferedInputStream bis = new BufferedInputStream(is);
			try {
				// Reads one byte at a time into a growing buffer, holding the whole image in
				// memory before writing the file.
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
				bis.close();

				outputFile = new File(filepath, filename);

				FileOutputStream fos = new FileOutputStream(outputFile);

				Log.d("path1", filepath + filename);

				try {
					fos.write(baf.toByteArray());
					fos.flush();
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				Log.d("EWW", e.toString());
				// Removes any partial file, so the next call downloads again instead of reusing
				// it.
				cachefile.delete();
			}
		}

		handler.sendEmptyMessage(1);

		// The path is built from the URL alone, so it is returned even when nothing was written.
		return pathfile;

	}

}

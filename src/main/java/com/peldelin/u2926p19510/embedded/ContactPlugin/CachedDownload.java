/*
 * Downloads an image over HTTP into a cache folder on external storage and returns the local path
 * where it is kept. DownloadImageFromUrl drives the work: it creates the folder, measures free
 * space, prunes old files, empties the whole folder when space is low, and derives a file name
 * from the URL. It downloads only when that file is missing or a rewrite is requested. In every
 * case it signals the caller's Handler with message 1 and returns the path. The cache folder is
 * relative to the external storage root and can be changed with SetCacheFolder.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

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

public class CachedDownload
{
	/**
	 * Free-space threshold in megabytes, compared with getAvailableSpace; below it the whole cache
	 * folder is emptied before downloading.
	 */
	private static Double MinSpaceAvalible = 50.0;// in Megabytes
	private String mCacheFolder = "/AppBuilder/ContactPlugin/image/cache";
	/**
	 * Maximum age in milliseconds of a cached file, measured from its last-modified time; for
	 * example, a file last touched eight days ago exceeds it and is deleted by ClearOldCache.
	 */
	private static Long mTimeFactor = 604800000l;//one week

	public void SetCacheFolder(String value)
	{
		this.mCacheFolder = value;
	}
	
	//--------------------------------------------------------------------------------------------------	
    private InputStream downloadFile(String fileUrl)
	{
    	// Returns the response stream of a GET-style connection, or null when the URL is malformed
    	// or opening the connection fails; the caller owns the stream and must close it.
    	URL myFileUrl = null;
        InputStream is = null;
		try {
			myFileUrl = new URL(fileUrl);
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
			return null;
		}
         try {
              HttpURLConnection conn= (HttpURLConnection)myFileUrl.openConnection();
              conn.setDoInput(true);
              conn.connect();
              is = conn.getInputStream();
              
         } catch (IOException e) {
              
              e.printStackTrace();
         }
         return is;
    }
	//--------------------------------------------------------------------------------------------------
	private Double getAvailableSpace() {
		  StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		  // The multiplication is done in double so large partitions do not overflow int; for
		  // example, 25600 blocks of 4096 bytes give 104857600 bytes, which is 100.0 MB.
		  double megaAvailable = (stat.getAvailableBlocks() * (double)stat.getBlockSize()) / (1024*1024);
		  return megaAvailable;
	}
	//--------------------------------------------------------------------------------------------------
	private void ClearAllCache() {
		  // Only files directly inside the cache folder are deleted; listFiles returns null when
		  // the folder does not exist, which the loop condition turns into a no-op.
		  String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+mCacheFolder;
		  File cacheDirectory = new File(filepath);
		  File[] files = cacheDirectory.listFiles();
		  for(int i=0; files!=null && i<files.length; i++)
		  {
			  Log.d("Files", files[i].getAbsolutePath());
			  files[i].delete();
		  }
	}
	
	//--------------------------------------------------------------------------------------------------
	private void ClearOldCache() {
		  String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+mCacheFolder;
		  File cacheDirectory = new File(filepath);
		  File[] files = cacheDirectory.listFiles();
		  Date curDate = new Date();
		  Long now = curDate.getTime();
		  for(int i=0; files!=null && i<files.length; i++)
		  {
			  Log.d("Files", files[i].getAbsolutePath());
			  Long lmd = files[i].lastModified();
			  // Age is measured from the file's last modification, so a file rewritten with
			  // rewrite=true starts a new age period.
			  Long interval = now-lmd;
			  if (interval>mTimeFactor) { files[i].delete(); Log.d("delete file", files[i].getAbsolutePath());	}
		  }
	}
	
	//--------------------------------------------------------------------------------------------------	
	public String DownloadImageFromUrl(String urlImage, Handler handler, boolean rewrite)
	{

		// The folder is created first so that listing, pruning and writing all operate on an
		// existing directory.
		String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+mCacheFolder;
		File directory = new File(filepath);
		directory.mkdirs();
		// Space is measured before any pruning, so the full clear depends on the state before old
		// files are removed.
		Double available = getAvailableSpace();
		ClearOldCache();
		if (available<MinSpaceAvalible)
		{
			ClearAllCache();
		}
		Log.d("avalible space", available.toString());
		String filename = urlImage;
		filename = filename.replaceAll("/", "");
		filename = filename.replaceAll(":", "");
		filename = filename.replaceAll("~", "");
		filename = filename.replace("?", "");
		String pathfile = filepath+"/"+filename;
		File inputfile = new File(filepath, filename);
		// With rewrite the cached copy is removed, which forces the exists check below to download
		// again.
		if (rewrite)
		{
			inputfile.delete();
		}
		if (!inputfile.exists())
		{
			try 
			{
		        InputStream is = this.downloadFile(urlImage);
		        ByteArrayBuffer baf = new ByteArrayBuffer(50); 
		        BufferedInputStream bis = new BufferedInputStream(is);
		        int current = 0;
		        // The whole body is read into memory one byte at a time before anything is
		        // written, so an error while reading leaves no file on disk.
		        while ((current = bis.read()) != -1) { 
		          baf.append((byte) current); 
		        } 
		        bis.close();
				File outputFile = new File(filepath, filename);
			    FileOutputStream fos = new FileOutputStream(outputFile);
			    try {
			    Log.d("path1", filepath+filename);
			    fos.write(baf.toByteArray());
			    } finally {
			    fos.close();
			    }
			} 
			catch (IOException e) 
			{ 
				// A partly written file is removed so a later call does not treat it as a valid
				// cache hit.
				Log.d("EWW", e.toString()); 
				inputfile.delete();
			}

		}

		// Message 1 and the path are produced even when the download failed, so callers cannot
		// tell success from failure by these alone.
		handler.sendEmptyMessage(1); 
		return pathfile;    
	}

}//end class

/*
 * Shows a table screen built from the XML in the WidgetData extra: TableXmlParser supplies the
 * cover and the rows, and sets the static background and title fields. With a cover, onCreate
 * shows the cover while a worker thread downloads it, and a tap on it fades it out before
 * setlistview swaps in the list; without a cover, setlistview runs at once. Worker threads only
 * fetch files and hand results back to the UI thread through Handler messages 0 (cover) and 1
 * (background).
 */
package com.peldelin.u2926p19510.embedded.TablePlugin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelin.u2926p19510.R;
import com.peldelin.u2926p19510.embedded.ContactPlugin.CachedDownload;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description Table plugin shows an optional cover image and then a list of
 *              rows parsed from the widget xml
 */
public class TablePlugin extends Activity {

	/**
	 * Written by TableXmlParser.parse when the data element ends, so they hold values from the
	 * last parsed document; background is later overwritten with whatever the download call
	 * returns.
	 */
	public static String background = "";
	public static String title = "";
	private static String cover = "";

	/**
	 * Set to false when the cover is tapped; onCreate skips the cover when it is already false.
	 */
	private boolean iscover = true;
	private ListView listv;
	private ImageView coverimg;
	private LinearLayout lineary;
	private ArrayList<Row> rows;
	/**
	 * Kept so setlistview, which may run later from the cover animation, can pass the same state
	 * to super.onCreate.
	 */
	private Bundle _savedInstanceState;
	private ProgressDialog progDailog;

	private Bitmap getFilefrompath(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 2 halves each side, so a 1200x800 file decodes to 600x400, a quarter of
		// the pixels.
		options.inSampleSize = 2;
		options.inTempStorage = new byte[16 * 1024];

		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {

		}
		Intent in = getIntent();
		String xml = in.getStringExtra("WidgetData");
		if (xml == null) {
			super.onCreate(savedInstanceState);
			Toast.makeText(this, "Invalid input data", Toast.LENGTH_LONG).show();
			setTitle("Invalid input data");

			// Leaves the toast visible for 5000 ms, then closes the activity from the timer
			// thread.
			Timer myTimer = new Timer();
			myTimer.schedule(new TimerTask() {
				public void run() {
					finish();
				}
			}, 5000);

		} else {
			TableXmlParser parser = new TableXmlParser();
			parser.setData(xml);
			cover = parser.getCover();
			_savedInstanceState = savedInstanceState;
			rows = parser.parse();
			if (cover.equalsIgnoreCase("") || !iscover) {
				setlistview();
			} else {
				super.onCreate(_savedInstanceState);
				setContentView(R.layout.embedded_table_cover);

				coverimg = (ImageView) findViewById(R.id.embedded_table_imageView1);

				final CachedDownload di = new CachedDownload();

				// Created on the UI thread, so handleMessage runs there and may touch coverimg;
				// message 0 decodes the file now named by cover.
				final Handler handler = new Handler() {
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case 0:
							coverimg.setImageBitmap(getFilefrompath(cover));
							coverimg.setScaleType(ScaleType.FIT_XY);
							break;
						}
					}
				};

				progDailog = ProgressDialog.show(TablePlugin.this, null, "Loading...", true);
				// Runs the download off the UI thread; a failure is swallowed and message 0 is
				// still sent, so the image view is set from whatever cover holds at that point.
				Thread thread = new Thread() {
					public void run() {

						try {
							if (!cover.equalsIgnoreCase(""))
								cover = di.DownloadImageFromUrl(cover, handler, false);

						} catch (Exception e) {

						}

						progDailog.dismiss();

						handler.sendEmptyMessage(0);
					}
				};

				thread.start();

				coverimg.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
						anim.setInterpolator(new LinearInterpolator());
						anim.setRepeatCount(0);
						anim.setDuration(700);

						AnimationListener listener = new AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {

								setlistview();
							}
						};
						anim.setAnimationListener(listener);
						// Set before the fade starts; setlistview runs only from onAnimationEnd
						// after the 700 ms fade.
						iscover = false;

						coverimg.startAnimation(anim);
					}

				});
			}
		}
	}

	/**
	 * Replaces the cover with the table layout; the title comes from the static field filled by
	 * the parser, and the background download starts before the adapter is attached, so the
	 * background can arrive later.
	 */
	protected void setlistview() {
		getApplication().setTheme(android.R.style.Theme_Black);
		super.onCreate(_savedInstanceState);

		setContentView(R.layout.embedded_table_table);

		setProgressBarIndeterminateVisibility(false);
		final TextView txttitle = (TextView) findViewById(R.id.embedded_table_texttitle);

		txttitle.setText(title);

		lineary = (LinearLayout) findViewById(R.id.embedded_table_lineary);
		listv = (ListView) findViewById(R.id.embedded_table_listview);
		startimagedownload();

		Rowadapter adapter = new Rowadapter(this, R.layout.embedded_table_rowadapter, rows);
		listv.setAdapter(adapter);
		listv.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				onItemListViewClick(position);
			}

		});
	}

	/**
	 * Copies the tapped row's fields into extras keyed url, description and title for
	 * TablePlWebView.
	 */
	protected void onItemListViewClick(int position) {
		Intent intent = new Intent(this, TablePlWebView.class);
		Bundle store = new Bundle();
		store.putString("url", rows.get(position).getUrl());
		store.putString("description", rows.get(position).getDescription());
		store.putString("title", rows.get(position).getTitle());
		intent.putExtras(store);
		startActivity(intent);

	}

	/**
	 * Fetches the background off the UI thread, then sends message 1, whose handler runs on the
	 * thread that called this method and applies the path now held in background.
	 */
	private void startimagedownload() {
		final CachedDownload di = new CachedDownload();
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setBackgroundimage(background);
					break;
				}
			}

		};

		Thread thread = new Thread() {
			public void run() {

				try {
					if (!background.equalsIgnoreCase(""))
						background = di.DownloadImageFromUrl(background, handler, false);
				} catch (Exception e) {

				}

				handler.sendEmptyMessage(1);
			}

		};

		thread.start();

	}

	private void setBackgroundimage(String pathbackground) {
		// An empty path leaves the layout's own background in place.
		if (!pathbackground.equalsIgnoreCase("")) {
			Drawable t = Drawable.createFromPath(pathbackground);
			lineary.setBackgroundDrawable(t);
		}
	}

}

/*
 * Drives one screen of the app in Robolectric from system properties. The extra.* properties build
 * the launch intent, the named activity starts, and each comma-separated click is applied with the
 * screen printed after every step. Printing consumes the intent the activity started and, when
 * that intent names a class of the app, starts that class as the new current screen. settle and
 * registerStorage are shared with the plugin tests.
 */
package com.peldelin.u2926p19510;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: plays the host's part for one screen of the app and prints what it shows. Run as
 * mvn -q test -Dtest=Launch -Dactivity=embedded.ContactPlugin.ContactPlugin -Dextra.WidgetData=@contacts.xml -Dclick=2
 * Every extra.KEY property becomes a string extra (@path reads a file); -Dclick= taps list rows
 * (numbers) or views (id names) in turn. A plain mvn test leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Package prefix used to resolve activity names, view id names and the app's own threads.
	 */
	private static final String APP = "com.peldelin.u2926p19510";

	@Test
	public void launch() throws Exception {
		registerStorage();
		Intent intent = new Intent();
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("extra.")) {
				String value = System.getProperty(key);
				// A value such as @rows.xml is replaced by that file's UTF-8 text; any other value
				// is passed as typed, so extra.Title=Hello becomes the extra Title with the text
				// Hello.
				if (value.startsWith("@")) {
					value = new String(Files.readAllBytes(Paths.get(value.substring(1))), StandardCharsets.UTF_8);
				}
				intent.putExtra(key.substring("extra.".length()), value);
			}
		}
		// The activity property is relative to the package, as in embedded.WebPlugin.WebPlugin;
		// without it the class name ends in null and the lookup fails.
		Activity activity = start(Class.forName(APP + "." + System.getProperty("activity")), intent);
		for (String click : System.getProperty("click", "").split(",")) {
			if (click.trim().isEmpty()) {
				continue;
			}
			System.out.println(">> click " + click.trim());
			tap(activity, click.trim());
			// Advances the main looper clock by one second so delayed posts, such as the table
			// cover's fade, run before the screen is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			settle();
			activity = print(activity);
		}
	}

	/** Starts the activity through its lifecycle, prints it and follows what it starts in the app. */
	private static Activity start(Class<?> cls, Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
		settle();
		return print(activity);
	}

	/** Reports the machine's free space as the device's, which the cached downloaders look at. */
	public static void registerStorage() {
		File storage = Environment.getExternalStorageDirectory();
		// Usable bytes are divided by the shadow block size and capped at Integer.MAX_VALUE before
		// the int cast, so a large disk cannot wrap to a negative count; total, free and available
		// are all set to this value.
		int blocks = (int) Math.min(Integer.MAX_VALUE, storage.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
		ShadowStatFs.registerStats(storage, blocks, blocks, blocks);
	}

	/** Waits for the app's background threads (the downloads), then runs what they posted. */
	public static void settle() throws InterruptedException {
		// Only live threads whose class lies in the app's package are joined, such as the
		// anonymous thread subclass of DownloadHelper; threads started later, while the looper
		// idles, are not waited for.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith(APP)) {
				thread.join();
			}
		}
		// Idling comes after the joins so that the callbacks the threads posted are already queued
		// when the main looper runs them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(Activity activity, String click) {
		// All-digit clicks select a list row; anything else is taken as a view id name.
		if (click.matches("\\d+")) {
			ListView list = find(activity.findViewById(android.R.id.content), ListView.class);
			int position = Integer.parseInt(click);
			if (list == null || position >= list.getCount()) {
				throw new IllegalArgumentException("no row " + click + " on this screen");
			}
			Adapter adapter = list.getAdapter();
			list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		} else {
			View view = activity.findViewById(activity.getResources().getIdentifier(click, "id", APP));
			if (view == null) {
				throw new IllegalArgumentException("no view " + click + " on this screen");
			}
			view.performClick();
		}
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Prints the screen and the intent it started; an activity of the app is started in turn. */
	private static Activity print(Activity activity) throws Exception {
		StringBuilder out = new StringBuilder();
		out.append("== ").append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (finishing)" : "")
				.append("\ntitle: ").append(activity.getTitle()).append('\n');
		describe(activity.findViewById(android.R.id.content), out, "");
		if (ShadowToast.getLatestToast() != null) {
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		// Taking the next started intent removes it from the shadow's queue, so each intent is
		// printed once.
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			out.append("started: action=").append(started.getAction()).append(" data=").append(started.getData())
					.append(" class=").append(started.getComponent() == null ? null : started.getComponent().getClassName());
			if (started.getExtras() != null) {
				for (String key : started.getExtras().keySet()) {
					Object value = started.getExtras().get(key);
					out.append("\n  extra ").append(key).append('=')
							.append(value instanceof String[] ? String.join(",", (String[]) value) : value);
				}
			}
			out.append('\n');
		}
		System.out.print(out);
		// Only explicit intents into the app are followed; implicit ones, such as dial or map
		// views, are just printed.
		if (started != null && started.getComponent() != null && started.getComponent().getClassName().startsWith(APP)) {
			return start(Class.forName(started.getComponent().getClassName()), started);
		}
		return activity;
	}

	private static void describe(View view, StringBuilder out, String indent) {
		String name = view.getClass().getSimpleName() + " " + idName(view);
		// The order of checks matters: WebView and ListView are ViewGroups, and Button and
		// EditText are TextViews, so the specific cases must come first.
		if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			out.append(indent).append(name).append(": url=").append(web.getLastLoadedUrl());
			if (web.getLastLoadDataWithBaseURL() != null) {
				out.append(" data=").append(web.getLastLoadDataWithBaseURL().data);
			}
			out.append('\n');
		} else if (view instanceof TextView) {
			out.append(indent).append(name).append(": \"").append(((TextView) view).getText()).append("\"\n");
		} else if (view instanceof ImageView) {
			out.append(indent).append(name).append(": image ").append(size(((ImageView) view).getDrawable())).append('\n');
		} else if (view instanceof ListView) {
			Adapter adapter = ((ListView) view).getAdapter();
			out.append(indent).append(name).append(": ").append(adapter == null ? 0 : adapter.getCount()).append(" rows\n");
			// Rows are built from the adapter rather than read from children, so every row is
			// printed even if the list has not laid it out.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				out.append(indent).append("  row ").append(i).append(":\n");
				describe(adapter.getView(i, null, (ViewGroup) view), out, indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			// Groups print a line only when they carry an id, then print their children one level
			// deeper; views of other types print nothing.
			if (view.getId() != View.NO_ID) {
				out.append(indent).append(name).append(": background ").append(size(view.getBackground())).append('\n');
			}
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), out, indent + "  ");
			}
		}
	}

	private static String idName(View view) {
		try {
			return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		} catch (Exception e) {
			return "-";
		}
	}

	private static String size(Drawable drawable) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap().getWidth() + "x" + ((BitmapDrawable) drawable).getBitmap().getHeight();
		}
		// Uses the bitmap's pixel size when there is one, otherwise the drawable's intrinsic size,
		// which is -1x-1 for drawables without one, such as plain colors.
		return drawable == null ? "none" : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
	}
}

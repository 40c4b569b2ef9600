/*
 * Robolectric tests for the Twitter plugin. They check that the Description activity shows the
 * tweet from its intent extras and forwards it to EmailPlugin. They check that NewParser turns
 * user XML into a Userinpl, or gives null when the id is not numeric. They check that
 * DownloaderImage saves a file served by a local Loopback server under external storage and
 * signals the handler.
 */
package com.peldelin.u2926p19510.embedded.TwitterPlugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.peldelin.u2926p19510.Launch;
import com.peldelin.u2926p19510.Loopback;
import com.peldelin.u2926p19510.R;
import com.peldelin.u2926p19510.embedded.EmailPlugin.EmailPlugin;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterPluginTest {

	/**
	 * Reads the visible text of a view that must be a TextView; a missing id would make the call
	 * on null throw.
	 */
	private static String text(Description activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void descriptionShowsTheTweetAndSendsItByEmail() {
		// The extra keys, including the spelling "discription", are the ones the activity is
		// expected to read; the title view must show that extra and the location joined by a
		// newline.
		Intent intent = new Intent().putExtra("Date", "Dec 16").putExtra("location", "Moscow")
				.putExtra("text", "Hello").putExtra("name", "Alice").putExtra("discription", "Tweet");
		Description activity = Robolectric.buildActivity(Description.class, intent).setup().get();
		assertEquals("Alice", activity.getTitle().toString());
		assertEquals("Tweet\nMoscow", text(activity, R.id.Tittle));
		assertEquals("Hello", text(activity, R.id.discr));
		assertEquals("Dec 16", text(activity, R.id.date));

		activity.findViewById(R.id.send).performClick();
		// Robolectric records the started intent instead of launching it, so the test can check
		// that the name goes to Subject and the tweet text goes to Text.
		Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(EmailPlugin.class.getName(), email.getComponent().getClassName());
		assertEquals("Alice", email.getStringExtra("Subject"));
		assertEquals("Hello", email.getStringExtra("Text"));
	}

	@Test
	public void newParserReadsTheUserAndRefusesABadId() {
		NewParser parser = new NewParser();
		// The id is larger than the int range, so the assertion below requires it to be parsed as
		// a long.
		parser.setData("<data><username>alice</username><id>62524392063766528</id><background>http://x/b.png</background></data>");
		Userinpl user = parser.parse();
		assertEquals("alice", user.getUsername());
		assertEquals(62524392063766528L, user.getid());
		assertEquals("http://x/b.png", user.getbackground());

		// A non-numeric id makes parse return null as a whole, not a partly filled user.
		parser.setData("<data><username>alice</username><id>abc</id></data>");
		assertNull(parser.parse());
	}

	@Test
	public void downloaderImageWritesTheCachedFileAndSendsMessage1() throws Exception {
		Launch.registerStorage();
		byte[] body = "image bytes".getBytes();
		try (Loopback server = new Loopback(body)) {
			Handler handler = new Handler(Looper.getMainLooper());
			// The URL carries a query string; only the file's location and its exact bytes are
			// checked.
			String path = new DownloaderImage().DownloadImageFromUrl(server.url("/a.png?v=1"), handler);
			assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()));
			assertArrayEquals(body, Files.readAllBytes(Paths.get(path)));
			// DownloadImageFromUrl must post a message with what equal to 1 to the handler it was
			// given.
			assertTrue(handler.hasMessages(1));
		}
	}
}

/*
 * Checks TablePlugin's list, its row taps into TablePlWebView, and the optional cover image that
 * shows before the list. ROWS holds two rows and the closing data tag, so each test prepends the
 * opening tag and a title. The first row has a url and the second has only an escaped HTML
 * description. Starting settles downloads and posted results, and storage is registered before
 * every test.
 */
package com.peldelin.u2926p19510.embedded.TablePlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldelin.u2926p19510.Launch;
import com.peldelin.u2926p19510.Loopback;
import com.peldelin.u2926p19510.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TablePluginTest {

	private static final String ROWS = "<row><title>Chapter 1</title><url>http://example.com/one</url></row>"
			+ "<row><title>Chapter 2</title><description>&lt;h1&gt;Two&lt;/h1&gt;</description></row></data>";

	@Before
	public void storage() {
		Launch.registerStorage();
	}

	private static TablePlugin start(String xml) throws Exception {
		TablePlugin activity = Robolectric.buildActivity(TablePlugin.class, new Intent().putExtra("WidgetData", xml))
				.setup().get();
		Launch.settle();
		return activity;
	}

	private static void assertList(TablePlugin activity) {
		assertEquals("Book", ((TextView) activity.findViewById(R.id.embedded_table_texttitle)).getText().toString());
		ListView list = activity.findViewById(R.id.embedded_table_listview);
		assertEquals(2, list.getAdapter().getCount());
		// Reading row 1 from the adapter checks that rows keep their XML order.
		TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.embedded_table_texttitle);
		assertEquals("Chapter 2", row.getText().toString());
	}

	@Test
	public void withoutCoverShowsTitleAndRowsAtOnce() throws Exception {
		assertList(start("<data><title>Book</title>" + ROWS));
	}

	@Test
	public void rowTapShowsItsPageOrElseItsDescription() throws Exception {
		TablePlugin activity = start("<data><title>Book</title>" + ROWS);
		ListView list = activity.findViewById(R.id.embedded_table_listview);

		// Row 0 has a url, so its page must be loaded as a url.
		list.performItemClick(null, 0, 0);
		TablePlWebView page = Robolectric.buildActivity(TablePlWebView.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		assertEquals("Chapter 1", page.getTitle().toString());
		assertEquals("http://example.com/one", shadowOf((WebView) page.findViewById(R.id.embedded_table_webView))
				.getLastLoadedUrl());

		list.performItemClick(null, 1, 1);
		Intent second = shadowOf(activity).getNextStartedActivity();
		// A row without a url is sent with an empty url, which TablePlWebView treats like a
		// missing one, so it renders the description instead.
		assertEquals("", second.getStringExtra("url"));
		page = Robolectric.buildActivity(TablePlWebView.class, second).setup().get();
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.embedded_table_webView));
		assertNull(web.getLastLoadedUrl());
		assertEquals("<h1>Two</h1>", web.getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void coverShowsFirstAndItsTapFadesToTheList() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/embedded_contact_mapico.png"));
		try (Loopback server = new Loopback(png)) {
			// The cover url points at the loopback server, which serves a real PNG so the image
			// decodes.
			TablePlugin activity = start("<data><title>Book</title><cover>" + server.url("/cover.png") + "</cover>" + ROWS);
			ImageView cover = activity.findViewById(R.id.embedded_table_imageView1);
			assertNotNull(cover.getDrawable());
			// While the cover shows, the list view is not in the layout at all.
			assertNull(activity.findViewById(R.id.embedded_table_listview));

			cover.performClick();
			// The tap alone does not swap screens; the list appears only after the main looper
			// runs a second of delayed work and settles.
			assertNull(activity.findViewById(R.id.embedded_table_listview));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Launch.settle();
			assertList(activity);
			// A later table without a cover goes straight to its list.
			assertList(start("<data><title>Book</title>" + ROWS));
		}
	}

	@Test
	public void missingWidgetDataGivesInvalidInput() throws Exception {
		// A null WidgetData must end in the invalid input toast rather than a crash.
		start(null);
		assertEquals("Invalid input data", ShadowToast.getTextOfLatestToast());
	}
}

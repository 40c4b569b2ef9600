/*
 * Checks ContactPlugin and the plugins it hands off to, using a shared list of six contacts of
 * types 0 to 4. Each test registers storage, starts the activity with WidgetData and settles
 * background threads first. A tap then reads the intent the list started, and the follow-up
 * activity is built from that intent to check what it starts in turn. The CachedDownload tests use
 * a loopback server and a main-looper handler, checking files, request counts and the message
 * posted with what 1.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldelin.u2926p19510.Launch;
import com.peldelin.u2926p19510.Loopback;
import com.peldelin.u2926p19510.R;
import com.peldelin.u2926p19510.embedded.CallPlugin.CallPlugin;
import com.peldelin.u2926p19510.embedded.EmailPlugin.EmailPlugin;
import com.peldelin.u2926p19510.embedded.MapPlugin.MapPlugin;
import com.peldelin.u2926p19510.embedded.WebPlugin.WebPlugin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactPluginTest {

	/**
	 * The description of the first contact is escaped HTML, and the fourth contact has an empty
	 * description, which the tests expect to be left out of the list.
	 */
	private static final String CONTACTS = "<data>"
			+ "<con><type>0</type><title>About</title><description>&lt;b&gt;Hi&lt;/b&gt;</description></con>"
			+ "<con><type>1</type><title>Office</title><description>+1 555 0100</description></con>"
			+ "<con><type>2</type><title>Mail</title><description>info@example.com</description></con>"
			+ "<con><type>1</type><title>Nobody</title><description></description></con>"
			+ "<con><type>3</type><title>Site</title><description>example.com</description></con>"
			+ "<con><type>4</type><title>Place</title><description>Center</description>"
			+ "<latitude>55.75</latitude><longitude>-37.5</longitude></con></data>";

	@Before
	public void storage() {
		Launch.registerStorage();
	}

	/**
	 * Settling lets a background download finish and its posted result run before the test reads
	 * the screen.
	 */
	private static ContactPlugin start(String xml) throws Exception {
		Intent intent = new Intent().putExtra("WidgetData", xml);
		ContactPlugin activity = Robolectric.buildActivity(ContactPlugin.class, intent).setup().get();
		Launch.settle();
		return activity;
	}

	/**
	 * Returns the intent the tap started and removes it from the shadow's queue.
	 */
	private static Intent tap(ContactPlugin activity, int position) {
		ListView list = activity.findViewById(R.id.embedded_contact_listwiew);
		list.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listsContactsWithTheIconOfTheirTypeAndDropsEmptyOnes() throws Exception {
		ListView list = start(CONTACTS).findViewById(R.id.embedded_contact_listwiew);
		String[] titles = { "About", "Office", "Mail", "Site", "Place" };
		int[] icons = { R.drawable.embedded_contact_contactico, R.drawable.embedded_contact_phoneico,
				R.drawable.embedded_contact_emailico, R.drawable.embedded_contact_webico, R.drawable.embedded_contact_mapico };
		// Five of six rows remain: the contact with an empty description is dropped and the rest
		// keep their order, so the icons follow types 0, 1, 2, 3 and 4.
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.embedded_contact_title)).getText().toString());
			ImageView icon = row.findViewById(R.id.embedded_contact_imgview);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void phoneTapDialsTheNumberThroughCallPlugin() throws Exception {
		Intent call = tap(start(CONTACTS), 1);
		assertEquals(CallPlugin.class.getName(), call.getComponent().getClassName());
		// The phone is passed as a caller XML document, which CallPlugin parses back into a dial
		// uri.
		assertEquals("<caller><phone>+1 555 0100</phone></caller>", call.getStringExtra("WidgetData"));
		CallPlugin plugin = Robolectric.buildActivity(CallPlugin.class, call).setup().get();
		Intent dial = shadowOf(plugin).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+1 555 0100", dial.getData().toString());
		assertTrue(plugin.isFinishing());
	}

	@Test
	public void mapTapShowsThePlaceInDegrees() throws Exception {
		// Position 4 is the Place contact because the dropped entry shifts later rows up by one;
		// its latitude 55.75 and longitude -37.5 must reach the geo uri unchanged in degrees.
		Intent map = tap(start(CONTACTS), 4);
		MapPlugin plugin = Robolectric.buildActivity(MapPlugin.class, map).setup().get();
		Intent view = shadowOf(plugin).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("geo:55.75,-37.5?q=55.75,-37.5(Place)", view.getData().toString());
	}

	@Test
	public void textEmailAndWebTapsOpenTheirScreens() throws Exception {
		ContactPlugin activity = start(CONTACTS);
		// Type 0 opens WebPlugin with the unescaped HTML, type 2 opens EmailPlugin with the
		// address, and type 3 opens a browser view with the http scheme added in front of the bare
		// host.
		Intent web = tap(activity, 0);
		assertEquals(WebPlugin.class.getName(), web.getComponent().getClassName());
		assertEquals("About", web.getStringExtra("Title"));
		assertEquals("<b>Hi</b>", web.getStringExtra("Data"));
		Intent email = tap(activity, 2);
		assertEquals(EmailPlugin.class.getName(), email.getComponent().getClassName());
		assertEquals("info@example.com", email.getStringExtra("Email"));
		Intent browser = tap(activity, 3);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.com", browser.getData().toString());
	}

	@Test
	public void emailSendCarriesAddressSubjectAndText() {
		Intent intent = new Intent().putExtra("Email", "info@example.com").putExtra("Subject", "Hello")
				.putExtra("Text", "Body");
		EmailPlugin activity = Robolectric.buildActivity(EmailPlugin.class, intent).setup().get();
		activity.findViewById(R.id.imbutsend).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "info@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void missingWidgetDataGivesTheXmlError() throws Exception {
		// A null WidgetData must give an error toast and an error title instead of a crash.
		ContactPlugin activity = start(null);
		assertEquals("error. xml", ShadowToast.getTextOfLatestToast());
		assertEquals("Xml error load. try restart app", activity.getTitle().toString());
	}

	@Test
	public void cachedDownloadWritesReusesRewritesAndSetsTheBackground() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/embedded_contact_mapico.png"));
		try (Loopback server = new Loopback(png)) {
			String url = server.url("/bg.png");
			Handler handler = new Handler(Looper.getMainLooper());
			CachedDownload download = new CachedDownload();
			// The first call downloads and returns the cached path. The second call with false
			// must reuse the file, leaving one request, and true must fetch again, giving two.
			String path = download.DownloadImageFromUrl(url, handler, false);
			assertArrayEquals(png, Files.readAllBytes(Paths.get(path)));
			assertTrue(handler.hasMessages(1));
			download.DownloadImageFromUrl(url, handler, false);
			assertEquals(1, server.hits.get());
			download.DownloadImageFromUrl(url, handler, true);
			assertEquals(2, server.hits.get());

			// A background element at the top of the data must end up as the main layout's
			// background.
			ContactPlugin activity = start(CONTACTS.replace("<data>", "<data><background>" + url + "</background>"));
			assertNotNull(activity.findViewById(R.id.embedded_contact_mainlinear).getBackground());
		}
	}

	@Test
	public void cachedDownloadSurvivesABadAddressAndAFolderThatCannotBeMade() throws Exception {
		Handler handler = new Handler(Looper.getMainLooper());
		// An address without a scheme cannot be fetched, yet message 1 must still be posted.
		new CachedDownload().DownloadImageFromUrl("bg.png", handler, false);
		assertTrue(handler.hasMessages(1));
		handler.removeMessages(1);
		File folder = new File(Environment.getExternalStorageDirectory(), "AppBuilder/ContactPlugin/image/cache");
		// Replacing the cache folder with a plain file stops the folder from being created, and
		// the call must still post message 1.
		assertTrue(folder.delete() && folder.createNewFile());
		new CachedDownload().DownloadImageFromUrl("bg.png", handler, false);
		assertTrue(handler.hasMessages(1));
	}
}

/*
 * Parses the WidgetData extra, keeps the text of caller/phone and opens the dialer with a tel: uri
 * built from it, then finishes whether or not that worked.
 */
package com.peldelin.u2926p19510.embedded.CallPlugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;

/**
 * Hands the number of WidgetData <caller><phone>N</phone></caller> to the phone app, then closes.
 */
public class CallPlugin extends Activity {

	/**
	 * Stays empty when no phone element appears, which gives a bare tel: uri.
	 */
	private String mPhone = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String xmlData = getIntent().getStringExtra("WidgetData");

		RootElement root = new RootElement("caller");
		root.getChild("phone").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				mPhone = body;
			}
		});
		// A missing extra fails at getBytes and is only logged; finish still runs below.
		try {
			Xml.parse(new ByteArrayInputStream(xmlData.getBytes()), Xml.Encoding.UTF_8, root.getContentHandler());
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
		} catch (Exception e) {
			Log.d("Error", e.toString());
		}
		finish();
	}
}

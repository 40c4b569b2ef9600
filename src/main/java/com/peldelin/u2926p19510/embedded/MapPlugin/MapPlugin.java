/*
 * Reads a title, a latitude and a longitude from the WidgetData XML, then opens a geo: uri centred
 * on that point with a labelled query, and finishes either way. Each listener stores the text of
 * its element into a field, so when several objects appear only the last one's values survive.
 */
package com.peldelin.u2926p19510.embedded.MapPlugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;

/**
 * Hands the place of WidgetData <data><object><title/><subtitle/><latitude/><longitude/></object></data>
 * (degrees) to the device's map app, then closes.
 */
public class MapPlugin extends Activity {

	private String mTitle = "";
	private String mLatitude = "";
	private String mLongitude = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String xmlData = getIntent().getStringExtra("WidgetData");

		RootElement root = new RootElement("data");
		Element object = root.getChild("object");
		object.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				mTitle = body;
			}
		});
		object.getChild("latitude").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				mLatitude = body;
			}
		});
		object.getChild("longitude").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				mLongitude = body;
			}
		});
		try {
			Xml.parse(new ByteArrayInputStream(xmlData.getBytes()), Xml.Encoding.UTF_8, root.getContentHandler());
			// Parsing as double rejects non-numbers and normalizes the text: latitude 55.75 and
			// longitude -37.5 give the place 55.75,-37.5.
			String place = Double.parseDouble(mLatitude) + "," + Double.parseDouble(mLongitude);
			// The title is encoded so that spaces or brackets cannot break the label in
			// parentheses.
			Uri geo = Uri.parse("geo:" + place + "?q=" + place + "(" + Uri.encode(mTitle) + ")");
			startActivity(new Intent(Intent.ACTION_VIEW, geo));
		} catch (Exception e) {
			Log.d("Error", e.toString());
		}
		finish();
	}
}

/*
 * Turns the XML string given to setData into a Userinpl by attaching SAX text listeners to the
 * username, id and background children of the data root; setData must be called before parse.
 */
package com.peldelin.u2926p19510.embedded.TwitterPlugin;

import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * NewParser class provided for parsing xml to class Userinpl
 * Example of xml:
 * <data>
 *	<username>MedvedevRussia</username>
 *	<id>62524392063766528</id>
 *	<background>http://someurlonbackgroundimage</background>
 *	</data>
 * 
 */
public class NewParser {

	private String mXmlData;
	public static String testString = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
			+ "<data><user>MedvedevRussia</user><id>62524392063766528</id><background>http://imgsrc.hubblesite.org/hu/db/images/hs-2004-27-a-full_jpg.jpg</background></data>";

	public void setData(String xmlData) {
		mXmlData = xmlData;
	}

	protected InputStream getInputStream() {
		return new ByteArrayInputStream(mXmlData.getBytes());
	}

	public Userinpl parse() {
		final Userinpl user = new Userinpl();
		RootElement root = new RootElement("data");

		root.setEndElementListener(new EndElementListener() {

			public void end() {
			}
		});

		root.getChild("username").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				user.setUsername(body);
			}
		});

		root.getChild("id").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				// An id that Long.parseLong rejects throws out of this listener, ends the parse
				// and makes parse return null.
				user.setid(Long.parseLong(body));
			}
		});
		root.getChild("background").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				user.setbackground(body);
			}
		});

		// Elements with no listener are passed over; any parse error yields null, and the partly
		// filled user is not returned.
		try {
			Xml.parse(getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {

			return null;
		}

		return user;
	}

}

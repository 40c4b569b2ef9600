package com.peldelin.u2926p19510.embedded.TablePlugin;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * TableXmlParser class provided for parsing xml
 * 
 * Example of xml:
 * <data>
 *	<title>book</title>
 *	<cover>http://path to cover image</cover>
 *	<background>http://path to background image</background>
 *	<row>
 *		<title>Chapter 1</title>
 *		<description>description of chapter</description>
 *	</row>
 *	<row>
 *		<title>Chapter 2</title>
 *		<url>url of website</url>		
 *	</row>
 *	<row>
 *		<title>Chapter 3</title>
 *		<description>description of chapter</description>
 *	</row>	
 *	</data>
 * 
 */
public class TableXmlParser {
	/**
	 * getInputStream ignores its path argument, so this value never selects what is read.
	 */
	protected static String pathtoxml = "http://10.10.1.191/~developer/table.xml";
	public static String testXml = "<data><title>book</title><cover>http://10.10.1.191/~developer/images/9.jpg</cover><background>http://10.10.1.191/~developer/images/9.jpg</background><row><title>Chapter 1</title><description><![CDATA[html string]]></description></row><row><title>Chapter 2</title><url><![CDATA[http://google.ru]]></url></row><row><title>Chapter 3</title><description><![CDATA[html string]]></description></row></data>";
	/**
	 * Static fields carry values between SAX callbacks. They are shared by all parser instances;
	 * getCover and parse clear the document-level ones before they read.
	 */
	public static String _title = "";
	public static String _description = "";
	public static String _url = "";
	public static String _background = "";
	public static String _cover = "";
	public static String _titleapp = "";
	protected String _type = "0";

	private String mXmlData;

	public void setData(String xmlData) {
		mXmlData = xmlData;
	}

	/**
	 * Always reads the string given to setData, so setData must be called first.
	 */
	protected InputStream getInputStream(String path) {
		return new ByteArrayInputStream(mXmlData.getBytes());
	}

	/**
	 * A separate pass that reads only cover. Returns "" on a parse error or with no cover element.
	 */
	public String getCover() {
		_cover = "";
		RootElement root = new RootElement("data");
		root.getChild("cover").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				_cover = body;
			}
		});
		try {
			InputStream in = getInputStream(pathtoxml);
			Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Error", e.toString());
			return "";
		}

		return _cover;
	}

	public ArrayList<Row> parse() {
		final ArrayList<Row> rows = new ArrayList<Row>();
		_background = "";
		_titleapp = "";

		RootElement root = new RootElement("data");
		Element row = root.getChild("row");

		root.getChild("background").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				_background = body;
			}
		});

		// Publishes background and title to TablePlugin only if parsing reaches the end of data.
		root.setEndElementListener(new EndElementListener() {
			public void end() {
				TablePlugin.background = _background;
				TablePlugin.title = _titleapp;
			}
		});

		// A title directly under data, distinct from a row's title because SAX elements match by
		// path.
		root.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				_titleapp = body;
			}
		});

		row.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				_title = body;
			}
		});

		row.getChild("description").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				_description = body;
			}
		});
		row.getChild("url").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				_url = body;
			}
		});

		// Each row end snapshots the three fields and resets them, so a row without url gets ""
		// rather than the previous row's url.
		row.setEndElementListener(new EndElementListener() {
			public void end() {
				Log.d("title", _title);
				Log.d("description", _description);
				Log.d("url", _url);
				Row tmp = new Row();
				tmp.setrow(_title, _description, _url);
				rows.add(tmp);
				_title = "";
				_description = "";
				_url = "";
			}
		});

		try {
			InputStream in = getInputStream(pathtoxml);
			Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Error", e.toString());
			// Returns null on a parse error, not an empty list.
			return null;
		}

		return rows;
	}
}

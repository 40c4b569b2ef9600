/*
 * Host stand-in, not app code: Robolectric's host has no native expat, so android.util.Xml's own
 * SAX reader dies there. This shadow hands Xml the JDK's namespace-aware SAX reader instead.
 */
package com.peldelin.u2926p19510.stubs;

import android.util.Xml;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.XMLReader;

@Implements(Xml.class)
public class ShadowXml {

	@Implementation
	protected static XMLReader newXMLReader() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newSAXParser().getXMLReader();
	}
}

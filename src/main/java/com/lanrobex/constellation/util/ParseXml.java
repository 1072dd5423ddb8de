package com.lanrobex.constellation.util;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class ParseXml {
	/**
	 * Reads the URL and parses its XML into the handler. The services catch nothing, so a failure
	 * is swallowed here and leaves the handler as far as it got.
	 */
	public static void parseXmlToHandler(String url, DefaultHandler handler) {
		try {
			InputStream is = new URL(url).openConnection().getInputStream();
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(is), handler);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * SAX callback that keeps only the character data found inside detail elements and ignores all
 * other text.
 */
package com.lanrobex.constellation.handler;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the text of the response's detail element; getDetail() is "" until one is parsed.
 */
public class ConstellationHandler extends DefaultHandler {
	private StringBuilder detail = new StringBuilder();
	private boolean inDetail = false;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// A parser that is not namespace-aware can report an empty localName, so qName is checked
		// as well.
		if ("detail".equals(localName) || "detail".equals(qName)) {
			inDetail = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("detail".equals(localName) || "detail".equals(qName)) {
			inDetail = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (inDetail) {
			// SAX may split one text run across several characters() calls, so each chunk is
			// appended rather than stored.
			detail.append(ch, start, length);
		}
	}

	public String getDetail() {
		return detail.toString();
	}
}

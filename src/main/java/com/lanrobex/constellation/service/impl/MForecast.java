/*
 * Builds a query URL from the sign codes for one of two remote endpoints, passes it to
 * ParseXml.parseXmlToHandler with a new ConstellationHandler, and returns that handler's
 * getDetail() text.
 */
package com.lanrobex.constellation.service.impl;

import com.lanrobex.constellation.handler.ConstellationHandler;
import com.lanrobex.constellation.service.IForecast;
import com.lanrobex.constellation.util.ParseXml;

public class MForecast implements IForecast {

	@Override
	public String getBlood(int constellationA, int constellationB) {
		String url = "http://www.starsign-service.example/constellation/blood.php?a="
				+ constellationA + "&b=" + constellationB;
		// A new handler is made on every call, so no parsed state carries over between requests
		// and the two methods can be called in any order.
		ConstellationHandler saxHandler = new ConstellationHandler();
		ParseXml.parseXmlToHandler(url, saxHandler);
		return saxHandler.getDetail();
	}

	@Override
	public String getDetail(int constellation) {
		String url = "http://www.starsign-service.example/constellation/constellations.php?a="
				+ constellation;
		ConstellationHandler saxHandler = new ConstellationHandler();
		ParseXml.parseXmlToHandler(url, saxHandler);
		return saxHandler.getDetail();
	}

}

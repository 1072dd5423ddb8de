/*
 * Fetches pairing text for two sign codes or two shengXiao codes. Each method puts its pair into
 * the a and b query parameters of its own endpoint, parses the response through ParseXml into a
 * new ConstellationHandler, and returns getDetail(). The three methods differ only in the endpoint
 * path, so calls share no state.
 */
package com.lanrobex.constellation.service.impl;

import com.lanrobex.constellation.handler.ConstellationHandler;
import com.lanrobex.constellation.service.ILove;
import com.lanrobex.constellation.util.ParseXml;

public class MLove implements ILove
{

	@Override
	public String getMatch(int constellationA, int constellationB){
		String url = "http://www.starsign-service.example/constellation/lovermatch.php?a="
				+ constellationA + "&b=" + constellationB;
		ConstellationHandler saxHandler = new ConstellationHandler();
		ParseXml.parseXmlToHandler(url, saxHandler);
		return saxHandler.getDetail();
	}

	@Override
	public String getMutual(int constellationA, int constellationB) {
		String url = "http://www.starsign-service.example/constellation/lovermutual.php?a="
				+ constellationA + "&b=" + constellationB;
		ConstellationHandler saxHandler = new ConstellationHandler();
		ParseXml.parseXmlToHandler(url, saxHandler);
		return saxHandler.getDetail();
	}

	@Override
	public String getShengXiao(int shengXiaoA, int shengXiaoB) {
		// Same flow as the two sign methods; only the endpoint path and the kind of code passed in
		// differ.
		String url = "http://www.starsign-service.example/constellation/shengxiaomatch.php?a="
				+ shengXiaoA + "&b=" + shengXiaoB;
		ConstellationHandler saxHandler = new ConstellationHandler();
		ParseXml.parseXmlToHandler(url, saxHandler);
		return saxHandler.getDetail();
	}
}

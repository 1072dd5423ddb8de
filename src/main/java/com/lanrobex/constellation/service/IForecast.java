/*
 * Contract for fetching a blood-type pairing text and the detail text of a single sign.
 */
package com.lanrobex.constellation.service;

public interface IForecast {

	public String getBlood(int constellationA, int constellationB);

	public String getDetail(int constellation);

}

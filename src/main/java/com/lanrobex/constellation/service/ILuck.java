/*
 * Contract for period forecasts of one sign (day, week, month, year, and a yearly love reading),
 * each returned as text.
 */
package com.lanrobex.constellation.service;

public interface ILuck {

	public String getWeek(int date, int constellation);

	public String getDay(int date, int constellation);

	public String getMonth(int date, int constellation);

	public String getYear(int date, int constellation);

	public String getLoveYear(int date, int constellation);

}

package com.lanrobex.constellation.service;

/**
 * Each pair method sends constellationA as parameter a and constellationB as b.
 */
public interface ILove {

	public String getMutual(int constellationA, int constellationB);

	public String getMatch(int constellationA, int constellationB);

	public String getShengXiao(int constellationA, int constellationB);

}

package com.lanrobex.constellation.service;

/**
 * Each pair method sends its first code as parameter a and its second as b.
 */
public interface ILove {

	public String getMutual(int constellationA, int constellationB);

	public String getMatch(int constellationA, int constellationB);

	public String getShengXiao(int shengXiaoA, int shengXiaoB);

}

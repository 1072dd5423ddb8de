/*
 * Holds shared integer codes and one string constant. The signs, blood types and animals form one
 * unbroken run from 0 to 27, but the menu and period groups each restart at 0, so a code only
 * means something once you know its group.
 */
package com.lanrobex.constellation.config;

public final class Constant {
	
	public static final String NAMESPACE_WS = "http://www.vendor.example/constellation";
	
	/**
	 * Twelve sign codes, 0 to 11, in order from ARIES. The forecast screens add 1 before passing a
	 * sign on, so ARIES travels as 1.
	 */
	public static final int ARIES = 0;
	public static final int TAURUS = 1;
	public static final int GEMINI = 2;
	public static final int CANCER = 3;
	public static final int LEO = 4;
	public static final int VIRGO = 5;
	public static final int LIBRA = 6;
	public static final int SCORPIO = 7;
	public static final int SAGITTARIUS = 8;
	public static final int CAPRICORN = 9;
	public static final int AQUARIUS = 10;
	public static final int PISCES = 11;
	
	/**
	 * Blood type codes carry the run on at 12 to 15, so they never clash with sign codes.
	 */
	public static final int A = 12;
	public static final int B = 13;
	public static final int AB = 14;
	public static final int O = 15;
	
	/**
	 * Twelve animal codes, 16 to 27, continue the same run.
	 */
	public static final int RAT = 16;
	public static final int OX = 17;
	public static final int TIGER = 18;
	public static final int RABBIT = 19;
	public static final int DRAGON = 20;
	public static final int SNAKE = 21;
	public static final int HORSE = 22;
	public static final int GOAT = 23;
	public static final int MONKEY = 24;
	public static final int ROOSTER = 25;
	public static final int DOG = 26;
	public static final int PIG = 27;
	
	/**
	 * Menu and period codes restart at 0, so they overlap each other and the sign codes.
	 */
	public static final int MENU_ABOUTUS = 0;
	public static final int MENU_EXIT = 1;
	public static final int MENU_FORECAST = 2;
	public static final int MENU_LOVE = 3;
	public static final int MENU_LUCK = 4;
	
	public static final int LUCK_DAY = 0;
	public static final int LUCK_WEEK = 1;
	public static final int LUCK_MONTH = 2;
	public static final int LUCK_YEAR = 3;
	public static final int LUCK_LOVE_YEAR = 4;
}

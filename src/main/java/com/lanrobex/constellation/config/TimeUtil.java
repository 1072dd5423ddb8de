/*
 * Date helpers that convert between the current time, yyyyMMdd integers and SQL timestamps,
 * creating a fresh formatter on every call.
 */
package com.lanrobex.constellation.config;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
	/**
	 * use for showing cur time in page
	 */
	public String getPrintDate(){
		// Builds year, month and day with the Chinese unit characters and no padding.
		String curdate = "";
		Calendar calendar = new GregorianCalendar();
		Date datenow = new Date();   
		calendar.setTime(datenow);
		curdate += calendar.get(Calendar.YEAR) + "年";
		// Calendar.MONTH counts from 0, hence the +1.
		curdate += (calendar.get(Calendar.MONTH)+1) + "月";
		curdate += calendar.get(Calendar.DATE) + "日";
		return curdate;
	}
	public static Date getDate(String date,String template) throws Exception{
		if(date == null||template == null)
			throw new Exception("数据类型异常" + date + "|"+template);
		SimpleDateFormat df = new SimpleDateFormat(template);
		Date result = null;
		// A parse failure is swallowed, so the caller gets null rather than an exception.
		try{
			result = df.parse(date);
		}catch(Exception e){
		}
		return result;
	}
	
	public static Timestamp getTimestamp(int date) throws Exception {
		// The literal zeros in the pattern pin the time to midnight, giving the form
		// Timestamp.valueOf accepts.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00.000");
		// The int must read as yyyyMMdd digits; otherwise getDate yields null.
		Date d = getDate(String.valueOf(date),"yyyyMMdd");
		return Timestamp.valueOf(sdf.format(d));
	}
	
	public static int getDateFromDateTime(Timestamp datetime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Formats in the default time zone, so this keeps only the date part.
		return Integer.parseInt(sdf.format(datetime));
	}
	public static Timestamp getNowTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}

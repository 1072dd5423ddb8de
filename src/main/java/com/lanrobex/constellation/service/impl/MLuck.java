/*
 * Scrapes period forecasts for one sign from fixed web pages. Each method picks a page by frame
 * number and sign code, downloads it through getContent, splits it into lines, and copies a block
 * that starts at a fixed line index. A block ends after a set count of lines containing "Group
 * end", or at the first later line containing "</div>". Ten <br/> tags are then appended. The line
 * indexes tie the code to the exact layout of each page.
 */
package com.lanrobex.constellation.service.impl;

import com.lanrobex.constellation.service.ILuck;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class MLuck implements ILuck {

	@Override
	public String getWeek(int date,int constellation) {
		String url="http://astro.sina.com.cn/pc/west/frame1_"+constellation+".html";
		String str = getContent(url);
		// An empty download returns "" before the split, so the fixed indexes are never read after
		// a failed fetch.
		if(str.length()==0)return "";
    	String[]temp=str.split("\n");
    	
    	String result="";
    	int groupEndNum=0;
    	// the forecast starts at a fixed line of the page and spans several groups
    	int i=92;
    	String content = temp[i];
    	result+=content;
    	
    	// The start line itself is not tested; the loop stops on the seventh later line containing
    	// "Group end", and that line is kept. A page with fewer lines makes temp[i] throw
    	// ArrayIndexOutOfBoundsException.
    	while(groupEndNum<7)
    	{
        	i++;
        	content = temp[i];
        	
        	result+="\n"+content;

        	if(content.contains("Group end")){
        		groupEndNum++;
        	}
    	}
			
		result+="<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
		
		return result;
	}

	@Override
	public String getDay(int date,int constellation) {
		String url="http://astro.sina.com.cn/pc/west/frame0_"+constellation+".html";
		String str = getContent(url);
		if(str.length()==0)return "";
    	String[]temp=str.split("\n");
    	
    	String result="";
    	
    	// Copies indexes 90 to 109, twenty lines that each end in a newline; indexes 110 to 112
    	// are skipped, and the second block starts at 113 with no separator before it.
    	for(int i=90;i<110;i++){
    		result+=temp[i]+"\n";
    	}

    	int i=113;
    	boolean all=true;
    	String content = temp[i];
    	result+=content;
    	
    	// Stops after the first line past index 113 that contains "</div>", keeping that line.
    	while(all)
    	{
        	i++;
        	content = temp[i];
        	result+="\n"+content;
        	if(content.contains("</div>"))all=false;
    	}
		
    	result+="<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
		return result;
	}

	@Override
	public String getMonth(int date,int constellation) {
		String url="http://astro.sina.com.cn/pc/west/frame2_"+constellation+".html";
		String str = getContent(url);
		if(str.length()==0)return "";
    	String[]temp=str.split("\n");
    	
    	String result="";
    	int groupEndNum=0;
    	int i=121;
    	String content = temp[i];
    	result+=content;
    	
    	// Same scan as getWeek, but it starts at index 121 and ends on the fifth "Group end" line
    	// after it.
    	while(groupEndNum<5)
    	{
        	i++;
        	content = temp[i];
        	
        	result+="\n"+content;

        	if(content.contains("Group end")){
        		groupEndNum++;
        	}
    	}
			
		result+="<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
		
		return result;
	}

	@Override
	public String getYear(int date,int constellation) {
		String url="http://astro.sina.com.cn/pc/west/frame3_"+constellation+".html";
		String str = getContent(url);
		if(str.length()==0)return "";
    	String[]temp=str.split("\n");
    	
    	String result="";
    	int groupEndNum=0;
    	// The year page block starts at index 124 and, like the month block, closes on the fifth
    	// "Group end" line.
    	int i=124;
    	String content = temp[i];
    	result+=content;
    	
    	while(groupEndNum<5)
    	{
        	i++;
        	content = temp[i];
        	
        	result+="\n"+content;

        	if(content.contains("Group end")){
        		groupEndNum++;
        	}
    	}
			
		result+="<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
		
		return result;
	}

	@Override
	public String getLoveYear(int date, int constellation) {
		String url="http://astro.sina.com.cn/pc/west/frame4_"+constellation+".html";
		String str = getContent(url);
		if(str.length()==0)return "";
    	String[]temp=str.split("\n");
    	
    	String result="";
    	// Same scan as the second part of getDay, started at index 90.
    	int i=90;
    	boolean all=true;
    	String content = temp[i];
    	result+=content;
    	
    	while(all)
    	{
        	i++;
        	content = temp[i];
        	result+="\n"+content;
        	if(content.contains("</div>"))all=false;
    	}
		
    	result+="<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
		return result;
	}
	
	// Downloads the page and decodes it as GBK; returns "" on failure, and each period method then
	// returns "" too.
	public static String getContent(String url)
     {
     	URL theURL; 
     	String s="";
     	// MalformedURLException and UnsupportedEncodingException are both IOExceptions, so a bad
     	// URL or charset also ends in the empty catch.
     	try {  
     	  theURL = new URL(url); 
     	  URLConnection ucon = theURL.openConnection();
     	  InputStream is = ucon.getInputStream();
     	  try {
     	  BufferedInputStream bis = new BufferedInputStream(is);
     	  ByteArrayBuffer baf = new ByteArrayBuffer(500);
     	   int current = 0;  
     	   // Reads one byte at a time into a buffer whose initial capacity is 500, then decodes
     	   // the whole body at once so multi-byte GBK characters are never split.
     	   while((current = bis.read()) != -1){  
     	   baf.append((byte)current);
     	   }
          s=new String(baf.toByteArray(),"GBK");
     	  } finally {
     	   // Closing in finally releases the stream even when reading or decoding throws.
     	   is.close();
     	  }
     	} 
     	catch (IOException e) {}
     	return s;
     }

}

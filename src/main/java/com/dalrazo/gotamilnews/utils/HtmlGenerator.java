/*
 * Builds one HTML page that holds a list of embed snippets and, when there is more than one, a row
 * of numbered links that switch between them. generateHtml joins the fixed head, style and script
 * templates, then the link row, then the snippets in a content div. The script's total is set from
 * the list size, so the script covers the same numbers the links call.
 */
package com.dalrazo.gotamilnews.utils;

import java.util.List;

public class HtmlGenerator {
	
private static String htmlPreStart = "<!DOCTYPE html>" +
    		  				 "<html lang=\"en\">" +
    		  				 	"<head>" +
    		  				 		"<meta charset=\"utf-8\">";


   private  static String htmlStyle = "<style type =\"text/css\">\n" +
			".hide {\n" +
			"	display:none;\n" +
			"}\n" +
			"a, a:visited {\n" +
			"	color:#FF0000;\n" +
			"}\n" +
			"\n" +
			".show {\n" +
			"	display:block;\n" +
			"}\n" +
			"</style>";
   /**
    * showVideo gives class show to the element whose id equals the number and class hide to the
    * other ids from 1 to total. None of these templates set those ids, so the embed strings must
    * carry them.
    */
   private  static String htmlJS = "<script type=\"text/javascript\">\n" +
  			"	var total = $TOTAL$;\n"+
			"    function showVideo(number)\n" +
			"    {		\n" +
			"		for(var i=1;i<total+1;i++) {\n" +
			"			if(i == number) {\n" +
			"				document.getElementById(i).className = \"show\";\n" +
			"			}\n" +
			"			else {\n" +
			"				document.getElementById(i).className = \"hide\";\n" +
			"			}\n" +
			"		}\n" +
			"      \n" +
			"    }\n" +
			"</script>";
  
  private  static String htmlPreEnd = "</head><body style='margin:0; background-color: gray;'>"; 
  
  /**
   * VIDEO_NO appears twice, once in the onClick call and once in the link text, and both are
   * replaced.
   */
  private  static String htmlVideoTitleTemplate = "<a href=\"#\" style=\"padding:20px;font-size:80px;font-weight:bold;\" onClick=\"showVideo(VIDEO_NO);\">VideoVIDEO_NO</a>"; 

  
  private static String htmlVideoContent ="<div style='height:100%;width:100%'>$VIDEO_CONTENT$</div>";
  
  private static String htmlPost = "</div></body></html>";

  /**
   * A null list throws; an empty list gives total 0, no links and an empty content div.
   */
  public static String generateHtml(List<String> embedContent) {
	  String htmlCode = generateEmbedContent(embedContent);
	  String jsTotal = populateTotal(embedContent.size());
	  String fullContent = htmlPreStart + htmlStyle + jsTotal + htmlPreEnd +
			  				generateVideoTitles(embedContent.size()) + htmlVideoContent.replace("$VIDEO_CONTENT$", htmlCode) + htmlPost;
	  return fullContent;
  }
  
  private static String generateEmbedContent(List<String> embedContent) {
	  StringBuffer embedContentBuff = new StringBuffer("");
	  for(String content:embedContent) {
		  embedContentBuff.append(content);
	  }
	  return embedContentBuff.toString();
  }
  
  /**
   * Links are written only for more than one item, so 3 gives Video1 to Video3. With 0 or 1 only
   * the opening div is returned.
   */
  private static String generateVideoTitles(int value){
	  StringBuffer videoTitlesContent = new StringBuffer("<div style='padding-bottom:20px;'>") ;
	  if(value > 1) {
		  for(int i=0;i<value;i++) {
			  String videoTitleContent =  htmlVideoTitleTemplate.replaceAll("VIDEO_NO", ""+(i+1));
			  videoTitlesContent.append(videoTitleContent);
		  }
		  videoTitlesContent.append("</div>");
	  }
	  return videoTitlesContent.toString();
  }
  private static String populateTotal(int value){
	  return htmlJS.replace("$TOTAL$", ""+value);
  }
}

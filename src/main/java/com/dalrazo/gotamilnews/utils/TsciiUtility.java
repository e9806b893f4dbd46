package com.dalrazo.gotamilnews.utils;

/**
 * Utility class used for converting Unicode Tamil characters to TSCII font characters
 */
public class TsciiUtility extends TsciiCompoundUtility {
	
	private static final int TO_STRING_BUFF_SIZE = 10;

	public TsciiUtility() {
		super();
	}
	
	/**
	 * Handles consonants carrying the pulli ். This must run before the compound passes; otherwise
	 * replaceCompound2 would turn the consonant in "க்" into f and leave the ் unconverted,
	 * because no step maps it on its own.
	 */
	private static String replaceConsonants(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("க்","f;");

        replacedString = replacedString.replace("ங்","q;");
        
        replacedString = replacedString.replace("ச்","r;");
    	
    	replacedString = replacedString.replace("ஞ்","Q;");
    	
    	replacedString = replacedString.replace("ட்","l;");
    	
    	replacedString = replacedString.replace("ண்","z;");
    	
    	replacedString = replacedString.replace("த்","j;");
    	
    	replacedString = replacedString.replace("ந்","e;");
    	
    	replacedString = replacedString.replace("ப்","g;");
    	
    	replacedString = replacedString.replace("ம்","k;");
    	
    	replacedString = replacedString.replace("ய்","a;");
    	
    	replacedString = replacedString.replace("ர்","u;");
    	
    	replacedString = replacedString.replace("ல்","y;");
    	
        replacedString = replacedString.replace("ற்","w;");
        
    	replacedString = replacedString.replace("ள்","s;");
    	
    	replacedString = replacedString.replace("வ்","t;");
    	
    	replacedString = replacedString.replace("ழ்","o;");
    	
    	replacedString = replacedString.replace("ன்","d;");
    	
    	// must run before the plain "ஸ்" replacement, which would otherwise consume it
    	replacedString = replacedString.replace("ஸ்ரீ","=");
    	
    	replacedString = replacedString.replace("ஸ்","];");
    	
    	replacedString = replacedString.replace("ஜ்","[;");
    	
    	replacedString = replacedString.replace("ஷ்","\\;");
    	
        replacedString = replacedString.replace("ஹ்","`;");
    	
    	return 	replacedString;
    	
    }
	
	/**
	 * These patterns are English names, so the Tamil passes do not touch them. This runs after the
	 * comma step, so the commas in its Tamil output stay as written.
	 */
	private static String replaceNewsPaperNames(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("Oneindia Tamil","xd; ,e;jpah");

        replacedString = replacedString.replace("Inneram.com",",e;Neuk;.fhk;");
        
        replacedString = replacedString.replace("Chennai Online","nrd;id Md;iyd;");
    	
    	replacedString = replacedString.replace("Makkal Murasu","kf;fs; KuR");
    	
    	return 	replacedString;
    	
    }
	
	/**
	 * Replaces the whole hyphenated tamilmurasu.org prefix with Tamil text, so that address never
	 * reaches the final http-// restore.
	 */
	private static String replaceUrls(String input) {
        
    	String replacedString = input;
    	
    	// colons have already been turned into hyphens at this point
    	replacedString = replacedString.replace("http-//www.tamilmurasu.org/","jkpo; KuR");
    	
    	return 	replacedString;
    	
    }
	
	/**
	 * Converts standalone vowels, ஃ, and any ா still left after the compound passes. இ becomes a
	 * comma here, and by this point the input's own commas have already become >, so the two stay
	 * apart.
	 */
	private static String replaceVowels(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("அ","m");

    	replacedString = replacedString.replace("ஆ","M");
    	
    	replacedString = replacedString.replace("இ",",");
    	
    	replacedString = replacedString.replace("ஈ","<");
    	
    	replacedString = replacedString.replace("உ","c");
    	
    	replacedString = replacedString.replace("ஊ","C");
    	
    	replacedString = replacedString.replace("எ","v");
    	
    	replacedString = replacedString.replace("ஏ","V");
    	
    	replacedString = replacedString.replace("ஐ","I");
    	
    	replacedString = replacedString.replace("ஒ","x");
    	
    	replacedString = replacedString.replace("ஓ","X");
    	
    	replacedString = replacedString.replace("ஔ","xs");
    	
    	replacedString = replacedString.replace("ா","h");
    	
    	replacedString = replacedString.replace("ஃ","/");
    	
    	return 	replacedString;
    	
    }

    
	/**
	 * Worked case: "கொடி" has no colon, comma or pulli. replaceCompound2 turns it into "nfhடி" and
	 * replaceCompound6 into "nfhb". A null input throws NullPointerException at the first replace.
	 */
	public static String unicode2Tamil(String input) {
        
	      
    	String replacedString = input;
    	
    	// Every colon becomes a hyphen, and only the http-// prefix is turned back at the end, so
    	// any other colon stays a hyphen in the output.
    	replacedString = replacedString.replace(":","-");
    	
    	// Commas become > before any Tamil step, because இ is later written as a comma and a swap
    	// done afterwards would catch those commas too.
    	replacedString = replacedString.replace(",",">");
    	
    	replacedString = replaceConsonants(replacedString);

        // replace compound pairs
    	
    	replacedString = replaceCompound1(replacedString);

        replacedString = replaceCompound2(replacedString);
        
        replacedString = replaceCompound3(replacedString);
    	
    	replacedString = replaceCompound4(replacedString);
    	
    	replacedString = replaceCompound5(replacedString);
    	
    	replacedString = replaceCompound6(replacedString);
    	
    	replacedString = replaceCompound7(replacedString);
    	
    	replacedString = replaceCompound8(replacedString);
    	
    	replacedString = replaceCompound9(replacedString);
    	
    	replacedString = replaceCompound10(replacedString);
    	
    	replacedString = replaceCompound11(replacedString);
    	
    	replacedString = replaceCompound12(replacedString);
    	
    	replacedString = replaceCompound13(replacedString);
    	
    	replacedString = replaceCompound14(replacedString);
    	
    	replacedString = replaceCompound15(replacedString);
    	
    	replacedString = replaceCompound16(replacedString);
    	
    	replacedString = replaceCompound17(replacedString);
    	
    	replacedString = replaceCompound18(replacedString);
    	
    	replacedString = replaceCompound19(replacedString);
    	
    	replacedString = replaceCompound20(replacedString);
    	
    	replacedString = replaceCompound21(replacedString);
    	
    	replacedString = replaceCompound22(replacedString);
    	
    	
    	//replace vowels
    	
    	replacedString = replaceVowels(replacedString);
    	
    	//replace URL's
        
    	replacedString = replaceUrls(replacedString);
    	
    	//replace newspaper names
	        
    	replacedString = replaceNewsPaperNames(replacedString);
    	
    	//revert http strings back
    	
    	replacedString = replacedString.replace("http-//","http://");
    	
    	return 	replacedString;
    	
    }    
    
    /**
     * Returns this subclass's fully qualified name without calling the parent's toString.
     */
    public String toString() {
        
    	StringBuilder buffer = new StringBuilder(TsciiUtility.TO_STRING_BUFF_SIZE);
        
    	buffer.append(TsciiUtility.class.getName());
        
    	return buffer.toString();
        
    }

}

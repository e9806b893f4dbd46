/*
 * Rewrites Unicode Tamil consonants and their vowel-sign forms into the ASCII glyph codes of a
 * TSCII font, with one static method per consonant. Each method passes the string through a chain
 * of literal String.replace calls: first the eleven consonant-plus-vowel-sign pairs, then the bare
 * consonant. Every pattern starts with a Tamil consonant and every output is ASCII, so no method
 * produces text that another method would match. The methods share no state and can therefore run
 * in any order relative to each other. TsciiUtility.unicode2Tamil calls all 22 of them after it
 * has converted consonants carrying the pulli.
 */
package com.dalrazo.gotamilnews.utils;

/**
 * Utility class used for handling TSCII Compound Characters
 */
public class TsciiCompoundUtility {

	/**
	 * This is only the initial capacity of the toString builder, which grows past it because the
	 * class name is longer.
	 */
	private static final int TO_STRING_BUFF_SIZE = 10;

	/**
	 * Instances hold no state, since every conversion method is static; TsciiUtility's constructor
	 * reaches this one through super().
	 */
	public TsciiCompoundUtility() {
		super();
	}
	
    /**
     * Converts ஜ and its vowel-sign forms. The signs ெ, ே and ை are written before the consonant,
     * so they put a leading n, N or i before the glyph [. The signs ொ, ோ and ௌ also add a trailing
     * h or s, so "ஜொ" becomes "n[h". A null input throws NullPointerException at the first
     * replace, and an empty string comes back empty.
     */
    public static String replaceCompound1(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஜௌ","n[s");
    	
    	replacedString = replacedString.replace("ஜோ","N[h");
    	
    	// If the input spells ொ as ெ followed by ா rather than as one code point, this line
    	// misses. The ெ line below then gives n[, and TsciiUtility's vowel pass later turns the
    	// leftover ா into h, which yields the same n[h.
    	replacedString = replacedString.replace("ஜொ","n[h");
    	
    	replacedString = replacedString.replace("ஜா","[h");
    	
    	replacedString = replacedString.replace("ஜி","[p");
    	
    	replacedString = replacedString.replace("ஜீ","[P");
    	
    	replacedString = replacedString.replace("ஜு","[{");
    	
    	replacedString = replacedString.replace("ஜூ","[_");
    	
    	replacedString = replacedString.replace("ஜெ","n[");
    	
    	replacedString = replacedString.replace("ஜே","N[");
    	
    	replacedString = replacedString.replace("ஜை","i[");
    	
    	// The bare consonant goes last. If it ran first, "ஜி" would become [ followed by ி, and ி
    	// on its own is never converted here or in TsciiUtility, so the pair would be lost.
    	replacedString = replacedString.replace("ஜ","[");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ன forms. ு yields the single glyph D and ூ yields D followed by }, so "னூ" becomes
     * "D}".
     */
    public static String replaceCompound10(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("னௌ","nds");
    	
    	replacedString = replacedString.replace("னோ","Ndh");
    	
    	replacedString = replacedString.replace("னொ","ndh");
    	
    	replacedString = replacedString.replace("னா","dh");
    	
    	replacedString = replacedString.replace("னி","dp");
    	
    	replacedString = replacedString.replace("னீ","dP");
    	
    	replacedString = replacedString.replace("னு","D");
    	
    	replacedString = replacedString.replace("னூ","D}");
    	
    	replacedString = replacedString.replace("னெ","nd");
    	
    	replacedString = replacedString.replace("னே","Nd");
    	
    	replacedString = replacedString.replace("னை","id");
    	
    	replacedString = replacedString.replace("ன","d");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ப forms. பு becomes the single glyph G and பூ becomes G+, so "பூ" gives "G+".
     */
    public static String replaceCompound11(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("பௌ","ngs");
    	
    	replacedString = replacedString.replace("போ","Ngh");
    	
    	replacedString = replacedString.replace("பொ","ngh");
    	
    	replacedString = replacedString.replace("பா","gh");
    	
    	replacedString = replacedString.replace("பி","gp");
    	
    	replacedString = replacedString.replace("பீ","gP");
    	
    	replacedString = replacedString.replace("பு","G");
    	
    	replacedString = replacedString.replace("பூ","G+");
    	
    	replacedString = replacedString.replace("பெ","ng");
    	
    	replacedString = replacedString.replace("பே","Ng");
    	
    	replacedString = replacedString.replace("பை","ig");
    	
    	replacedString = replacedString.replace("ப","g");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ம forms. ு and ூ each become one glyph with no suffix, K and % respectively. "மை"
     * gives "ik", with the i written first.
     */
    public static String replaceCompound12(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("மௌ","nks");
    	
    	replacedString = replacedString.replace("மோ","Nkh");
    	
    	replacedString = replacedString.replace("மொ","nkh");
    	
    	replacedString = replacedString.replace("மா","kh");
    	
    	replacedString = replacedString.replace("மி","kp");
    	
    	replacedString = replacedString.replace("மீ","kP");
    	
    	replacedString = replacedString.replace("மு","K");
    	
    	replacedString = replacedString.replace("மூ","%");
    	
    	replacedString = replacedString.replace("மெ","nk");
    	
    	replacedString = replacedString.replace("மே","Nk");
    	
    	replacedString = replacedString.replace("மை","ik");
    	
    	replacedString = replacedString.replace("ம","k");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ய forms with the same suffix scheme as ப, giving A for யு and A+ for யூ.
     */
    public static String replaceCompound13(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("யௌ","nas");
    	
    	replacedString = replacedString.replace("யோ","Nah");
    	
    	replacedString = replacedString.replace("யொ","nah");
    	
    	replacedString = replacedString.replace("யா","ah");
    	
    	replacedString = replacedString.replace("யி","ap");
    	
    	replacedString = replacedString.replace("யீ","aP");
    	
    	replacedString = replacedString.replace("யு","A");
    	
    	replacedString = replacedString.replace("யூ","A+");
    	
    	replacedString = replacedString.replace("யெ","na");
    	
    	replacedString = replacedString.replace("யே","Na");
    	
    	replacedString = replacedString.replace("யை","ia");
    	
    	replacedString = replacedString.replace("ய","a");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ர forms. ரு is U and ரூ is the single glyph &. "ரொ" becomes "nuh", with n before
     * the consonant glyph u and h after it.
     */
    public static String replaceCompound14(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ரௌ","nus");
    	
    	replacedString = replacedString.replace("ரோ","Nuh");
    	
    	replacedString = replacedString.replace("ரொ","nuh");
    	
    	replacedString = replacedString.replace("ரா","uh");
    	
    	replacedString = replacedString.replace("ரி","up");
    	
    	replacedString = replacedString.replace("ரீ","uP");
    	
    	replacedString = replacedString.replace("ரு","U");
    	
    	replacedString = replacedString.replace("ரூ","&");
    	
    	replacedString = replacedString.replace("ரெ","nu");
    	
    	replacedString = replacedString.replace("ரே","Nu");
    	
    	replacedString = replacedString.replace("ரை","iu");
    	
    	replacedString = replacedString.replace("ர","u");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ல forms. லு is Y and லூ is Y followed by }, as with ன, ண, த, ந and ற.
     */
    public static String replaceCompound15(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("லௌ","nys");
    	
    	replacedString = replacedString.replace("லோ","Nyh");
    	
    	replacedString = replacedString.replace("லொ","nyh");
    	
    	replacedString = replacedString.replace("லா","yh");
    	
    	replacedString = replacedString.replace("லி","yp");
    	
    	replacedString = replacedString.replace("லீ","yP");
    	
    	replacedString = replacedString.replace("லு","Y");
    	
    	replacedString = replacedString.replace("லூ","Y}");
    	
    	replacedString = replacedString.replace("லெ","ny");
    	
    	replacedString = replacedString.replace("லே","Ny");
    	
    	replacedString = replacedString.replace("லை","iy");
    	
    	replacedString = replacedString.replace("ல","y");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ள forms, where ளு is S and ளூ is Sh. Each sign is its own code point, so the ு line
     * never catches a ூ.
     */
    public static String replaceCompound16(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ளௌ","nss");
    	
    	replacedString = replacedString.replace("ளோ","Nsh");
    	
    	replacedString = replacedString.replace("ளொ","nsh");
    	
    	replacedString = replacedString.replace("ளா","sh");
    	
    	replacedString = replacedString.replace("ளி","sp");
    	
    	replacedString = replacedString.replace("ளீ","sP");
    	
    	replacedString = replacedString.replace("ளு","S");
    	
    	replacedString = replacedString.replace("ளூ","Sh");
    	
    	replacedString = replacedString.replace("ளெ","ns");
    	
    	replacedString = replacedString.replace("ளே","Ns");
    	
    	replacedString = replacedString.replace("ளை","is");
    	
    	replacedString = replacedString.replace("ள","s");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts வ forms. வு is T and வூ is T+, and the + suffix is shared with ப, ய and ச.
     */
    public static String replaceCompound17(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("வௌ","nts");
    	
    	replacedString = replacedString.replace("வோ","Nth");
    	
    	replacedString = replacedString.replace("வொ","nth");
    	
    	replacedString = replacedString.replace("வா","th");
    	
    	replacedString = replacedString.replace("வி","tp");
    	
    	replacedString = replacedString.replace("வீ","tP");
    	
    	replacedString = replacedString.replace("வு","T");
    	
    	replacedString = replacedString.replace("வூ","T+");
    	
    	replacedString = replacedString.replace("வெ","nt");
    	
    	replacedString = replacedString.replace("வே","Nt");
    	
    	replacedString = replacedString.replace("வை","it");
    	
    	replacedString = replacedString.replace("வ","t");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ழ forms. ழு is O and ழூ is *, which is the same output replaceCompound3 and
     * replaceCompound5 give for ங and ஞ with ு or ூ.
     */
    public static String replaceCompound18(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ழௌ","nos");
    	
    	replacedString = replacedString.replace("ழோ","Noh");
    	
    	replacedString = replacedString.replace("ழொ","noh");
    	
    	replacedString = replacedString.replace("ழா","oh");
    	
    	replacedString = replacedString.replace("ழி","op");
    	
    	replacedString = replacedString.replace("ழீ","oP");
    	
    	replacedString = replacedString.replace("ழு","O");
    	
    	replacedString = replacedString.replace("ழூ","*");
    	
    	replacedString = replacedString.replace("ழெ","no");
    	
    	replacedString = replacedString.replace("ழே","No");
    	
    	replacedString = replacedString.replace("ழை","io");
    	
    	replacedString = replacedString.replace("ழ","o");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ற forms. As worked cases, "றை" becomes "iw" and "றோ" becomes "Nwh".
     */
    public static String replaceCompound19(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("றௌ","nws");
    	
    	replacedString = replacedString.replace("றோ","Nwh");
    	
    	replacedString = replacedString.replace("றொ","nwh");
    	
    	replacedString = replacedString.replace("றா","wh");
    	
    	replacedString = replacedString.replace("றி","wp");
    	
    	replacedString = replacedString.replace("றீ","wP");
    	
    	replacedString = replacedString.replace("று","W");
    	
    	replacedString = replacedString.replace("றூ","W}");
    	
    	replacedString = replacedString.replace("றெ","nw");
    	
    	replacedString = replacedString.replace("றே","Nw");
    	
    	replacedString = replacedString.replace("றை","iw");
    	
    	replacedString = replacedString.replace("ற","w");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts க forms. கு is F and கூ is the single glyph $, and "கௌ" gives "nfs". Each pair
     * pattern is the consonant plus a different single sign code point, so order among the eleven
     * pair lines does not change the result; only the bare consonant must come last.
     */
    public static String replaceCompound2(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("கௌ","nfs");
    	
    	replacedString = replacedString.replace("கோ","Nfh");
    	
    	replacedString = replacedString.replace("கொ","nfh");
    	
    	replacedString = replacedString.replace("கா","fh");
    	
    	replacedString = replacedString.replace("கி","fp");
    	
    	replacedString = replacedString.replace("கீ","fP");
    	
    	replacedString = replacedString.replace("கு","F");
    	
    	replacedString = replacedString.replace("கூ","$");
    	
    	replacedString = replacedString.replace("கெ","nf");
    	
    	replacedString = replacedString.replace("கே","Nf");
    	
    	replacedString = replacedString.replace("கை","if");
    	
    	replacedString = replacedString.replace("க","f");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * The glyph for ஹ is "`". "ஹா" becomes "`h", and "ஹு" becomes "`{", the glyph followed by the
     * brace like the other Grantha letters.
     */
    public static String replaceCompound20(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஹௌ","n`s");
    	
    	replacedString = replacedString.replace("ஹோ","N`h");
    	
    	replacedString = replacedString.replace("ஹொ","n`h");
    	
    	replacedString = replacedString.replace("ஹா","`h");
    	
    	replacedString = replacedString.replace("ஹி","`p");
    	
    	replacedString = replacedString.replace("ஹீ","`P");
    	
    	replacedString = replacedString.replace("ஹு","`{");
    	
    	replacedString = replacedString.replace("ஹூ","`_");
    	
    	replacedString = replacedString.replace("ஹெ","n`");
    	
    	replacedString = replacedString.replace("ஹே","N`");
    	
    	replacedString = replacedString.replace("ஹை","i`");
    	
    	// This runs last so that the eleven pairs above are matched while ஹ still sits next to its
    	// sign.
    	replacedString = replacedString.replace("ஹ","`");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ஷ forms. The Java literal "\\" is one backslash, so "ஷா" yields two characters, a
     * backslash and h.
     */
    public static String replaceCompound21(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஷௌ","n\\s");
    	
    	replacedString = replacedString.replace("ஷோ","N\\h");
    	
    	replacedString = replacedString.replace("ஷொ","n\\h");
    	
    	replacedString = replacedString.replace("ஷா","\\h");
    	
    	replacedString = replacedString.replace("ஷி","\\p");
    	
    	replacedString = replacedString.replace("ஷீ","\\P");
    	
    	replacedString = replacedString.replace("ஷு","\\{");
    	
    	replacedString = replacedString.replace("ஷூ","\\_");
    	
    	replacedString = replacedString.replace("ஷெ","n\\");
    	
    	replacedString = replacedString.replace("ஷே","N\\");
    	
    	replacedString = replacedString.replace("ஷை","i\\");
    	
    	replacedString = replacedString.replace("ஷ","\\");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ஸ forms using the glyph ]. Within unicode2Tamil, ஸ்ரீ and ஸ் are replaced before
     * this runs, so only the vowel-sign forms and bare ஸ reach it there.
     */
    public static String replaceCompound22(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஸௌ","n]s");
    	
    	replacedString = replacedString.replace("ஸோ","N]h");
    	
    	replacedString = replacedString.replace("ஸொ","n]h");
    	
    	replacedString = replacedString.replace("ஸா","]h");
    	
    	replacedString = replacedString.replace("ஸி","]p");
    	
    	replacedString = replacedString.replace("ஸீ","]P");
    	
    	replacedString = replacedString.replace("ஸு","]{");
    	
    	replacedString = replacedString.replace("ஸூ","]_");
    	
    	replacedString = replacedString.replace("ஸெ","n]");
    	
    	replacedString = replacedString.replace("ஸே","N]");
    	
    	replacedString = replacedString.replace("ஸை","i]");
    	
    	replacedString = replacedString.replace("ஸ","]");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ங forms. ஙு and ஙூ both become *, so the output does not distinguish the two.
     */
    public static String replaceCompound3(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஙௌ","nqs");
    	
    	replacedString = replacedString.replace("ஙோ","Nqh");
    	
    	replacedString = replacedString.replace("ஙொ","nqh");
    	
    	replacedString = replacedString.replace("ஙா","qh");
    	
    	replacedString = replacedString.replace("ஙி","qp");
    	
    	replacedString = replacedString.replace("ஙீ","qP");
    	
    	replacedString = replacedString.replace("ஙு","*");    	
    	
    	replacedString = replacedString.replace("ஙூ","*");
    	
    	replacedString = replacedString.replace("ஙெ","nq");
    	
    	replacedString = replacedString.replace("ஙே","Nq");
    	
    	replacedString = replacedString.replace("ஙை","iq");
    	
    	replacedString = replacedString.replace("ங","q");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ச forms. சு is R and சூ is R+, and "செ" becomes "nr", with the prefix n placed
     * before r.
     */
    public static String replaceCompound4(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("சௌ","nrs");
    	
    	replacedString = replacedString.replace("சோ","Nrh");
    	
    	replacedString = replacedString.replace("சொ","nrh");
    	
    	replacedString = replacedString.replace("சா","rh");
    	
    	replacedString = replacedString.replace("சி","rp");
    	
    	replacedString = replacedString.replace("சீ","rP");
    	
    	replacedString = replacedString.replace("சு","R");
    	
    	replacedString = replacedString.replace("சூ","R+");
    	
    	replacedString = replacedString.replace("செ","nr");
    	
    	replacedString = replacedString.replace("சே","Nr");
    	
    	replacedString = replacedString.replace("சை","ir");
    	
    	replacedString = replacedString.replace("ச","r");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ஞ forms using the glyph Q. As with ங, its ு and ூ forms share the output *.
     */
    public static String replaceCompound5(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ஞௌ","nQs");
    	
    	replacedString = replacedString.replace("ஞோ","NQh");
    	
    	replacedString = replacedString.replace("ஞொ","nQh");
    	
    	replacedString = replacedString.replace("ஞா","Qh");
    	
    	replacedString = replacedString.replace("ஞி","Qp");
    	
    	replacedString = replacedString.replace("ஞீ","QP");
    	
    	replacedString = replacedString.replace("ஞு","*");    	
    	
    	replacedString = replacedString.replace("ஞூ","*");
    	
    	replacedString = replacedString.replace("ஞெ","nQ");
    	
    	replacedString = replacedString.replace("ஞே","NQ");
    	
    	replacedString = replacedString.replace("ஞை","iQ");
    	
    	replacedString = replacedString.replace("ஞ","Q");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ட forms. டி and டீ become the single glyphs b and B, rather than the glyph plus p
     * or P used for the other consonants. டு and டூ become L and ^.
     */
    public static String replaceCompound6(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("டௌ","nls");
    	
    	replacedString = replacedString.replace("டோ","Nlh");
    	
    	replacedString = replacedString.replace("டொ","nlh");
    	
    	replacedString = replacedString.replace("டா","lh");
    	
    	replacedString = replacedString.replace("டி","b");
    	
    	replacedString = replacedString.replace("டீ","B");
    	
    	replacedString = replacedString.replace("டு","L");
    	
    	replacedString = replacedString.replace("டூ","^");
    	
    	replacedString = replacedString.replace("டெ","nl");
    	
    	replacedString = replacedString.replace("டே","Nl");
    	
    	replacedString = replacedString.replace("டை","il");
    	
    	replacedString = replacedString.replace("ட","l");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ண forms, where ணு is Z and ணூ is Z}. A string with no ண passes through unchanged,
     * because each replace returns the text as it was when nothing matches.
     */
    public static String replaceCompound7(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("ணௌ","nzs");
    	
    	replacedString = replacedString.replace("ணோ","Nzh");
    	
    	replacedString = replacedString.replace("ணொ","nzh");
    	
    	replacedString = replacedString.replace("ணா","zh");
    	
    	replacedString = replacedString.replace("ணி","zp");
    	
    	replacedString = replacedString.replace("ணீ","zP");
    	
    	replacedString = replacedString.replace("ணு","Z");
    	
    	replacedString = replacedString.replace("ணூ","Z}");
    	
    	replacedString = replacedString.replace("ணெ","nz");
    	
    	replacedString = replacedString.replace("ணே","Nz");
    	
    	replacedString = replacedString.replace("ணை","iz");
    	
    	replacedString = replacedString.replace("ண","z");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts த forms. "தீ" becomes "jP", which is the consonant glyph j followed by the P used
     * for ீ throughout.
     */
    public static String replaceCompound8(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("தௌ","njs");
    	
    	replacedString = replacedString.replace("தோ","Njh");
    	
    	replacedString = replacedString.replace("தொ","njh");
    	
    	replacedString = replacedString.replace("தா","jh");
    	
    	replacedString = replacedString.replace("தி","jp");
    	
    	replacedString = replacedString.replace("தீ","jP");
    	
    	replacedString = replacedString.replace("து","J");
    	
    	replacedString = replacedString.replace("தூ","J}");
    	
    	replacedString = replacedString.replace("தெ","nj");
    	
    	replacedString = replacedString.replace("தே","Nj");
    	
    	replacedString = replacedString.replace("தை","ij");
    	
    	replacedString = replacedString.replace("த","j");
    	
    	return 	replacedString;
    	
    }
    
    /**
     * Converts ந forms using the glyph e, so "நை" gives "ie" and "நூ" gives "E}".
     */
    public static String replaceCompound9(String input) {
        
    	String replacedString = input;
    	
    	replacedString = replacedString.replace("நௌ","nes");
    	
    	replacedString = replacedString.replace("நோ","Neh");
    	
    	replacedString = replacedString.replace("நொ","neh");
    	
    	replacedString = replacedString.replace("நா","eh");
    	
    	replacedString = replacedString.replace("நி","ep");
    	
    	replacedString = replacedString.replace("நீ","eP");
    	
    	replacedString = replacedString.replace("நு","E");
    	
    	replacedString = replacedString.replace("நூ","E}");
    	
    	replacedString = replacedString.replace("நெ","ne");
    	
    	replacedString = replacedString.replace("நே","Ne");
    	
    	replacedString = replacedString.replace("நை","ie");
    	
    	replacedString = replacedString.replace("ந","e");
    	
    	return 	replacedString;
    	
    }
    
    
    /**
     * Returns the fully qualified class name. TsciiUtility overrides this method to return its own
     * name.
     */
    public String toString() {
        
    	StringBuilder buffer = new StringBuilder(TsciiCompoundUtility.TO_STRING_BUFF_SIZE);
        
    	buffer.append(TsciiCompoundUtility.class.getName());
        
    	return buffer.toString();
        
    }    
}

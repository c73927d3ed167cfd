/*
 * Holds the base addresses of the lexicon, parser and data services, each overridable by a system
 * property. It also holds URL templates and the delimiter strings used to cut fields out of the
 * lexicon's JSON-like replies. nodeSearch and lookUp hold the placeholder text that appears in the
 * matching template, so it can be substituted.
 */
package core.ckip.parser;

//http://ehownet.iis.sinica.edu.tw/nodeSearch.php?queryStr=%E8%A1%80&cb_word=on&cb_taxonomy=on&cb_category=on
public class CKIPInfo {

	/**
	 * Read once when the class loads; the templates below are built from these values then, so
	 * setting a property later changes neither.
	 */
	public static String ehownetUrl = System.getProperty("ehownet.url", "http://ehownet.iis.sinica.edu.tw/");
	public static String parserUrl = System.getProperty("ckip.parser.url", "http://parser.iis.sinica.edu.tw/");
	public static String dataUrl = System.getProperty("ckip.data.url", "http://140.109.19.112/data/");

	/**
	 * Depends on ehownetUrl being initialised first, which holds because static fields initialise
	 * in declaration order.
	 */
	public static String nodeSearchUrl=
			ehownetUrl + "nodeSearch.php?queryStr=keyword&cb_word=on&cb_taxonomy=on&cb_category=on";
	public static String nodeSearch="keyword";
	
	//http://ehownet.iis.sinica.edu.tw/loadEHowNet.php?id=wordid
	public static String lookUpUrl=
			ehownetUrl + "loadEHowNet.php?id=wordid";
	public static String lookUp="wordid";
	
	
	
	public static String loadInternalNodes=ehownetUrl + "loadInternalNodes.php";
	
	
	
	
	/**
	 * Mark where the word array starts and ends in a node-search reply.
	 */
	public static  String beginIndex=",\"word\":[";
	public static String endIndex="],\"taxonomy\":";
	/**
	 * Opening and closing quote around the len value of a word entry.
	 */
	public static String wordLen1="\"len\":\"";
	public static String wordLen2="\"";
	
	public static String wordIdEnd="\",\"nodeType\":";
	public static String wordId="\"wordID\":\"";
}

package utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts Chinese characters in a text and word tokens in a CKIP tree.
 */
public class Counter {

	public static int getChineseCharacterCounts(String text) {
		return count(Pattern.compile("[\u4e00-\u9fa5]"), text);
	}

	/**
	 * Counts the leaves (role:POS:word) of a CKIP tree string: the parts that a '|'
	 * or ')' closes, not the phrases that a '(' opens.
	 */
	public static int getChineseTokenCounts(String parsing) {
		return count(Pattern.compile("[^()|]+(?=[|)])"), parsing);
	}

	private static int count(Pattern pattern, String text) {
		int counts = 0;
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			counts++;
		}
		return counts;
	}
}

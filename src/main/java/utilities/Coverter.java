package utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts the numbers and terms that the intent patterns match into one canonical form.
 */
public class Coverter {

	private static final String DIGITS = "零一二三四五六七八九";

	private static final Map<String, String> TERMS = new HashMap<String, String>();

	static {
		String[][] synonyms = { { "筆電", "NB", "Notebook" }, { "桌機", "DeskTop" }, { "平板", "Pad", "平板電腦" },
				{ "Windows7", "Win7" }, { "Windows8", "Win8" }, { "WindowsXP", "XP" }, { "Android", "安卓" },
				{ "便宜", "價格低一點", "不要太貴" }, { "小一點", "不要太大" }, { "大一點", "硬碟大一點", "容量大一點", "RAM大一點" },
				{ "輕一點", "重量輕" }, { "重一點", "不要太輕" } };
		for (String[] synonym : synonyms) {
			for (int i = 1; i < synonym.length; i++) {
				TERMS.put(synonym[i], synonym[0]);
			}
		}
	}

	/**
	 * The number in a matched fragment as decimal digits: Arabic digits, Chinese
	 * numerals and K (thousand, but not in Kg) are read; other characters are ignored.
	 */
	public static String numberNormalization(String text) {
		long total = 0, section = 0, current = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			char next = i + 1 < text.length() ? text.charAt(i + 1) : ' ';
			if (c >= '0' && c <= '9') {
				current = current * 10 + (c - '0');
			} else if (DIGITS.indexOf(c) >= 0) {
				current = DIGITS.indexOf(c);
			} else if (c == '兩') {
				current = 2;
			} else if (c == '十' || c == '百' || c == '千') {
				section += (current == 0 ? 1 : current) * (c == '十' ? 10 : c == '百' ? 100 : 1000);
				current = 0;
			} else if (c == '萬') {
				total += (section + current) * 10000;
				section = 0;
				current = 0;
			} else if ((c == 'K' || c == 'k') && next != 'g' && next != 'G') {
				section += current * 1000;
				current = 0;
			}
		}
		return String.valueOf(total + section + current);
	}

	/**
	 * The canonical form of a matched term; an unknown term comes back unchanged.
	 */
	public static String termNormalization(String term) {
		return TERMS.getOrDefault(term, term);
	}
}

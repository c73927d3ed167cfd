/*
 * Looks a word up in E-HowNet over HTTP. A node search returns text whose part between two markers
 * lists the matching entries. Each entry's id, length and word text are cut out by string search,
 * and a second request per id fetches its definition; results keep the entries' order.
 */
package utilities;

import core.ckip.parser.CKIPInfo;
import core.ehownet.datastructure.eHowNet;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Looks words up in E-HowNet.
 */
public class Extractor {

	// the word's text, of the length that its "len" gives
	private static final String wordText = "\"word\":\"";

	public List<eHowNet> queryEHowNet(String word) throws IOException {
		List<eHowNet> result = new ArrayList<eHowNet>();
		String answer = get(CKIPInfo.nodeSearchUrl.replace(CKIPInfo.nodeSearch, URLEncoder.encode(word, "UTF-8")));
		String words = answer.substring(answer.indexOf(CKIPInfo.beginIndex) + CKIPInfo.beginIndex.length(),
				answer.indexOf(CKIPInfo.endIndex));

		int from = words.indexOf(CKIPInfo.wordId);
		// Every search in one pass starts at idBegin, so the id, length and text all come from the
		// current entry, and the next search moves past it.
		while (from >= 0) {
			int idBegin = from + CKIPInfo.wordId.length();
			String id = words.substring(idBegin, words.indexOf(CKIPInfo.wordIdEnd, idBegin));
			int lenBegin = words.indexOf(CKIPInfo.wordLen1, idBegin) + CKIPInfo.wordLen1.length();
			int len = Integer.parseInt(words.substring(lenBegin, words.indexOf(CKIPInfo.wordLen2, lenBegin)));
			int textBegin = words.indexOf(wordText, idBegin) + wordText.length();
			String definition = get(CKIPInfo.lookUpUrl.replace(CKIPInfo.lookUp, id)).trim();
			// The word is cut by its length, not by a closing quote: len 2 takes exactly two
			// characters after the word marker.
			result.add(new eHowNet(words.substring(textBegin, textBegin + len), id, definition));
			from = words.indexOf(CKIPInfo.wordId, idBegin);
		}
		return result;
	}

	private String get(String url) throws IOException {
		// A new client is made for every request, and the finally shuts its connection manager
		// down even when execute or reading throws.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			return EntityUtils.toString(client.execute(new HttpGet(url)).getEntity(), "UTF-8");
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}

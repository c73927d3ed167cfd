/*
 * Tests Extractor.queryEHowNet against one local handler that plays both E-HowNet services: a word
 * search that finds only 電腦, and a definition lookup that answers every id the same way.
 */
package utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import core.ckip.parser.CKIPInfo;
import core.ehownet.datastructure.eHowNet;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;

public class ExtractorTest {

	@Test
	public void wordsFoundGetTheirDefinitionsAndNoneGivesAnEmptyList() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			// The lookup path always returns the same definition. The search answers with one word
			// only when the decoded query holds queryStr=電腦 followed by another field. Otherwise
			// it returns an empty word list.
			String body = exchange.getRequestURI().getPath().equals("/loadEHowNet.php") ? "{computer|電腦}\n"
					: query.contains("queryStr=電腦&")
							? "{\"query\":\"電腦\",\"word\":[{\"wordID\":\"17\",\"nodeType\":\"word\",\"len\":\"2\",\"word\":\"電腦\"}],\"taxonomy\":[]}"
							: "{\"query\":\"x\",\"word\":[],\"taxonomy\":[]}";
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		try {
			String base = "http://localhost:" + server.getAddress().getPort() + "/";
			// The URLs carry the placeholders keyword and wordid. The handler's check on
			// queryStr=電腦 means the searched word takes the place of keyword.
			CKIPInfo.nodeSearchUrl = base + "nodeSearch.php?queryStr=keyword&cb_word=on";
			CKIPInfo.lookUpUrl = base + "loadEHowNet.php?id=wordid";

			List<eHowNet> found = new Extractor().queryEHowNet("電腦");
			assertEquals(1, found.size());
			assertEquals("電腦", found.get(0).getWord());
			assertEquals("17", found.get(0).getWordId());
			assertEquals("{computer|電腦}", found.get(0).getDefinition());

			// A word with no search hit gives an empty list, not null.
			assertTrue(new Extractor().queryEHowNet("貓").isEmpty());
		} finally {
			server.stop(0);
		}
	}
}

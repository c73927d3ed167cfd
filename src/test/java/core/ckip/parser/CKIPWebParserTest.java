/*
 * Tests CKIPWebParser against a local HttpServer that plays the web parser: a start page with a
 * hidden id, a POST target, and one tree page per id.
 */
package core.ckip.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;

public class CKIPWebParserTest {

	/**
	 * Encodes the body in Big5 and sends its byte length as the Content-Length header.
	 */
	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("Big5");
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=Big5");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	@Test
	public void idIsReadAndEachClauseGivesOneTree() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String base = "http://localhost:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> answer(exchange, "<form><input type=\"hidden\" name=\"id\" value=\"42\"></form>"));
		server.createContext("/webparser.exe", exchange -> {
			exchange.getRequestBody().readAllBytes();
			// The link points at data/7.htm, but the parser still fetches the page for its own id
			// 42, which shows that the id comes from the start page.
			answer(exchange, "<a href=\"" + base + "data/7.htm\">result</a>");
		});
		// The HttpServer picks the longest matching context, so this page wins over the "/data/"
		// catch-all. Each "語意" anchor starts one clause.
		server.createContext("/data/42_tree_top.htm", exchange -> answer(exchange,
				"<a>語意</a> #1:1.[0] S(agent:Nhaa:我|Head:VE2:想)#，<br><a>語意</a> #2:1.[0] S(theme:Nab:筆電)#。"));
		server.createContext("/data/", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		try {
			CKIPInfo.parserUrl = base;
			CKIPInfo.dataUrl = base + "data/";
			CKIPWebParser parser = new CKIPWebParser();
			parser.getId();
			assertEquals("42", parser.id);
			assertEquals(Arrays.asList("S(agent:Nhaa:我|Head:VE2:想)", "S(theme:Nab:筆電)"),
					parser.submit("我想，筆電。", "1", false, false));
			// No page exists for id 43. The request falls through to the 404 context, and the
			// parser turns that status line into its exception message.
			parser.id = "43";
			assertEquals("Connection Error:HTTP/1.1 404 Not Found",
					assertThrows(Exception.class, () -> parser.submit("我想。", "1", false, false)).getMessage());
		} finally {
			server.stop(0);
		}
	}
}

/*
 * Stand-in for the remote services of the CKIP parser and E-HowNet, which cannot be reached from here.
 * It is not the CKIP parser: it cuts the text into clauses at punctuation, segments each clause by the
 * longest match over words.txt and builds a flat tree S(role:TAG:word|...), the first verb its Head.
 * E-HowNet is replaced by the small list in ehownet.txt.
 *
 * Run from the project's folder: java stubs/CKIPStub.java
 * (Chinese text in this file is written as Unicode escapes, so that it compiles in any locale.)
 * - socket service of the CKIP parser on port 1501 (-Dckip.port), requests and answers in Big5;
 * - HTTP on port 8080 (-Dstub.http.port): the web parser (GET /, POST /webparser.exe,
 *   GET /data/<id>_tree_top.htm) and E-HowNet (GET /nodeSearch.php, GET /loadEHowNet.php).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CKIPStub {

	static final Charset BIG5 = Charset.forName("Big5");
	static final Map<String, String> tags = new HashMap<>();
	static int longest = 1;
	static final List<String[]> ehownet = new ArrayList<>();
	static final Map<String, List<String[]>> trees = new ConcurrentHashMap<>();
	static final AtomicInteger ids = new AtomicInteger(1000);

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Path.of("stubs", "words.txt"), StandardCharsets.UTF_8)) {
			String[] entry = line.trim().split("\\s+");
			if (entry.length == 2) {
				tags.put(entry[0], entry[1]);
				longest = Math.max(longest, entry[0].length());
			}
		}
		for (String line : Files.readAllLines(Path.of("stubs", "ehownet.txt"), StandardCharsets.UTF_8)) {
			String[] entry = line.split("\t");
			if (entry.length == 3) {
				ehownet.add(entry);
			}
		}
		InetAddress loopback = InetAddress.getLoopbackAddress();
		int socketPort = Integer.getInteger("ckip.port", 1501);
		int httpPort = Integer.getInteger("stub.http.port", 8080);

		HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
		http.createContext("/", CKIPStub::page);
		http.start();

		ServerSocket server = new ServerSocket(socketPort, 50, loopback);
		System.out.println("CKIP stand-in: socket service on port " + socketPort + ", HTTP on port " + httpPort);
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	/** Clauses of a text, each {tree, punctuation}. */
	static List<String[]> parse(String text) {
		List<String[]> clauses = new ArrayList<>();
		Matcher m = Pattern.compile("([^\uff0c\u3002\uff01\uff1f\uff1b,.!?;]+)([\uff0c\u3002\uff01\uff1f\uff1b,.!?;]?)").matcher(text);
		while (m.find()) {
			String clause = m.group(1).replaceAll("[\\s()|:]", "");
			if (!clause.isEmpty()) {
				clauses.add(new String[] { tree(clause), m.group(2) });
			}
		}
		return clauses;
	}

	/** Longest-match segmentation and a flat tree: agents before the first verb, later verbs goals, the rest themes. */
	static String tree(String clause) {
		List<String[]> tokens = new ArrayList<>();
		int i = 0;
		while (i < clause.length()) {
			int len = Math.min(longest, clause.length() - i);
			while (len > 1 && !tags.containsKey(clause.substring(i, i + len))) {
				len--;
			}
			String word = clause.substring(i, i + len);
			// Any segment not in words.txt, down to a single character, is tagged Na. The real
			// CKIP parser assigns tags to unknown words with its own model.
			tokens.add(new String[] { word, tags.getOrDefault(word, "Na") });
			i += len;
		}
		int head = -1;
		for (int k = 0; k < tokens.size() && head < 0; k++) {
			if (tokens.get(k)[1].startsWith("V")) {
				head = k;
			}
		}
		List<String> leaves = new ArrayList<>();
		for (int k = 0; k < tokens.size(); k++) {
			String tag = tokens.get(k)[1];
			String role = head < 0 ? "theme" : k < head ? "agent" : k == head ? "Head" : tag.startsWith("V") ? "goal" : "theme";
			leaves.add(role + ":" + tag + ":" + tokens.get(k)[0]);
		}
		return "S(" + String.join("|", leaves) + ")";
	}

	/** Socket service: one request, one answer. */
	static void serve(Socket socket) {
		try (socket) {
			Reader reader = new InputStreamReader(socket.getInputStream(), BIG5);
			StringBuilder request = new StringBuilder();
			int c;
			while (request.indexOf("</wordsegmentation>") < 0 && (c = reader.read()) != -1) {
				request.append((char) c);
			}
			// Only the text element is read. The user and password in the request are ignored,
			// whereas the real CKIP socket service checks them and answers a failed login with a
			// non-zero status.
			Matcher m = Pattern.compile("<text>(.*?)</text>", Pattern.DOTALL).matcher(request);
			String text = m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
					.replace("&apos;", "'").replace("&amp;", "&") : "";
			StringBuilder answer = new StringBuilder("<?xml version=\"1.0\" encoding=\"Big5\"?>\n<wordsegmentation version=\"0.1\">");
			List<String[]> clauses = parse(text);
			if (clauses.isEmpty()) {
				answer.append("<processstatus code=\"1\">Empty text</processstatus>");
			} else {
				answer.append("<processstatus code=\"0\">Success</processstatus><result>");
				for (int k = 0; k < clauses.size(); k++) {
					answer.append("<sentence>#").append(k + 1).append(":1.[0] ").append(clauses.get(k)[0]).append("#")
							.append(clauses.get(k)[1]).append("</sentence>");
				}
				answer.append("</result>");
			}
			answer.append("</wordsegmentation>");
			Writer writer = new OutputStreamWriter(socket.getOutputStream(), BIG5);
			writer.write(answer.toString());
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** HTTP: the web parser's pages and E-HowNet's answers. */
	static void page(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
		String body = null;
		Charset charset = StandardCharsets.UTF_8;
		String type = "text/html";
		if (path.equals("/")) {
			body = "<html><body><form method=\"post\" action=\"webparser.exe\"><textarea name=\"myTag\"></textarea>"
					+ "<input type=\"hidden\" name=\"id\" value=\"" + ids.incrementAndGet() + "\"></form></body></html>";
		} else if (path.equals("/webparser.exe") && exchange.getRequestMethod().equals("POST")) {
			Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), BIG5);
			String id = fields.getOrDefault("id", "");
			trees.put(id, parse(fields.getOrDefault("myTag", "")));
			charset = BIG5;
			body = "<html><body><a href=\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/data/" + id
					+ ".htm\">result</a></body></html>";
		} else if (path.startsWith("/data/") && path.endsWith("_tree_top.htm")) {
			List<String[]> clauses = trees.get(path.substring("/data/".length(), path.length() - "_tree_top.htm".length()));
			if (clauses != null) {
				StringBuilder html = new StringBuilder("<html><body>");
				for (int k = 0; k < clauses.size(); k++) {
					html.append("<a href=\"#\">\u8a9e\u610f</a> #").append(k + 1).append(":1.[0] ").append(clauses.get(k)[0])
							.append("#").append(clauses.get(k)[1]).append("<br>\n");
				}
				body = html.append("</body></html>").toString();
				charset = BIG5;
			}
		} else if (path.equals("/nodeSearch.php")) {
			String word = query.getOrDefault("queryStr", "");
			List<String> entries = new ArrayList<>();
			for (String[] entry : ehownet) {
				if (entry[1].contains(word)) {
					entries.add("{\"wordID\":\"" + entry[0] + "\",\"nodeType\":\"word\",\"len\":\"" + entry[1].length()
							+ "\",\"word\":\"" + entry[1] + "\"}");
				}
			}
			type = "application/json";
			body = "{\"query\":\"" + word + "\",\"word\":[" + String.join(",", entries) + "],\"taxonomy\":[],\"category\":[]}";
		} else if (path.equals("/loadEHowNet.php")) {
			for (String[] entry : ehownet) {
				if (entry[0].equals(query.get("id"))) {
					type = "text/plain";
					body = entry[2];
				}
			}
		}
		byte[] bytes = (body == null ? "Not Found" : body).getBytes(charset);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=" + charset.name());
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static Map<String, String> form(String encoded, Charset charset) {
		Map<String, String> fields = new HashMap<>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(decode(kv[0], charset), kv.length == 2 ? decode(kv[1], charset) : "");
			}
		}
		return fields;
	}

	/** Percent-decoding over bytes: a Big5 character's second byte may stand unescaped. */
	static String decode(String s, Charset charset) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 3 <= s.length()) {
				bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				bytes.write(c == '+' ? ' ' : c);
			}
		}
		return new String(bytes.toByteArray(), charset);
	}
}

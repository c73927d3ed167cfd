/*
 * Tests Sentence against a one-shot fake of the CKIP socket service, and tests its console entry
 * point on empty input.
 */
package core.ckip.datastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import core.ckip.parser.ClientInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SentenceTest {

	@Test
	public void sentenceIsParsedThroughTheSocketServiceOneTreePerClause() throws Exception {
		StringBuilder request = new StringBuilder();
		// Listens on the loopback address at a port the system picks. The backlog is 1 because
		// only one client connects.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread service = new Thread(() -> {
				try (Socket socket = server.accept()) {
					Reader reader = new InputStreamReader(socket.getInputStream(), "Big5");
					int c;
					// Reads Big5 characters until the closing tag arrives. The loop does not wait
					// for end of stream, because the client keeps the socket open for the answer.
					while (request.indexOf("</wordsegmentation>") < 0 && (c = reader.read()) != -1) {
						request.append((char) c);
					}
					Writer writer = new OutputStreamWriter(socket.getOutputStream(), "Big5");
					// Sends two sentences, one per clause, each with a flat tree wrapped in
					// "#n:1.[0] ...#" and followed by its punctuation.
					writer.write("<?xml version=\"1.0\" encoding=\"Big5\"?><wordsegmentation version=\"0.1\">"
							+ "<processstatus code=\"0\">Success</processstatus><result>"
							+ "<sentence>#1:1.[0] S(agent:Nhaa:我|Head:VE2:想|goal:VC2:買|theme:Nab:筆電)#，</sentence>"
							+ "<sentence>#2:1.[0] S(agent:Nhaa:你|Head:VK1:喜歡|theme:Nab:電影)#。</sentence>"
							+ "</result></wordsegmentation>");
					writer.flush();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			service.start();
			// The static ClientInfo fields are changed before the Sentence is built, because the
			// constructor opens the connection.
			ClientInfo.host = "localhost";
			ClientInfo.port = server.getLocalPort();

			Sentence sentence = new Sentence("我想買筆電，你喜歡電影。", 0);
			// The join makes sure the service thread has finished filling request before the
			// assertions read it.
			service.join();

			assertTrue(request.toString(), request.toString().contains("<text>我想買筆電，你喜歡電影。</text>"));
			assertEquals(2, sentence.getCkipSentences().size());
			SPO spo = sentence.getCkipSentences().get(0).getSPO();
			assertEquals("我", spo.getSubject().getText());
			// In a tree from this service, the goal verb 買 joins the main verb, so the predicate
			// is 想買.
			assertEquals("想買", spo.getPredicate());
			assertEquals("筆電", spo.getObject().getText());
			assertEquals("你喜歡電影", sentence.getCkipSentences().get(1).getSentence());
		}
	}

	@Test
	public void consoleEndsAtTheEndOfItsInput() throws Exception {
		InputStream in = System.in;
		try {
			System.setIn(new ByteArrayInputStream(new byte[0]));
			// With no input, main has to return rather than block. The test passes when it ends
			// without an exception.
			Sentence.main(new String[0]);
		} finally {
			System.setIn(in);
		}
	}
}

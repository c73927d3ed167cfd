/*
 * Sends one sentence to the parser service and returns the answer as a dom4j Document. Each call
 * opens its own socket, so the shared instance holds no connection state. The request XML is
 * written in Big5, and the answer is read only until its closing tag has arrived.
 */
package core.ckip.parser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.Socket;

import org.dom4j.Document;
import org.dom4j.DocumentException;

import utilities.XMLParser;

/**
 * Client of the CKIP parser's socket service: sends the request in Big5 and
 * reads the answer up to its closing tag.
 */
public class SocketClient {

	private static final String END = "</wordsegmentation>";

	private static SocketClient instance;

	public static synchronized SocketClient getInstance() {
		if (instance == null) {
			instance = new SocketClient();
		}
		return instance;
	}

	public Document CKIPParse(String sentence) throws IOException, DocumentException {
		try (Socket socket = new Socket(ClientInfo.host, ClientInfo.port)) {
			Writer writer = new OutputStreamWriter(socket.getOutputStream(), "Big5");
			writer.write(XMLParser.createDocument(sentence).asXML());
			writer.flush();

			Reader reader = new InputStreamReader(socket.getInputStream(), "Big5");
			StringBuilder answer = new StringBuilder();
			int c;
			while ((c = reader.read()) != -1) {
				answer.append((char) c);
				// The buffer is searched only when a '>' arrives, since a tag can only end on that
				// character; if the stream ends first, whatever was read is still parsed.
				if (c == '>' && answer.indexOf(END) >= 0) {
					break;
				}
			}
			return XMLParser.XMLtoDocument(answer.toString());
		}
	}
}

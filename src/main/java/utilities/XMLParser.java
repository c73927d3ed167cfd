/*
 * Builds XML requests for a word segmentation service and reads XML with dom4j. createDocument
 * wraps a sentence with credentials taken from ClientInfo. parse and XMLtoDocument load XML
 * through secureReader, and getResult slices raw sentence text out of a response string.
 * getContent returns sentence texts from an element only after checkStatus finds a Success status.
 */
package utilities;

import core.ckip.parser.ClientInfo;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XMLParser {

	// Reader that does not resolve external entities or DTDs
	private static SAXReader secureReader() throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// Surfaces a feature the parser does not support as DocumentException, the only
			// checked type the public readers declare.
			throw new DocumentException(e);
		}
		return reader;
	}

	public static Document parse(String url) throws DocumentException {
		SAXReader reader = secureReader();
		// Big5 matches the encoding that createDocument declares for the XML it builds.
		reader.setEncoding("Big5");
		Document document = reader.read(new File(url));
		return document;
	}

	public static Document createDocument(String sentence) {
		Document document = DocumentHelper.createDocument();

		document.setXMLEncoding("Big5");

		// The resulting shape is wordsegmentation version 0.1 holding option showcategory=1, then
		// authentication with username and password, then text carrying the sentence.
		Element root = document.addElement("wordsegmentation");

		root.addAttribute("version", "0.1");

		root.addElement("option").addAttribute("showcategory", "1");
		root.addElement("authentication").addAttribute("username", ClientInfo.user).addAttribute("password",
				ClientInfo.pass);
		root.addElement("text").addText(sentence);
		return document;
	}

	public static Document XMLtoDocument(String XML) throws DocumentException {
		// No encoding is set here because the input is already a Java string.
		return secureReader().read(new StringReader(XML));
	}

	public static String getResult(String CKIPResponse) throws DocumentException {
		// Both tags must be present, otherwise the whole response goes into the exception message.
		if (CKIPResponse.indexOf("<sentence>") < 0 || CKIPResponse.indexOf("</sentence>") < 0)
			throw new DocumentException("No sentence in the response: " + CKIPResponse);
		// Returns the raw text between the first opening tag and the first closing tag, with no
		// unescaping, so <sentence>ab</sentence> gives ab.
		return CKIPResponse.substring(CKIPResponse.indexOf("<sentence>") + "<sentence>".length(),
				CKIPResponse.indexOf("</sentence>"));
	}

	public static boolean checkStatus(Element element) {
		// Only direct children are checked. Any processstatus child reading Success, in any letter
		// case, makes the result true, and if none is found it stays false.
		boolean status = false;
		Iterator<Element> i = element.elementIterator();
		while (i.hasNext()) {
			Element e = i.next();
			if (e.getName().equalsIgnoreCase("processstatus")) {
				if (e.getText().equalsIgnoreCase("Success"))
					status = true;
			}
		}
		return status;
	}

	public static List<String> getContent(Element element) {
		List<String> results = new ArrayList<String>();
		if (checkStatus(element)) {
			Iterator<Element> i = element.elementIterator();
			while (i.hasNext()) {
				Element e = i.next();
				if (e.getName().equalsIgnoreCase("result")) {
					Iterator<Element> j = e.elementIterator();
					while (j.hasNext()) {
						Element child = j.next();
						if (child.getName().equalsIgnoreCase("sentence")) {
							// Drops markers of the form #digit:digit, any character, [digit] and
							// then cuts at the next #, so A#1:2.[3]B#C becomes AB. Text with no #
							// left makes substring throw StringIndexOutOfBoundsException.
							int endIndex = child.getText().replaceAll("\\#[0-9]:[0-9].\\[[0-9]\\]", "").indexOf("#");
							String result = child.getText().replaceAll("\\#[0-9]:[0-9].\\[[0-9]\\]", "").substring(0,
									endIndex);
							results.add(result.trim());
						}
					}
				}
			}
		} else {
			// On a failed status the list comes back empty.
			System.out.println("Parsing Failed.");
		}
		return results;
	}

	public static void main(String[] args) throws DocumentException, IOException {
		// Reads input/test.xml under the working directory and prints it back as XML.
		System.out.println(parse(new File(".").getCanonicalPath()+File.separator+"input"+File.separator+"test.xml").asXML());
	}

}

/*
 * Tests XMLParser on a Big5 answer file shipped in the input folder and on answer strings built in
 * the test.
 */
package utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.dom4j.DocumentException;

import org.junit.Test;

public class XMLParserTest {

	@Test
	public void shippedAnswerReadsAsBig5AndYieldsItsTree() throws Exception {
		// The tree comes from the sentence element after the "#1:1.[0] " prefix is dropped. The
		// trailing "#" and punctuation are dropped too.
		assertEquals(Arrays.asList("S(agent:NP(Head:Nhaa:我)|Head:VE2:想|goal:VP(Head:VC2:買|theme:NP(Head:Nab:筆電)))"),
				XMLParser.getContent(XMLParser.parse(new File("input", "test.xml").getPath()).getRootElement()));
	}

	@Test
	public void contentKeepsOneTreePerSentenceAndNothingOnFailure() throws Exception {
		String answer = "<wordsegmentation><processstatus code=\"0\">Success</processstatus><result>"
				+ "<sentence>#1:1.[0] S(Head:VE2:想)#，(COMMACATEGORY)</sentence>"
				+ "<sentence>#2:1.[0] S(theme:Nab:筆電)#</sentence></result></wordsegmentation>";
		// Each sentence element gives one tree. A comma category after the closing "#" is removed
		// as well.
		assertEquals(Arrays.asList("S(Head:VE2:想)", "S(theme:Nab:筆電)"),
				XMLParser.getContent(XMLParser.XMLtoDocument(answer).getRootElement()));

		String failed = "<wordsegmentation><processstatus code=\"1\">Authentication failed</processstatus></wordsegmentation>";
		// A non-zero process status gives an empty list.
		assertTrue(XMLParser.getContent(XMLParser.XMLtoDocument(failed).getRootElement()).isEmpty());

		// getResult returns the first sentence's raw text, prefix and punctuation included. With
		// no result element it throws a DocumentException.
		assertEquals("#1:1.[0] S(Head:VE2:想)#，(COMMACATEGORY)", XMLParser.getResult(answer));
		assertThrows(DocumentException.class, () -> XMLParser.getResult(failed));
	}
}

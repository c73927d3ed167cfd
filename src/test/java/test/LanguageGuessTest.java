/*
 * Runs test.Test's main with standard output captured as UTF-8, and expects the trimmed output to
 * be exactly "english sentence".
 */
package test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class LanguageGuessTest {

	@org.junit.Test
	public void sentenceWithMoreLettersThanHanziIsEnglish() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			test.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("english sentence", printed.toString("UTF-8").trim());
	}
}

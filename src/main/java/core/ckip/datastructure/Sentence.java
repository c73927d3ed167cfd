/*
 * Represents one input sentence and its CKIP parses, each wrapped as a CKIPSentence. Parses come
 * either from a caller-supplied string or from a parser chosen by option: the socket client or the
 * web parser. Either parser can return several parse strings, and each becomes a separate
 * CKIPSentence entry. The main method runs this in a console loop and prints each part's counts,
 * tokens, tree and SPO.
 */
package core.ckip.datastructure;

import core.ckip.parser.CKIPWebParser;
import core.ckip.parser.SocketClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

import utilities.Counter;
import utilities.XMLParser;

public class Sentence implements Serializable {

	private static final long serialVersionUID = 7526472295622776147L;

	String original_sentence;// 原句子
	
	String processed_sentence;//處理後的句子
	
	int charchaterCounts;// 文字數

	String StanfordTokens;// Stanford Token

	List<CKIPSentence> ckipSentences;

	public Sentence() {
	}

	public Sentence(String sentence, String parsing) throws DocumentException,IOException {
		this.original_sentence = sentence;
		// This constructor always yields exactly one CKIPSentence.
		ckipSentences = new ArrayList<CKIPSentence>();		
		CKIPSentence ckipSentence = new CKIPSentence(parsing);
		ckipSentences.add(ckipSentence);
	}
	
	public Sentence(String sentence, int option) throws Exception {
		this.original_sentence = sentence;
		List<String> parsing = null;
		ckipSentences = new ArrayList<>();

		// Option 0 parses through the socket client and reads the parse strings from the returned
		// document's root element, and option 1 uses the web parser; any other value leaves
		// parsing null, so the loop below throws NullPointerException.
		if (option == 0) {
			parsing = XMLParser.getContent(SocketClient.getInstance().CKIPParse(sentence).getRootElement());
		} else if (option == 1) {
			CKIPWebParser webparser = new CKIPWebParser();
			webparser.getId();
			parsing = webparser.submit(sentence, "1", false, false);
		}

		for (String s : parsing) {
			CKIPSentence ckipSentence = new CKIPSentence(s);
			ckipSentences.add(ckipSentence);
		}
	}
	
	public String getOriginal_sentence() {
		return original_sentence;
	}

	public void setOriginal_sentence(String original_sentence) {
		this.original_sentence = original_sentence;
	}
	
	public String getProcessed_sentence() {
		return processed_sentence;
	}

	public void setProcessed_sentence(String processed_sentence) {
		this.processed_sentence = processed_sentence;
	}

	public int getCharchaterCounts() {
		// The count is recomputed from the original sentence on each call, so a value given to
		// setCharchaterCounts is overwritten.
		this.charchaterCounts = Counter.getChineseCharacterCounts(this.original_sentence);
		return charchaterCounts;
	}

	public void setCharchaterCounts(int charchaterCounts) {
		this.charchaterCounts = charchaterCounts;
	}
	
	public void setStanfordTokens(String stanford_tokens) {
		this.StanfordTokens = stanford_tokens;
	}

	public List<CKIPSentence> getCkipSentences() {
		return ckipSentences;
	}

	public void setCkipSentences(List<CKIPSentence> ckipSentences) {
		this.ckipSentences = ckipSentences;
	}

	public String regexExtraction(String pattern) {
		return new String();
	}

	public static void main(String[] args) throws Exception {
		String query = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in, Charset.defaultCharset().name()));
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(System.out, Charset.defaultCharset().name()));

		while (true) {
			bw.write("請輸入你想剖析的句子,輸入完畢請按Enter：");
			// The writer buffers the prompt, so it is flushed to appear before readLine blocks.
			bw.flush();
			query = br.readLine();

			// End of input, or a lone q in either case, ends the loop.
			if (query == null || query.equalsIgnoreCase("q"))
				break;

			Sentence s = new Sentence(query, 0);
			System.out.println("#sentence:" + s.getOriginal_sentence());
			System.out.println("#CharchaterCounts:" + s.getCharchaterCounts());
			System.out.println("========================================");
			for (CKIPSentence ckip : s.ckipSentences) {
				System.out.println("####sentence:" + ckip.getSentence());
				System.out.println("####CharchaterCounts:" + ckip.getCharchaterCounts());
				System.out.println("####TokenCounts:" + ckip.getTokenCounts());
				System.out.println("####CKIPTokens:" + ckip.getCKIPTokens());
				System.out.println("####syntactic structure:" + ckip.getCkipTree().parsingStr);
				System.out.print("####wordmap:");
				// Called only to build and cache the phrase map; the result is not printed.
				ckip.getPhraseMap();
				// getSPO builds the SPO on the first call and returns the cached one on the next
				// two.
				System.out.println("####SPO:[S:" + ckip.getSPO().getSubject().getText() + ",P:" + ckip.getSPO().getPredicate() + ",O:"
						+ ckip.getSPO().getObject().getText() + "]");
				System.out.println("-------------------------------------");
				ckip.getCkipTree().DisplaySemantic();
			}

		}
	}
}

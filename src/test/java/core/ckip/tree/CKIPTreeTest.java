/*
 * Tests CKIPTree and the sentence types built on it: the SPO split, semantic printing, tokens,
 * phrases and counts, and the level-bounded searches.
 */
package core.ckip.tree;

import static org.junit.Assert.assertEquals;

import core.ckip.datastructure.CKIPSentence;
import core.ckip.datastructure.PhraseMap;
import core.ckip.datastructure.SPO;
import core.ckip.datastructure.Sentence;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CKIPTreeTest {

	/**
	 * A nested tree. S's children are at level 1: NP(我), 想 and VP. 我, 買 and the theme NP are at
	 * level 2. 筆電 is at level 3.
	 */
	private static final String TREE = "S(agent:NP(Head:Nhaa:我)|Head:VE2:想|goal:VP(Head:VC2:買|theme:NP(Head:Nab:筆電)))";

	@Test
	public void spoOfASentenceAndItsTree() throws Exception {
		// This Sentence constructor is given the tree, so it parses that tree directly.
		SPO spo = new Sentence("我想買筆電", TREE).getCkipSentences().get(0).getSPO();
		assertEquals("我", spo.getSubject().getText());
		assertEquals("想", spo.getPredicate());
		assertEquals("買筆電", spo.getObject().getText());
	}

	@Test
	public void treeWithoutMainVerbTakesItsThemeAsSubject() throws Exception {
		// The tree has no Head verb, so the theme becomes the subject and the predicate falls back
		// to 是.
		CKIPTree tree = new CKIPTree("S(theme:NP(Head:Nab:筆電)|evaluation:Dbb:也)");
		SPO spo = tree.getSPO();
		assertEquals("筆電", spo.getSubject().getText());
		assertEquals("是", spo.getPredicate());
	}

	/**
	 * Captures what DisplaySemantic prints as UTF-8 and maps the platform line separator to "\n".
	 * The "\r\n" inside the expected strings is part of the printed text itself.
	 */
	private static String semantic(String parsing) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			new CKIPTree(parsing).DisplaySemantic();
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8").replace(System.lineSeparator(), "\n");
	}

	@Test
	public void semanticListsEachTokenOnceBesideTheMainVerb() throws Exception {
		assertEquals("{想:\n\tagent={我},\r\n\tgoal={買},\r\n\ttheme={筆電}\n}\n",
				semantic("S(agent:Nhaa:我|Head:VE2:想|goal:VC2:買|theme:Nab:筆電)"));
		assertEquals("{\n\ttheme={筆電},\r\n\tevaluation={也}\n}\n", semantic("S(theme:Nab:筆電|evaluation:Dbb:也)"));
		// With two Head leaves there is no single main verb. The output has no verb key, and
		// neither 想 nor 買 is listed.
		assertEquals("{\n\tagent={我},\r\n\ttheme={筆電}\n}\n", semantic("S(agent:Nhaa:我|Head:VE2:想|Head:VC2:買|theme:Nab:筆電)"));
	}

	@Test
	public void tokensPhrasesAndCounts() throws Exception {
		CKIPSentence sentence = new CKIPSentence(TREE);
		List<String> tokens = new ArrayList<String>();
		for (Node node : sentence.getWordMap()) {
			tokens.add(node.token);
		}
		assertEquals("[我, 想, 買, 筆電]", tokens.toString());
		assertEquals("我想買筆電", sentence.getSentence());
		assertEquals(4, sentence.getTokenCounts());
		// There are 4 tokens but 5 characters, because 筆電 has two.
		assertEquals(5, sentence.getCharchaterCounts());

		PhraseMap phrases = sentence.getPhraseMap();
		// The two noun phrases are NP(我) and NP(筆電). The verb phrase's token joins its leaves into
		// 買筆電.
		assertEquals(2, phrases.nounPhrase.size());
		assertEquals("買筆電", phrases.verbPhrase.get(0).token);
		// ALL counts every Head down to level 3: 想 at level 1, 我 and 買 at level 2, and 筆電 at level
		// 3, which makes 4.
		assertEquals(4, sentence.getCkipTree().searchSemanticRole(CKIPTree.ActionType.ALL, "Head", 3).size());
		assertEquals("買", sentence.getCkipTree().searchVerb(CKIPTree.ActionType.ONLY, 2).get(0).token);
	}

	@Test
	public void onlyKeepsTheNodesOfTheGivenLevel() throws Exception {
		CKIPTree tree = new CKIPTree(TREE);
		List<String> heads = new ArrayList<String>();
		// ONLY keeps level 2 alone, so 想 (level 1) and 筆電 (level 3) drop out.
		for (Node node : tree.searchSemanticRole(CKIPTree.ActionType.ONLY, "Head", 2)) {
			heads.add(node.token);
		}
		assertEquals("[我, 買]", heads.toString());
		List<Node> nounPhrases = tree.searchPOS(CKIPTree.ActionType.ONLY, "NP", 2);
		assertEquals(1, nounPhrases.size());
		assertEquals("theme", nounPhrases.get(0).semantic_role);
	}
}

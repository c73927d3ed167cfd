/*
 * Tests Manipulator's helpers on a flat CKIP tree: splitting it around the main verb, grouping
 * words by POS, and listing tokens.
 */
package utilities;

import static org.junit.Assert.assertEquals;

import core.ckip.datastructure.SPO;

import org.junit.Test;

public class ManipulatorTest {

	private static final String TREE = "S(agent:Nhaa:我|Head:VE2:想|goal:VC2:買|theme:Nab:筆電)";

	@Test
	public void spoSplitsAroundTheMainVerbAndIsEmptyWithoutOne() {
		// The subject is what comes before the Head verb 想. The object joins the leaves after it,
		// 買 and 筆電.
		SPO spo = Manipulator.SPO(TREE);
		assertEquals("我", spo.getSubject().getText());
		assertEquals("想", spo.getPredicate());
		assertEquals("買筆電", spo.getObject().getText());

		// A tree without a Head verb gives an empty predicate.
		assertEquals("", Manipulator.SPO("S(theme:Nab:筆電)").getPredicate());
	}

	@Test
	public void wordMapAndTokens() throws Exception {
		assertEquals("[我]", Manipulator.WordMap(TREE).get("Nhaa").toString());
		// WordMap lists the words under each POS tag. CKIPTokens joins the words with single
		// spaces.
		assertEquals("我 想 買 筆電", Manipulator.CKIPTokens(TREE));
	}
}

/*
 * Wraps one CKIP parse string: the constructor builds a CKIPTree from it and stores the flattened
 * sentence text, and the getters derive counts, tokens and analyses from that tree. Word map,
 * phrase map and SPO are computed from the tree on first request and then cached in fields.
 * Simplifications, entities and relation are only held for callers to set and read. Character
 * count, token count and tokens are recomputed on every getter call, so their setters do not
 * change what the getters return.
 */
package core.ckip.datastructure;

import core.ckip.tree.CKIPTree;
import core.ckip.tree.Node;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.dom4j.DocumentException;

import utilities.Counter;
import utilities.Manipulator;

public class CKIPSentence implements Serializable {

	private static final long serialVersionUID = 3610628787260377018L;

	String sentence;// 原句子

	int charchaterCounts;// 文字數

	int tokenCounts;// 詞彙個數

	String CKIPTokens;

	CKIPTree ckipTree;// 句法樹

	List<Sentence> simplifications;

	List<Node> wordMap;

	PhraseMap phraseMap;

	SPO spo;

	List<Entity> entities;

	RelationData relation;

	public CKIPSentence(String parsing) throws DocumentException, IOException {
		this.ckipTree = new CKIPTree(parsing);
		// Takes the token string that Manipulator builds from the parse and deletes every run of
		// spaces, so the tokens are joined with no separators.
		this.sentence = Manipulator.CKIPTokens(parsing).replaceAll(" +", "");
	}

	public String getSentence() throws DocumentException {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public int getCharchaterCounts() {
		this.charchaterCounts = Counter.getChineseCharacterCounts(this.sentence);
		return charchaterCounts;
	}

	public void setCharchaterCounts(int charchaterCounts) {
		this.charchaterCounts = charchaterCounts;
	}

	public int getTokenCounts() throws DocumentException {
		tokenCounts = 0;
		tokenCounts = tokenCounts + Counter.getChineseTokenCounts(ckipTree.parsingStr);
		return tokenCounts;
	}

	public void setTokenCounts(int tokenCounts) {
		this.tokenCounts = tokenCounts;
	}

	public String getCKIPTokens() throws DocumentException {
		return Manipulator.CKIPTokens(ckipTree.parsingStr);
	}

	public void setCKIPTokens(String CKIPTokens) {
		this.CKIPTokens = CKIPTokens;
	}

	public CKIPTree getCkipTree() {
		return ckipTree;
	}

	public void setCkipTree(CKIPTree ckipTree) {
		this.ckipTree = ckipTree;
	}

	public List<Sentence> getSimplifications() {
		return simplifications;
	}

	public void setSimplifications(List<Sentence> simplifications) {
		this.simplifications = simplifications;
	}

	public List<Node> getWordMap() {
		// A null field means the list has not been computed yet; calling setWordMap(null) makes
		// the next call rebuild it from the tree.
		if (this.wordMap == null) {
			this.wordMap = this.ckipTree.getTokens();
		}
		return this.wordMap;
	}

	public void setWordMap(List<Node> wordMap) {
		this.wordMap = wordMap;
	}

	public PhraseMap getPhraseMap() {
		if (this.phraseMap == null) {
			this.phraseMap = this.ckipTree.getPhraseMap();
		}
		return this.phraseMap;
	}

	public void setPhraseMap(PhraseMap phraseMap) {
		this.phraseMap = phraseMap;
	}

	public SPO getSPO() {
		if (this.spo == null) {
			this.spo = this.ckipTree.getSPO();
		}
		return this.spo;
	}

	public void setSPO(SPO spo) {
		this.spo = spo;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public void setEntities(List<Entity> entities) {
		this.entities = entities;
	}

	public RelationData getRelation() {
		return relation;
	}

	public void setRelation(RelationData relation) {
		this.relation = relation;
	}

	/**
	 * Builds one instance from a sample parse string and discards it, so only the constructor
	 * runs.
	 */
	public static void main(String[] args) throws DocumentException, IOException {
		new CKIPSentence("S(theme:NP(Head:Nhaa:我們|quantifier:DM:這隊)|Head:V_2:有|range:NP(Head:Nb:奧力佛))");
	}
}

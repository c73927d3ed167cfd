/*
 * Holds one E-HowNet lookup result as Extractor builds it for each match; only the constructor
 * sets the private fields, so they never change afterwards.
 */
package core.ehownet.datastructure;

import java.io.Serializable;

/**
 * One E-HowNet entry: the word, its id and its definition.
 */
public class eHowNet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String word;

	private String wordId;

	private String definition;

	public eHowNet(String word, String wordId, String definition) {
		this.word = word;
		this.wordId = wordId;
		this.definition = definition;
	}

	public String getWord() {
		return word;
	}

	public String getWordId() {
		return wordId;
	}

	public String getDefinition() {
		return definition;
	}

	@Override
	public String toString() {
		return "eHowNet [word=" + word + ", wordId=" + wordId + ", definition=" + definition + "]";
	}
}

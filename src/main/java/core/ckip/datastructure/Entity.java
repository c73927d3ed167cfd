/*
 * Holds one mention found in a sentence: its text, an eHowNet value, a category, an optional
 * named-entity tag, a modifier, its token span and its sentence index. The referTo list links it
 * to other Entity objects it corefers with, and isCoreference reports whether that list has any
 * member. Values are filled through the setters or the full constructor.
 */
package core.ckip.datastructure;

import core.ehownet.datastructure.eHowNet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * used for entity and coreference
 */
public class Entity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	private eHowNet ehownet;

	private String category;

	private String namedEntityType;
	
	private List<Entity> referTo;

	private String modifier;

	/**
	 * Token positions are boxed and stay null until set, so callers that unbox them must check for
	 * null first.
	 */
	private Integer startTokenIndex;

	private Integer endTokenIndex;

	private Integer sentenceIndex;

	public Entity() {
		// Starts with an empty list so isCoreference returns false, instead of failing, before any
		// setReferTo call.
		this.referTo = new ArrayList<Entity>();
	}

	public Entity(String value, eHowNet ehownet, String category, String namedEntityType, List<Entity> referTo, String modifier,
			Integer startTokenIndex, Integer endTokenIndex, Integer sentenceIndex) {
		super();
		this.value = value;
		this.ehownet = ehownet;
		this.category = category;
		this.namedEntityType = namedEntityType;
		// The list is stored as passed; a null here makes isCoreference throw
		// NullPointerException.
		this.referTo = referTo;
		this.modifier = modifier;
		this.startTokenIndex = startTokenIndex;
		this.endTokenIndex = endTokenIndex;
		this.sentenceIndex = sentenceIndex;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String word) {
		this.value = word;
	}

	public eHowNet getEHowNet() {
		return ehownet;
	}

	public void setEHowNet(eHowNet ehownet) {
		this.ehownet = ehownet;
	}

	public void setReferTo(List<Entity> refer_to_list) {
		this.referTo = refer_to_list;
	}

	public boolean isCoreference() {
		return !referTo.isEmpty();
	}

	public List<Entity> referTo() {
		return referTo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String type) {
		this.category = type;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public boolean isNamedEntity() {
		// A null tag and an empty tag both count as not a named entity.
		return namedEntityType != null && !namedEntityType.isEmpty();
	}

	public String getNETag() {
		return namedEntityType;
	}

	public void setNEType(String namedEntityType) {
		this.namedEntityType = namedEntityType;
	}

	public Integer getStartTokenIndex() {
		return startTokenIndex;
	}

	public void setStartTokenIndex(Integer start_token_index) {
		this.startTokenIndex = start_token_index;
	}

	public Integer getEndTokenIndex() {
		return endTokenIndex;
	}

	public void setEndTokenIndex(Integer end_token_index) {
		this.endTokenIndex = end_token_index;
	}

	public Integer getSentenceIndex() {
		return sentenceIndex;
	}

	public void setSentenceIndex(Integer sentence_index) {
		this.sentenceIndex = sentence_index;
	}

	@Override
	public String toString() {
		return "Entity [value=" + value + ", category=" + category + ", namedEntityType=" + namedEntityType + ", referTo=" + referTo
				+ ", modifier=" + modifier + ", startTokenIndex=" + startTokenIndex + ", endTokenIndex=" + endTokenIndex + "]";
	}
}

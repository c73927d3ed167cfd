/*
 * Holds a predicate's surface string and type together with a normalized form, its type and
 * numeric id, extra information, and a refine flag that RelationData.isRefine reads.
 */
package core.ckip.datastructure;

import java.io.Serializable;

/**
 * used for predicate
 */
public class Predicate implements Serializable {

	private String string;

	private String type;

	private String Normalized;

	private String Normalizedtype;

	private int NormalizeID;

	private String OtherInformation;

	private boolean isRefine;

	public Predicate() {
		// All strings except OtherInformation start empty rather than null and the id starts at 0,
		// so a fresh predicate can be printed without null checks; OtherInformation stays null
		// until it is set.
		this.string = new String();
		this.type = new String();
		this.Normalized = new String();
		this.Normalizedtype = new String();
		this.NormalizeID = 0;
		this.isRefine = false;
	}

	public String getString() {
		return this.string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNormalized() {
		return this.Normalized;
	}

	public void setNormalized(String string) {
		this.Normalized = string;
	}

	public String getNormalizedType() {
		return this.Normalizedtype;
	}

	public void setNormalizedType(String type) {
		this.Normalizedtype = type;
	}

	public int getNormalizedID() {
		return this.NormalizeID;
	}

	public void setNormalizeID(int index) {
		this.NormalizeID = index;
	}

	public String getOtherInformation() {
		return OtherInformation;
	}

	public void setOtherInformation(String otherInformation) {
		OtherInformation = otherInformation;
	}

	public boolean isRefine() {
		return isRefine;
	}

	public void setRefine(boolean isRefine) {
		this.isRefine = isRefine;
	}
}

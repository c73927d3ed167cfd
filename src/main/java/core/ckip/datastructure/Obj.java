/*
 * Holds the object part of an SPO: its text, a type string, and lists of parse-tree nodes that act
 * as modifiers, properties and complements.
 */
package core.ckip.datastructure;

import core.ckip.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Obj implements Serializable {

	/**
	 * Every field starts as an empty string or an empty list, so the getters return null only
	 * after a setter has passed null.
	 */
	String text = "";

	List<Node> modifier = new ArrayList<Node>();// 藍色的

	String type = "";// Na

	List<Node> property = new ArrayList<Node>();

	List<Node> complement = new ArrayList<Node>();// 補語 //跑(不停)

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public List<Node> getModifier() {
		return modifier;
	}

	public void setModifier(List<Node> modifier) {
		this.modifier = modifier;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Node> getProperty() {
		return property;
	}

	public void setProperty(List<Node> property) {
		this.property = property;
	}

	public List<Node> getComplement() {
		return complement;
	}

	public void setComplement(List<Node> complement) {
		this.complement = complement;
	}

	public String getComplementText() {
		// Joins the token of each complement node with no separator; an empty list gives an empty
		// string.
		String output = "";
		for (Node node : complement) {
			output += node.token;
		}
		return output;
	}
}

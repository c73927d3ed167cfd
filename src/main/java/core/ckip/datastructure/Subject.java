/*
 * Holds one subject's text, which is an empty string until it is set.
 */
package core.ckip.datastructure;

import java.io.Serializable;

public class Subject implements Serializable {

	String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}

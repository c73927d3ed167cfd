package core.ckip.datastructure;

public class Subject {

	String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}

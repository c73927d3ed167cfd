package jalvitro.datastructure;

/**
 * Key and action found in a sentence (travel, idiom and Alice applications).
 */
public class Data {

	String key;

	String action;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}

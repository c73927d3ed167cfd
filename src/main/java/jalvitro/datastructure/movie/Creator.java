package jalvitro.datastructure.movie;

/**
 * Movie creator asked for: creator type (導演, 演員...), movie title, creator name and action.
 */
public class Creator {

	String type;

	String title;

	String name;

	String action;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}

package jalvitro.datastructure.movie;

/**
 * Movie information asked for: the information index (MI01...) and the movie title.
 */
public class Content {

	String infoIndex;

	String title;

	public String getInfoIndex() {
		return infoIndex;
	}

	public void setInfoIndex(String infoIndex) {
		this.infoIndex = infoIndex;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * Holds the movie recommendation conditions found in a sentence; every field starts null and is
 * filled only through its setter, with no checks or defaults.
 */
package jalvitro.datastructure.movie;

import java.util.List;

/**
 * Movie recommendation conditions: compared titles, genre, theater, actor and length.
 */
public class MovieRecommendation {

	List<String> titles;

	String grene;

	String theatherName;

	String actor;

	String length;

	public List<String> getTitles() {
		return titles;
	}

	public void setTitles(List<String> titles) {
		// The given list is stored itself, so later changes made by the caller show through here.
		this.titles = titles;
	}

	public String getGrene() {
		return grene;
	}

	public void setGrene(String grene) {
		this.grene = grene;
	}

	public String getTheatherName() {
		return theatherName;
	}

	public void setTheatherName(String theatherName) {
		this.theatherName = theatherName;
	}

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}
}

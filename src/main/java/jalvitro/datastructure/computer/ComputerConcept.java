package jalvitro.datastructure.computer;

/**
 * Computer concept question: the part asked about.
 */
public class ComputerConcept {

	String part;

	public String toPrint() {
		return "概念:[" + part + "]";
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}
}

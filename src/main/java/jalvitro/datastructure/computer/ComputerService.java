package jalvitro.datastructure.computer;

/**
 * Computer service request: the part that has a problem.
 */
public class ComputerService {

	String part;

	public String toPrint() {
		return "零組件:[" + part + "]";
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}
}

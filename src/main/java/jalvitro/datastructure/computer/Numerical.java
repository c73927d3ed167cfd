package jalvitro.datastructure.computer;

import utilities.EssentialEnums.NUMBERICAL;

/**
 * A numeric condition of a computer: how it compares (NUMBERICAL), its range, or its fuzzy word.
 */
public abstract class Numerical extends Number {

	private static final long serialVersionUID = 1L;

	NUMBERICAL index = NUMBERICAL.NONE;

	int[] range;

	String fuzzy;

	/**
	 * 名稱:[index value], the value being the range or the fuzzy word.
	 */
	public String toPrint(String name) {
		String value;
		if (index == NUMBERICAL.FUZZY) {
			value = fuzzy;
		} else if (index == NUMBERICAL.RANGE) {
			value = range[0] + "-" + range[1];
		} else {
			value = String.valueOf(range[0]);
		}
		return name + ":[" + index + " " + value + "]";
	}

	public NUMBERICAL getIndex() {
		return index;
	}

	public void setIndex(NUMBERICAL index) {
		this.index = index;
	}

	public int[] getRange() {
		return range;
	}

	public void setRange(int[] range) {
		this.range = range;
	}

	public String getFuzzy() {
		return fuzzy;
	}

	public void setFuzzy(String fuzzy) {
		this.fuzzy = fuzzy;
	}

	@Override
	public int intValue() {
		return range[0];
	}

	@Override
	public long longValue() {
		return range[0];
	}

	@Override
	public float floatValue() {
		return range[0];
	}

	@Override
	public double doubleValue() {
		return range[0];
	}
}

/*
 * Collects the computer conditions found in one sentence; each field stays null until its setter
 * fills it. Price, size, weight, disk and RAM print themselves through their own toPrint with the
 * label passed in, while the other conditions are plain strings; toPrint joins only the ones that
 * were set into a single display line.
 */
package jalvitro.datastructure.computer;

import java.util.ArrayList;
import java.util.List;

/**
 * Computer recommendation conditions found in a sentence.
 */
public class ComputerRecommendation {

	String type;

	Price price;

	Size size;

	Weight weight;

	HardDisk hd;

	Ram ram;

	String os;

	String cpu;

	String graphicscard;

	String cdrom;

	String battery;

	/**
	 * Printed only when non-null and non-empty, using the list's own toString after the 用途: label.
	 */
	List<String> interests;

	/**
	 * One line with each condition that was found, as 名稱:[值].
	 */
	public String toPrint() {
		// The order of these checks fixes the order of the conditions in the output line.
		List<String> found = new ArrayList<String>();
		if (type != null)
			found.add("類型:[" + type + "]");
		if (price != null)
			found.add(price.toPrint("價格"));
		if (size != null)
			found.add(size.toPrint("大小"));
		if (weight != null)
			found.add(weight.toPrint("重量"));
		if (hd != null)
			found.add(hd.toPrint("硬碟"));
		if (ram != null)
			found.add(ram.toPrint("記憶體"));
		if (os != null)
			found.add("作業系統:[" + os + "]");
		if (cpu != null)
			found.add("處理器:[" + cpu + "]");
		if (graphicscard != null)
			found.add("獨立顯卡:[" + graphicscard + "]");
		if (cdrom != null)
			found.add("光碟機:[" + cdrom + "]");
		if (battery != null)
			found.add("電池:[" + battery + "]");
		if (interests != null && !interests.isEmpty())
			found.add("用途:" + interests);
		// With only type 筆電 and cpu i5 set, the result is "類型:[筆電], 處理器:[i5]"; with nothing set it
		// is the empty string.
		return String.join(", ", found);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Price getPrice() {
		return price;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	public Size getSize() {
		return size;
	}

	public void setSize(Size size) {
		this.size = size;
	}

	public Weight getWeight() {
		return weight;
	}

	public void setWeight(Weight weight) {
		this.weight = weight;
	}

	public HardDisk getHd() {
		return hd;
	}

	public void setHd(HardDisk hd) {
		this.hd = hd;
	}

	public Ram getRam() {
		return ram;
	}

	public void setRam(Ram ram) {
		this.ram = ram;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getCpu() {
		return cpu;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}

	public String getGraphicscard() {
		return graphicscard;
	}

	public void setGraphicscard(String graphicscard) {
		this.graphicscard = graphicscard;
	}

	public String getCdrom() {
		return cdrom;
	}

	public void setCdrom(String cdrom) {
		this.cdrom = cdrom;
	}

	public String getBattery() {
		return battery;
	}

	public void setBattery(String battery) {
		this.battery = battery;
	}

	public List<String> getInterests() {
		return interests;
	}

	public void setInterests(List<String> interests) {
		this.interests = interests;
	}
}

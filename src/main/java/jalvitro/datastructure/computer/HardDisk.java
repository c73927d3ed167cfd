/*
 * Marks hard-disk values as their own Numerical subtype, adding nothing else.
 */
package jalvitro.datastructure.computer;

public class HardDisk extends Numerical{

	private static final long serialVersionUID = 1L;
}

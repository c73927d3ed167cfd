/*
 * Marks size values as their own Numerical subtype, adding nothing else.
 */
package jalvitro.datastructure.computer;

public class Size extends Numerical{

	private static final long serialVersionUID = 1L;
}

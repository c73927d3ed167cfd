/*
 * Marks weight values as their own Numerical subtype, adding nothing else.
 */
package jalvitro.datastructure.computer;

public class Weight extends Numerical{

	private static final long serialVersionUID = 1L;
}

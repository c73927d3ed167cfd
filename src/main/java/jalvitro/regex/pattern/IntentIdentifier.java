/*
 * Stores an application type code given at construction; main does nothing.
 */
package jalvitro.regex.pattern;

public class IntentIdentifier
{
	private int appType;
	
	public IntentIdentifier(int apptype)
	{
		this.appType = apptype;
	}
	
	public static void main(String[] args) {        
        
    }
}

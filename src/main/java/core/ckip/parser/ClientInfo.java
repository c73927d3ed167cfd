package core.ckip.parser;

/**
 * Settings of the CKIP parser's socket service, read from system properties.
 */
public class ClientInfo {

	public static String user = System.getProperty("ckip.user", "");

	public static String pass = System.getProperty("ckip.pass", "");

	public static String host = System.getProperty("ckip.host", "localhost");

	public static int port = Integer.parseInt(System.getProperty("ckip.port", "1501"));
}

package solrolia.gearcalc;

/**
 * The starter module. This app gives it no service work, only its process globals.
 */
public class starter {
/**
 * Nothing to reset; it returns the empty string every sub returns.
 */
public static String  _process_globals() throws Exception{
return "";
}
}

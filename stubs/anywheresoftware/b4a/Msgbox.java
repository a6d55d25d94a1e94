// Stand-in for B4A's Msgbox (B4A runtime, in no registry): the modal message boxes.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This app shows no modal message box, so there is none to close. */
	public static void dismiss(boolean force) {
	}
}

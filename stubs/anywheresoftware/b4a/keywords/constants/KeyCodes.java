// Stand-in for B4A's KeyCodes constants (B4A runtime, in no registry).
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}

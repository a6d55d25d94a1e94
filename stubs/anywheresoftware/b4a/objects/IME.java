// Stand-in for B4A's IME library (in no registry): input filters and the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
	/** The IME events (height changed, action) are never added here, so there is nothing to name. */
	public void Initialize(String eventName) {
	}

	/** A key listener of that input type that takes only the accepted characters; it filters every edit. */
	public void SetCustomFilter(EditText editText, final int inputType, final String accepted) {
		editText.setKeyListener(new NumberKeyListener() {
			@Override
			protected char[] getAcceptedChars() {
				return accepted.toCharArray();
			}

			@Override
			public int getInputType() {
				return inputType;
			}
		});
	}

	public void SetLengthFilter(EditText editText, int length) {
		editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}

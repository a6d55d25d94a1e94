// Stand-in for B4A's IME library (in no registry): input filters and the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class IME {
	/** The IME events (height changed, action) are never added here, so there is nothing to name. */
	public void Initialize(String eventName) {
	}

	/** Sets the input type and keeps out every character that is not in accepted. */
	public void SetCustomFilter(EditText editText, int inputType, final String accepted) {
		editText.setInputType(inputType);
		addFilter(editText, (source, start, end, dest, dstart, dend) -> {
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				if (accepted.indexOf(source.charAt(i)) >= 0)
					kept.append(source.charAt(i));
			}
			return kept.length() == end - start ? null : kept;
		});
	}

	public void SetLengthFilter(EditText editText, int length) {
		addFilter(editText, new InputFilter.LengthFilter(length));
	}

	private static void addFilter(EditText editText, InputFilter filter) {
		InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
		filters[filters.length - 1] = filter;
		editText.setFilters(filters);
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}

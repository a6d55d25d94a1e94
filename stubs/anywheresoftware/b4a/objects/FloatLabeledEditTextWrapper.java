// Stand-in for B4A's FloatLabeledEditTextWrapper (in no registry): a text field with its hint,
// raising <event>_textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FloatLabeledEditTextWrapper extends ViewWrapper<EditText> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_textchanged")) {
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), eventName + "_textchanged", old, s.toString());
				}
			});
		}
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	/**
	 * Here the wrapped view is the EditText itself, so this returns a second wrapper around that
	 * same view. The hint stays inside the field, where the library's view floats it as a label
	 * above.
	 */
	@SuppressWarnings("unchecked")
	public ViewWrapper<EditText> getEditText() {
		return (ViewWrapper<EditText>) AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<EditText>(), getObject());
	}
}

// Stand-in for the AppCompat library's ACSwitchCompatWrapper (in no registry): androidx's
// SwitchCompat, raising <event>_checkedchange(checked).
package de.amberhome.objects.appcompat;

import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSwitchCompatWrapper extends ViewWrapper<SwitchCompat> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_checkedchange"))
			getObject().setOnCheckedChangeListener((button, checked) -> ba.raiseEvent(getObject(), eventName + "_checkedchange", checked));
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}

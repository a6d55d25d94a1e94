// Stand-in for the AppCompat library's AppCompatBase (in no registry).
package de.amberhome.objects.appcompat;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class AppCompatBase {
	public void SetElevation(View view, float elevation) {
		view.setElevation(elevation);
	}

	/** Material action bar height: 64dip on a tablet, else 56dip in portrait and 48dip in landscape. */
	public int GetMaterialActionBarHeight(BA ba) {
		return Common.DipToCurrent(LayoutBuilder.getScreenSize() > 6.5 ? 64 : LayoutBuilder.isPortrait() ? 56 : 48);
	}
}

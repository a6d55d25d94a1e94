/*
 * Sets the autoscale rate to 0.3 and applies it to every view of the dialog layout in map; no view
 * is positioned by hand afterwards.
 */
package solrolia.gearcalc.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dialog {
	public static void LS_general(BA ba, View target, LayoutValues _lv, Map _devicescales, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);

	}
}

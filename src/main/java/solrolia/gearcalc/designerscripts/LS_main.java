/*
 * Autoscales the main layout, picks an action bar height from screen size and orientation, and
 * starts the content panel directly below the bar.
 */
package solrolia.gearcalc.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main {
	public static void LS_general(BA ba, View target, LayoutValues _lv, Map _devicescales, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
		// action bar height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
// Screens larger than 6.5 get 64 scaled units in either orientation, while smaller ones get 56 in
// portrait and 48 in landscape.
map.get("actionbar").vw.setHeight((int) (_scale*64.0));
}else if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
map.get("actionbar").vw.setHeight((int) (_scale*56.0));
		}else {
map.get("actionbar").vw.setHeight((int) (_scale*48.0));
		}
// This uses the height just set, so with scale 2 in portrait and the bar at top 0, the content
// starts at 112.
map.get("pcontent").vw.setTop((int) (map.get("actionbar").vw.getTop()+map.get("actionbar").vw.getHeight()));

	}
}

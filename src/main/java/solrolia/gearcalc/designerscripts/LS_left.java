/*
 * Lays out the left layout by autoscaling all views, then sizing the header panel and its image
 * from the screen width and placing the list below them.
 */
package solrolia.gearcalc.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_left {
	public static void LS_general(BA ba, View target, LayoutValues _lv, Map _devicescales, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
map.get("panel1").vw.setLeft((int) (_width * 0.0));
map.get("panel1").vw.setWidth((int) (1.0 * _width - _width * 0.0));
map.get("panel1").vw.setTop((int) (_width * 0.0));
// The height is 62% of the width, so a width of 400 gives a 248-pixel header; with scale 2 the
// list then starts at 0 + 248 + 36 = 284.
map.get("panel1").vw.setHeight((int) (_width * 0.62 - _width * 0.0));
map.get("imageview_top").vw.setLeft((int) (_width * 0.0));
map.get("imageview_top").vw.setWidth((int) (1.0 * _width - _width * 0.0));
map.get("imageview_top").vw.setTop((int) (0.0 * _scale));
// This reads panel1's height, so it must come after the panel sizing above.
map.get("imageview_top").vw.setHeight((int) (map.get("panel1").vw.getHeight() - 0.0 * _scale));
		// list starts just below the header panel
map.get("listview1").vw.setTop((int) (map.get("panel1").vw.getTop() + map.get("panel1").vw.getHeight() + _scale * 18.0));

	}
}

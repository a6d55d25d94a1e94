/*
 * Autoscales the settings layout, then arranges the range fields in two columns around the
 * horizontal centre. Each min field ends at the centre and its max field starts there. The step
 * fields sit only in the left column. Each max field's left is read back from its min field, so a
 * min must be placed before its max.
 */
package solrolia.gearcalc.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_settings {
	public static void LS_general(BA ba, View target, LayoutValues _lv, Map _devicescales, Map<String, LayoutBuilder.ViewWrapperAndAnchor> map, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(map);
		// min fields end at the horizontal centre, max fields start there
map.get("txtpinionmin").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
// The left edge is the centre minus the width, so a width of 400 and scale 2 give a field 180 wide
// at left 20, ending at 200.
map.get("txtpinionmin").vw.setLeft((int) (_width * 0.5 - map.get("txtpinionmin").vw.getWidth()));
map.get("txtpinionmax").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
// The min's left plus its width equals the centre, 200 in that example, so the max spans 200 to
// 380 and both columns keep a 10-unit gap to the screen edge.
map.get("txtpinionmax").vw.setLeft((int) (map.get("txtpinionmin").vw.getLeft()+map.get("txtpinionmin").vw.getWidth()));
map.get("txtspurmin").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtspurmin").vw.setLeft((int) (_width * 0.5 - map.get("txtspurmin").vw.getWidth()));
map.get("txtspurmax").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtspurmax").vw.setLeft((int) (map.get("txtspurmin").vw.getLeft()+map.get("txtspurmin").vw.getWidth()));
map.get("txtbatterymin").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtbatterymin").vw.setLeft((int) (_width * 0.5 - map.get("txtbatterymin").vw.getWidth()));
map.get("txtbatterymax").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtbatterymax").vw.setLeft((int) (map.get("txtbatterymin").vw.getLeft()+map.get("txtbatterymin").vw.getWidth()));
map.get("txtbatterystep").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
// Step fields get only the left-column placement, with no matching max field set beside them here.
map.get("txtbatterystep").vw.setLeft((int) (_width * 0.5 - map.get("txtbatterystep").vw.getWidth()));
map.get("txtmotormin").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtmotormin").vw.setLeft((int) (_width * 0.5 - map.get("txtmotormin").vw.getWidth()));
map.get("txtmotormax").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtmotormax").vw.setLeft((int) (map.get("txtmotormin").vw.getLeft()+map.get("txtmotormin").vw.getWidth()));
map.get("txtmotorstep").vw.setWidth((int) (_width * 0.5 - _scale * 10.0));
map.get("txtmotorstep").vw.setLeft((int) (_width * 0.5 - map.get("txtmotorstep").vw.getWidth()));

	}
}

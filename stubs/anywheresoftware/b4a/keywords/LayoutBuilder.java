// Stand-in for B4A's LayoutBuilder (B4A runtime, in no registry): loads a layout file into a
// panel, binds each named view to the module and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales place and size by 1 + rate * ((width + height) / (320dip + 430dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> map) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
		for (ViewWrapperAndAnchor v : map.values()) {
			View view = v.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
			lp.left = (int) (lp.left * f);
			lp.top = (int) (lp.top * f);
			if (lp.width > 0)
				lp.width = (int) (lp.width * f);
			if (lp.height > 0)
				lp.height = (int) (lp.height * f);
			view.setLayoutParams(lp);
		}
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	public static boolean isPortrait() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return dm.heightPixels > dm.widthPixels;
	}

	/**
	 * Inflates res/layout/(name in lower case).xml into parent. Each view with an id is named by
	 * it and bound to the module's field _name where one exists (wrapper type from the field), else
	 * wrapped by its view type, with the name as event name; a base panel that names a customType
	 * becomes that designer custom view. Then designerscripts.LS_name runs.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String file = name.toLowerCase(BA.cul);
		Context context = ba.context;
		Resources res = context.getResources();
		int first = parent.getChildCount();
		LayoutInflater.from(context).inflate(res.getIdentifier(file, "layout", context.getPackageName()), parent, true);
		ArrayList<View> views = new ArrayList<View>();
		for (int i = first; i < parent.getChildCount(); i++)
			collect(parent.getChildAt(i), views);
		HashMap<String, ViewWrapperAndAnchor> map = new HashMap<String, ViewWrapperAndAnchor>();
		for (View v : views) {
			String viewName = res.getResourceEntryName(v.getId());
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + viewName);
			} catch (NoSuchFieldException e) {
				// no field: the view is wrapped by its type
			}
			String custom = v instanceof BALayout ? ((BALayout) v).customType : null;
			ViewWrapper w = custom != null ? (ViewWrapper) Class.forName(custom).newInstance()
					: field != null ? (ViewWrapper) field.getType().newInstance()
					: v instanceof BALayout ? new PanelWrapper() : new ViewWrapper();
			if (custom != null) {
				BALayout base = (BALayout) v;
				LabelWrapper label = new LabelWrapper();
				label.innerInitialize(ba, "", false);
				label.setGravity(base.gravity);
				label.setEnabled(base.isEnabled());
				label.setVisible(base.getVisibility() == View.VISIBLE);
				label.setTag(base.getTag());
				anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
				props.setObject(new HashMap<Object, Object>());
				props.getObject().put("customType", custom);
				((Common.DesignerCustomView) w)._initialize(ba, ba.activity, viewName);
				((Common.DesignerCustomView) w).DesignerCreateView((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), base), label, props);
			} else {
				w.setObject(v);
				w.innerInitialize(ba, viewName, true);
			}
			if (field != null)
				field.set(ba.activity, w);
			map.put(viewName, new ViewWrapperAndAnchor(w));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + file)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), map, ViewWrapper.size(parent, true), ViewWrapper.size(parent, false), Common.Density);
	}

	/** The named views, in layout order; panels' children follow their panel. */
	private static void collect(View v, ArrayList<View> views) {
		if (v.getId() != View.NO_ID)
			views.add(v);
		if (v instanceof BALayout) {
			for (int i = 0; i < ((BALayout) v).getChildCount(); i++)
				collect(((BALayout) v).getChildAt(i), views);
		}
	}
}

// Stand-in for B4A's CanvasWrapper (B4A runtime, in no registry): only its bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub draws nothing and its BitmapWrapper has no methods, unlike B4A's, which can draw and
 * load bitmaps.
 */
public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}

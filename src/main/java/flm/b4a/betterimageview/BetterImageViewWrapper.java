/*
 * Wraps an ImageView subclass as a B4A view that can be built in code or by the visual designer,
 * adding scale type, gravity for bitmap backgrounds, alpha control and an optional touch event.
 * Initialize builds the view and hooks the touch listener, and every instance method then works on
 * that view through getObject, so Initialize or the designer path must run first. The gravity
 * value lives on the view itself, and each background setter reads it, so it carries over to
 * backgrounds set later. The static helpers load and recolor bitmaps; apart from AlterColors with
 * no change asked, each returns a new bitmap and leaves the input as it was.
 */
package flm.b4a.betterimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

@BA.ShortName("BetterImageView")
@BA.Version(1.10f)
@BA.Author("Alex Martin")
public class BetterImageViewWrapper extends ViewWrapper<BetterImageView> implements Common.DesignerCustomView {
	/**
	 * Exposes the platform scale types as constants so they can be passed to setScaleType.
	 */
	public static final ImageView.ScaleType SCALETYPE_CENTER = ImageView.ScaleType.CENTER;
	public static final ImageView.ScaleType SCALETYPE_CENTER_CROP = ImageView.ScaleType.CENTER_CROP;
	public static final ImageView.ScaleType SCALETYPE_CENTER_INSIDE = ImageView.ScaleType.CENTER_INSIDE;
	public static final ImageView.ScaleType SCALETYPE_FIT_CENTER = ImageView.ScaleType.FIT_CENTER;
	public static final ImageView.ScaleType SCALETYPE_FIT_END = ImageView.ScaleType.FIT_END;
	public static final ImageView.ScaleType SCALETYPE_FIT_START = ImageView.ScaleType.FIT_START;
	public static final ImageView.ScaleType SCALETYPE_FIT_XY = ImageView.ScaleType.FIT_XY;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			// A new view is made only when no existing one is kept; super is then told to keep it,
			// so the base class does not replace it.
			setObject(new BetterImageView(ba.context));
		}
		super.innerInitialize(ba, eventName, true);
		// The listener is attached only when a matching touch handler exists.
		if (ba.subExists(eventName + "_touch")) {
			final BetterImageViewWrapper self = this;
			getObject().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// Touches on a disabled view raise no event but are still consumed, because
					// true is returned either way.
					if (self.getEnabled()) {
						int action = event.getAction();
						// The action is masked to its base kind, so a pointer index in the upper
						// bits is dropped, and coordinates are cut to whole pixels.
						ba.raiseEvent(self.getObject(), eventName+"_touch", (action & MotionEvent.ACTION_MASK), (int)event.getX(), (int)event.getY());
					}
					return true;
				}
			});
		}
	}

	public void Initialize(final BA ba, final String eventName) {
		// The event name is lowercased before the "_touch" handler name is built from it.
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	public ImageView.ScaleType getScaleType() {
		return getObject().getScaleType();
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		getObject().setScaleType(scaleType);
	}

	public int getGravity() {
		return getObject().gravity;
	}

	public void setGravity(int gravity) {
		// The value is stored first so later background setters can apply it; it only affects a
		// background that is a BitmapDrawable, never the image drawable.
		getObject().gravity = gravity;
		Drawable drawable = getObject().getBackground();
		if ((drawable != null) && (drawable instanceof BitmapDrawable)) {
			((BitmapDrawable) drawable).setGravity(gravity);
		}
	}

	public void ChangeAlpha(int alpha) {
		Drawable drawable = getObject().getDrawable();
		if (drawable != null) {
			// Nothing happens when the view has no image.
			drawable.setAlpha(alpha);
		}
	}

	public void ChangeBackgroundAlpha(int alpha) {
		Drawable drawable = getObject().getBackground();
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
	}

	public Bitmap getBitmap() {
		Drawable drawable = getObject().getDrawable();
		// Returns null when there is no image or when the image is not bitmap-backed, such as a
		// nine-patch.
		if ((drawable != null) && (drawable instanceof BitmapDrawable)) {
			BitmapDrawable bmpd = (BitmapDrawable) drawable;
			return bmpd.getBitmap();
		}
		return null;
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public Drawable getDrawable() {
		return getObject().getDrawable();
	}

	public void setDrawable(Drawable drawable) {
		getObject().setImageDrawable(drawable);
	}

	/** Returns the background drawable object.*/
	@Override
	public Drawable getBackground() {
		return getObject().getBackground();
	}

	/** Sets the background drawable object. Set it to Null to remove the background.*/
	@Override
	public void setBackground(Drawable background) {
		// Null clears the background at once, with no gravity step.
		if (background == null) {
			getObject().setBackgroundDrawable(null);
			return;
		}
		if (background instanceof BitmapDrawable) {
			((BitmapDrawable) background).setGravity(getObject().gravity);
		}
		getObject().setBackgroundDrawable(background);
	}

	@SuppressWarnings("deprecation")
	public Bitmap getBackgroundBitmap() {
		Drawable drawable = getObject().getBackground();
		if ((drawable != null) && (drawable instanceof BitmapDrawable)) {
			BitmapDrawable bmpd = (BitmapDrawable) drawable;
			return bmpd.getBitmap();
		}
		return null;
	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			getObject().setBackgroundDrawable(null);
			return;
		}
		@SuppressWarnings("deprecation")
		BitmapDrawable bmpd = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
		bmpd.setGravity(getObject().gravity);
		getObject().setBackgroundDrawable(bmpd);
	}

	public static Bitmap ReduceColors(CanvasWrapper.BitmapWrapper b) {
		// The copy is mutable and uses a format with no alpha channel, so any transparency is
		// lost; the input bitmap is not changed.
		return b.getObject().copy(Bitmap.Config.RGB_565, true);
	}

	public static Bitmap AlterColors(CanvasWrapper.BitmapWrapper b, int hue, float saturation) {
		// With no hue shift and full saturation, the input object itself is returned, not a copy.
		if (((hue == 0) || (hue == 360)) && (saturation == 1f)) {
			return b.getObject();
		}
		ColorMatrix satMatrix = new ColorMatrix();
		if (saturation != 1) {
			satMatrix.setSaturation(saturation);
		}
		// hue rotation by the given angle in degrees
		if (hue != 0) {
			// Degrees to radians, for example hue 90 gives an angle of π/2.
			double angle = hue / 180f * (float) Math.PI;
			float fcos = (float) Math.cos(angle);
			float fsin = (float) Math.sin(angle);
			// At angle 0, cos is 1 and sin is 0, so the three rows reduce to the identity, for
			// example a00 = 0.787 + 0.213 = 1 and a01 = 0.715 - 0.715 = 0.
			float a00 = 0.787f * fcos + 0.213f + (-0.213f) * fsin;
			float a01 = 0.715f + (-0.715f) * fcos + (-0.715f) * fsin;
			float a02 = 0.072f + (-0.072f) * fcos + 0.928f * fsin;

			float a10 = 0.213f + (-0.213f) * fcos + 0.143f * fsin;
			float a11 = (1f - 0.715f) * fcos + 0.715f + 0.14f * fsin;
			float a12 = 0.072f + (-0.072f) * fcos + (-0.283f) * fsin;

			float a20 = 0.213f + (-0.213f) * fcos + (-0.787f) * fsin;
			float a21 = 0.715f + -0.715f * fcos + 0.715f * fsin;
			float a22 = 0.928f * fcos + 0.072f + 0.072f * fsin;

			float[] mat = new float[] {
			a00,		    a01,		    a02,		    0.0f,	0.0f,
			a10,		    a11,		    a12,		    0.0f,	0.0f,
			a20,		    a21,		    a22,		    0.0f,	0.0f,
			0.0f,		0.0f,		0.0f,		1.0f,	0.0f,
			0.0f,		0.0f,		0.0f,		0.0f,	1.0f
			};

			ColorMatrix mat2 = new ColorMatrix(mat);
			// postConcat puts the rotation after the saturation step, so saturation is applied to
			// the pixels first.
			satMatrix.postConcat(mat2);
		}

		// The input is drawn through the filter onto a new bitmap, so the input bitmap is left
		// untouched.
		Bitmap bm = Bitmap.createBitmap(b.getObject().getWidth(), b.getObject().getHeight(), b.getObject().getConfig()); // same size, same config
		Canvas c = new Canvas(bm);
		Paint p = new Paint();
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(satMatrix);
		p.setColorFilter(filter);
		c.drawBitmap(b.getObject(), 0, 0, p);
		return bm;
	}

	public static Bitmap ApplyColorFilter(CanvasWrapper.BitmapWrapper b, int multiply, int add) throws Exception {
		Bitmap bm = Bitmap.createBitmap(b.getObject().getWidth(), b.getObject().getHeight(), b.getObject().getConfig());
		Canvas c = new Canvas(bm);
		Paint p = new Paint();
		// Each color channel is scaled by the matching channel of multiply and then offset by add;
		// alpha is left as it was.
		LightingColorFilter filter = new LightingColorFilter(multiply, add);
		p.setColorFilter(filter);
		c.drawBitmap(b.getObject(), 0, 0, p);
		return bm;
	}

	public static Bitmap LoadScaledBitmap(String directory, String fileName, int desiredWidth, int desiredHeight, boolean getNearestWeight) throws IOException {
		File.InputStreamWrapper in = File.OpenInput(directory, fileName);
		BitmapFactory.Options o = new BitmapFactory.Options();
		// A first pass reads only the image size; it uses up the stream, so the file is opened
		// again for the real decode.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in.getObject(), null, o);
		in.Close();
		// For example a 1000x800 file with a 250x400 target gives max(4, 2) = 4, so it decodes at
		// about 250x200 before the final resize.
		int scale = Math.max(o.outWidth / desiredWidth, o.outHeight / desiredHeight);
		o = null;
		// A scale of 1 or less leaves the options null, so the whole image is decoded.
		if (scale > 1) {
			o = new BitmapFactory.Options();
			o.inSampleSize = scale;
		}
		in = File.OpenInput(directory, fileName);
		Bitmap b = null;
		try {
			b = BitmapFactory.decodeStream(in.getObject(), null, o);
		} catch (OutOfMemoryError e) {
			in.Close();
			// The stream is closed before the out-of-memory error is turned into a runtime
			// exception.
			throw new RuntimeException("LoadScaledBitmap: Out of memory.");
		}
		in.Close();
		if (b == null) {
			throw new RuntimeException("LoadScaledBitmap: Error loading bitmap.");
		}
		if ((desiredWidth == -1) && (desiredHeight == -1)) {
			return b;
		}
		// A dimension of -1 keeps the decoded size on that side; getNearestWeight is passed as the
		// filter flag of the resize.
		return Bitmap.createScaledBitmap(b , desiredWidth == -1 ? b.getWidth() : desiredWidth, desiredHeight == -1 ? b.getHeight() : desiredHeight, getNearestWeight);
	}

	public static Drawable LoadNinePatchDrawable(BA ba, String drawableName) {
		// Looks the name up among this app's drawable resources; an unknown name yields an id of
		// 0.
		int resourceId = ba.context.getResources().getIdentifier(drawableName, "drawable", ba.context.getPackageName());
		return ba.context.getResources().getDrawable(resourceId);
	}

	@Override
	public void _initialize(BA ba, Object prop, String EventName) {
		// Designer creation ignores prop and goes through the same Initialize path as code.
		Initialize(ba, EventName);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		// The new view is put in the designer placeholder's parent with the placeholder's position
		// and size.
		parent.addView(getObject(), new BALayout.LayoutParams(base.getLeft(), base.getTop(), base.getWidth(), base.getHeight()));
		// Gravity is set before the background so a bitmap background picks up the label's
		// gravity.
		setGravity(label.getGravity());
		setBackground(base.getBackground());
		setEnabled(label.getEnabled());
		setVisible(label.getVisible());
		setTag(label.getTag());
		// The placeholder is removed only after all its settings have been copied.
		base.RemoveView();
	}
}

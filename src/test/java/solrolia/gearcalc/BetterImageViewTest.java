/*
 * Tests BetterImageViewWrapper under Robolectric: the header view that the Left layout builds,
 * touch events raised through a BA to the static _img_touch, background gravity and alpha, and the
 * static bitmap helpers. ba() loads this class's subs, so a wrapper with the event name Img has a
 * touch sub to call and one named Other has none. touches is static state shared with _img_touch,
 * and the touch test clears it before use.
 */
package solrolia.gearcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import flm.b4a.betterimageview.BetterImageView;
import flm.b4a.betterimageview.BetterImageViewWrapper;

/**
 * Native graphics mode gives real pixels to getPixel, compress and decoding, which the colour and
 * scaling checks rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BetterImageViewTest extends GearCalcTestBase {
	/**
	 * Log of raised touches, one "action,x,y " entry per event.
	 */
	static String touches = "";

	/**
	 * Touch sub for the event name Img. It receives the action and the coordinates as ints.
	 */
	public static void _img_touch(int action, int x, int y) {
		touches += action + "," + x + "," + y + " ";
	}

	static BA ba() {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "solrolia.gearcalc", "test");
		// Registers this class's static subs so that raiseEvent can find _img_touch.
		ba.loadHtSubs(BetterImageViewTest.class);
		return ba;
	}

	static CanvasWrapper.BitmapWrapper wrap(Bitmap b) {
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
	}

	/** An immutable 4x4 bitmap of one colour, as decoding gives. */
	static Bitmap solid(int color) {
		int[] pixels = new int[16];
		java.util.Arrays.fill(pixels, color);
		// A bitmap made from a pixel array is immutable, which lets the AlterColors test show that
		// the input is left as it was.
		return Bitmap.createBitmap(pixels, 4, 4, Bitmap.Config.ARGB_8888);
	}

	/** The Left layout's base panel becomes the BetterImageView with its art and gravity. */
	@Test
	public void leftLayoutMakesTheHeaderABetterImageView() {
		main m = startMain().get();
		ViewGroup panel1 = m.findViewById(R.id.panel1);
		assertEquals(1, panel1.getChildCount());
		BetterImageView header = (BetterImageView) panel1.getChildAt(0);
		BitmapDrawable art = (BitmapDrawable) header.getBackground();
		// FILL stretches the art over the whole header.
		assertEquals(Gravity.FILL, art.getGravity());
		assertEquals(Color.rgb(38, 70, 110), art.getBitmap().getPixel(1, 1));
		assertTrue(header.isEnabled() && header.getVisibility() == View.VISIBLE);
	}

	@Test
	public void touchIsRaisedOnlyWhenItsSubExists() {
		touches = "";
		BetterImageViewWrapper img = new BetterImageViewWrapper();
		img.Initialize(ba(), "Img");
		// The coordinates 5.7 and 9.2 are logged as 5 and 9, so they reach the sub truncated to
		// ints.
		assertTrue(img.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5.7f, 9.2f, 0)));
		// Pointer index 1 sits in the action's index bits, (1 << 8) | 5 = 261, yet the log shows
		// 5: the sub gets the masked action.
		img.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, (1 << 8) | MotionEvent.ACTION_POINTER_DOWN, 1, 2, 0));
		assertEquals("0,5,9 5,1,2 ", touches);
		BetterImageViewWrapper other = new BetterImageViewWrapper();
		other.Initialize(ba(), "Other");
		// With no touch sub for Other, the view does not consume the down event.
		assertFalse(other.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
	}

	@Test
	public void gravityReachesBitmapBackgroundsOnly() {
		BetterImageViewWrapper img = new BetterImageViewWrapper();
		img.Initialize(ba(), "Other");
		img.setBackgroundBitmap(solid(Color.RED));
		// The gravity is set after the bitmap background, so it applies to that BitmapDrawable.
		img.setGravity(Gravity.CENTER);
		assertEquals(Gravity.CENTER, ((BitmapDrawable) img.getBackground()).getGravity());
		img.setBackground(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), solid(Color.BLUE)));
		// The expected CENTER on this newly set drawable shows that the stored gravity is applied
		// to a bitmap background set later, alongside the alpha of 100.
		img.ChangeBackgroundAlpha(100);
		assertEquals(Gravity.CENTER + " 100", ((BitmapDrawable) img.getBackground()).getGravity() + " " + img.getBackground().getAlpha());
		img.setBackground(new ColorDrawable(Color.GREEN));
		img.setGravity(Gravity.TOP);
		// With a ColorDrawable background, setGravity must not fail and there is no bitmap to
		// return.
		assertEquals(null, img.getBackgroundBitmap());
	}

	@Test
	public void alterColorsDrawsANewBitmapAndLeavesTheInput() {
		Bitmap input = solid(Color.rgb(200, 40, 40));
		// Arguments 90 and 1 must change the pixel. Arguments 0 and 0 must give a grey, with its
		// channels within 1 of each other to allow for rounding.
		Bitmap rotated = BetterImageViewWrapper.AlterColors(wrap(input), 90, 1f);
		assertNotEquals(input.getPixel(0, 0), rotated.getPixel(0, 0));
		Bitmap grey = BetterImageViewWrapper.AlterColors(wrap(input), 0, 0f);
		int g = grey.getPixel(2, 2);
		assertTrue(Math.abs(Color.red(g) - Color.green(g)) <= 1 && Math.abs(Color.green(g) - Color.blue(g)) <= 1);
		// The input keeps its colour and stays immutable, so the results are new bitmaps.
		assertEquals(Color.rgb(200, 40, 40), input.getPixel(0, 0));
		assertFalse(input.isMutable());
		// Arguments 360 and 1 are expected to hand back the input object itself.
		assertSame(input, BetterImageViewWrapper.AlterColors(wrap(input), 360, 1f));
	}

	@Test
	public void colorFilterAndReduceColorsCopy() throws Exception {
		Bitmap input = solid(Color.argb(128, 100, 100, 100));
		// The expected 50 50 66 matches multiplying each channel by 0x80 / 255 (100 x 128 / 255 ≈
		// 50) and adding 0x10 = 16 to blue only.
		int p = BetterImageViewWrapper.ApplyColorFilter(wrap(solid(Color.rgb(100, 100, 100))), 0x808080, 0x000010).getPixel(0, 0);
		assertEquals("50 50 66", Color.red(p) + " " + Color.green(p) + " " + Color.blue(p));
		// The input is half transparent. RGB_565 has no alpha channel, so the reduced copy reads
		// as opaque 255.
		Bitmap reduced = BetterImageViewWrapper.ReduceColors(wrap(input));
		assertEquals(Bitmap.Config.RGB_565, reduced.getConfig());
		assertEquals(255, Color.alpha(reduced.getPixel(0, 0)));
	}

	@Test
	public void loadScaledBitmapSamplesThenSizesExactly() throws Exception {
		File dir = Files.createTempDirectory("images").toFile();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "big.png"))) {
			Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String d = dir.getPath();
		// When both sides are given, the result is exactly 300x300, even though the aspect ratio
		// differs.
		assertEquals("300x300", size(BetterImageViewWrapper.LoadScaledBitmap(d, "big.png", 300, 300, true)));
		// 1000 / 300 gives a sample size of 3; -1 keeps the sampled 600 / 3 on that axis
		assertEquals("300x200", size(BetterImageViewWrapper.LoadScaledBitmap(d, "big.png", 300, -1, true)));
		// A width of -1 keeps the sampled width: 600 / 300 gives a sample size of 2, and 1000 / 2
		// = 500.
		assertEquals("500x300", size(BetterImageViewWrapper.LoadScaledBitmap(d, "big.png", -1, 300, false)));
		// With neither side given, the file loads at its full 1000x600.
		assertEquals("1000x600", size(BetterImageViewWrapper.LoadScaledBitmap(d, "big.png", -1, -1, false)));
		Files.write(new File(dir, "note.png").toPath(), "not an image".getBytes());
		// A file that does not decode raises a RuntimeException with this message.
		assertEquals("LoadScaledBitmap: Error loading bitmap.",
				assertThrows(RuntimeException.class, () -> BetterImageViewWrapper.LoadScaledBitmap(d, "note.png", 10, 10, true)).getMessage());
	}

	static String size(Bitmap b) {
		return b.getWidth() + "x" + b.getHeight();
	}

	@Test
	public void loadNinePatchDrawableFindsTheDrawableByName() {
		BA ba = ba();
		// The name is looked up among the app's drawable resources, where header exists.
		assertTrue(BetterImageViewWrapper.LoadNinePatchDrawable(ba, "header") instanceof BitmapDrawable);
		// An unknown name lets Resources.NotFoundException propagate.
		assertThrows(Resources.NotFoundException.class, () -> BetterImageViewWrapper.LoadNinePatchDrawable(ba, "no_such_art"));
	}
}

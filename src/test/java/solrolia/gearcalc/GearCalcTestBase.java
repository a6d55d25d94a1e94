package solrolia.gearcalc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts main as Android does, each test in a new process: the modules' statics as at class load. */
@RunWith(RobolectricTestRunner.class)
public abstract class GearCalcTestBase {
	@Before
	public void newProcess() throws Exception {
		// Robolectric keeps loaded classes between tests, so these statics are reset by hand to
		// mimic a fresh process.
		for (Class<?> module : new Class<?>[] {main.class, statemanager.class, about.class, help.class}) {
			for (Field f : module.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
					f.setAccessible(true);
					Class<?> t = f.getType();
					// Non-final statics go back to Java defaults, except isFirst, which becomes
					// true; final ones are left alone.
					f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0 : null);
				}
			}
		}
	}

	/** Runs the main looper until layout, the first layout's activity_create and the subs they sleep in are done. */
	static void settle() {
		// Ten 50ms idles, 500ms of looper time in all.
		for (int i = 0; i < 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Drags the seek bar's thumb to value as a user does: down on the thumb, move, up. */
	static void drag(SeekBar seekBar, int value) {
		long now = SystemClock.uptimeMillis();
		// y is mid-height; from and to are thumb positions, so the down lands on the thumb.
		float from = x(seekBar, seekBar.getProgress()), to = x(seekBar, value), y = seekBar.getHeight() / 2f;
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, y, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, y, 0));
		settle();
	}

	private static float x(SeekBar seekBar, int value) {
		int usable = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
		// E.g. width 200, padding 10 each side, max 48, value 12: 10 + 180 x 12 / 48 = 55.
		return seekBar.getPaddingLeft() + usable * (float) value / seekBar.getMax();
	}

	static ActivityController<main> startMain() {
		// setup runs create, start, resume and makes the activity visible.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		settle();
		return controller;
	}
}

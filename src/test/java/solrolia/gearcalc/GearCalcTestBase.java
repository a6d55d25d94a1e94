package solrolia.gearcalc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
		for (Class<?> module : new Class<?>[] {main.class, statemanager.class, about.class, help.class}) {
			for (Field f : module.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
					f.setAccessible(true);
					Class<?> t = f.getType();
					f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0 : null);
				}
			}
		}
	}

	/** Runs the main looper until layout, the first layout's activity_create and the subs they sleep in are done. */
	static void settle() {
		for (int i = 0; i < 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static ActivityController<main> startMain() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		settle();
		return controller;
	}
}

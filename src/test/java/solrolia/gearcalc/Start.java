/*
 * Prints main's start state to standard output: the toolbar's title and subtitle, then the text of
 * each public label field and the position and max of each public seek bar field, found by
 * reflection.
 */
package solrolia.gearcalc;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import org.junit.Test;

import anywheresoftware.b4a.objects.LabelWrapper;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;

/** The start: runs main under Robolectric as Android starts it and prints what the calculator shows. */
public class Start extends GearCalcTestBase {
	@Test
	public void start() throws Exception {
		main m = startMain().get();
		Toolbar toolbar = (Toolbar) m._actionbar.getObject();
		System.out.println("toolbar: " + toolbar.getTitle() + " / " + toolbar.getSubtitle());
		// getFields returns public fields only. Their names lose the leading underscore when
		// printed.
		for (Field f : main.class.getFields()) {
			Object w = f.get(m);
			if (w instanceof LabelWrapper)
				System.out.println(f.getName().substring(1) + ": " + ((LabelWrapper) w).getText());
			else if (w instanceof ACSeekBarWrapper)
				System.out.println(f.getName().substring(1) + ": " + ((ACSeekBarWrapper) w).getObject().getProgress() + " of " + ((ACSeekBarWrapper) w).getObject().getMax());
		}
	}
}

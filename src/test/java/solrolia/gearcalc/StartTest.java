/*
 * Checks main's start from empty settings: the toolbar text, default inputs and units, the derived
 * results and the slider positions. Its text and slider helpers are also used by DialogsTest.
 */
package solrolia.gearcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

import de.amberhome.objects.appcompat.ACSeekBarWrapper;

public class StartTest extends GearCalcTestBase {
	static String text(anywheresoftware.b4a.objects.LabelWrapper label) {
		return label.getText();
	}

	static String slider(ACSeekBarWrapper sb) {
		SeekBar s = sb.getObject();
		return s.getProgress() + "/" + s.getMax();
	}

	/** Fresh settings give the defaults, and calculateGear's results from them. */
	@Test
	public void mainOpensTheCalculator() {
		main m = startMain().get();
		Toolbar toolbar = (Toolbar) m._actionbar.getObject();
		assertEquals("RC Car GearCalc", toolbar.getTitle().toString());
		assertEquals("Calculate gearing", toolbar.getSubtitle().toString());
		assertNotNull(toolbar.getNavigationIcon());
		assertEquals("13 78 1.9 63 6000 7.4", String.join(" ", text(m._lblpinionvalue), text(m._lblspurvalue), text(m._lblratiovalue),
				text(m._lbltirevalue), text(m._lblmotorvalue), text(m._lblbatteryvalue)));
		assertEquals("[mm] [mm] [km/h]", text(m._lbltireunit) + " " + text(m._lblrolloutunit) + " " + text(m._lblspeedunit));
		// 78 / 13 = 6.000, and x 1.9 = 11.40. Rollout is 63π / 11.40 = 17.36 mm. RPM is 7.4 x 6000
		// = 44400. 44400 x 17.36 mm a minute = 46.25 km/h.
		assertEquals("11.40 6.000 17.36 44400 46.25", String.join(" ", text(m._lblfdrvalue), text(m._lblpdrvalue), text(m._lblrolloutvalue),
				text(m._lblrpmvalue), text(m._lblspeedvalue)));
		// Each position is (value - min) / step out of (max - min) / step: pinion 6 of 48, spur 28
		// of 85, battery 1 of 3, motor (6000 - 1200) / 50 = 96 of 165.
		assertEquals("6/48 28/85 1/3 96/165", String.join(" ", slider(m._sbpinion), slider(m._sbspur), slider(m._sbbattery), slider(m._sbmotor)));
	}
}

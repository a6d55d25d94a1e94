/*
 * Checks that dragging each slider updates its label and the results. It also checks that pausing
 * saves the settings for a simulated new process to reload, and that a stored non-number stops the
 * start-up calculation.
 */
package solrolia.gearcalc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SlidersAndSettingsTest extends GearCalcTestBase {
	/** Each slider sets its value label, and the results follow. */
	@Test
	public void slidersSetTheirValueAndRecalculate() {
		main m = startMain().get();
		drag(m._sbpinion.getObject(), 10);
		// Pinion 7 + 10 = 17; 78 / 17 = 4.588, and x 1.9 = 8.72.
		assertEquals("17 4.588 8.72", m._lblpinionvalue.getText() + " " + m._lblpdrvalue.getText() + " " + m._lblfdrvalue.getText());
		drag(m._sbspur.getObject(), 40);
		// Spur 50 + 40 = 90; 90 / 17 = 5.294.
		assertEquals("90 5.294", m._lblspurvalue.getText() + " " + m._lblpdrvalue.getText());
		drag(m._sbbattery.getObject(), 3);
		// Battery 3.7 + 3 x 3.7 = 14.8; RPM 14.8 x 6000 = 88800.
		assertEquals("14.8 88800", m._lblbatteryvalue.getText() + " " + m._lblrpmvalue.getText());
		drag(m._sbmotor.getObject(), 0);
		// Position 0 is the motor minimum of 1200; 14.8 x 1200 = 17760.
		assertEquals("1200 17760", m._lblmotorvalue.getText() + " " + m._lblrpmvalue.getText());
	}

	/** Pause writes the settings; the next process starts from them. */
	@Test
	public void aNewProcessStartsFromWhatThePauseSaved() throws Exception {
		ActivityController<main> first = startMain();
		main m = first.get();
		drag(m._sbpinion.getObject(), 10);
		statemanager._setsetting(m.activityBA, "maxPinion", "60");
		statemanager._setsetting(m.activityBA, "defImpSpeed", "1");
		first.pause().stop().destroy();
		// Clears the statics as a restart would, so only the saved file carries state over.
		newProcess();
		m = startMain().get();
		// maxPinion 60 gives 60 - 7 = 53 steps, and position 10 is kept; defImpSpeed 1 switches
		// the unit to mph.
		assertEquals("17 [mph] 10/53", m._lblpinionvalue.getText() + " " + m._lblspeedunit.getText() + " "
				+ m._sbpinion.getObject().getProgress() + "/" + m._sbpinion.getObject().getMax());
		// Rollout 63π / 8.718 ≈ 22.70 mm; 44400 x 22.70 mm a minute ≈ 60.48 km/h ≈ 37.58 mph.
		assertEquals("37.58", m._lblspeedvalue.getText());
	}

	/** A stored input that is not a number stops activity_create's try: later sliders unset, no results. */
	@Test
	public void aStoredInputThatIsNotANumberLeavesTheResultsBlank() throws Exception {
		// The file is written before main starts, so the first settings load reads it.
		try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.properties"))) {
			w.write("defMotor=fast\ndefPinion=20\n");
		}
		main m = startMain().get();
		assertEquals("20 fast", m._lblpinionvalue.getText() + " " + m._lblmotorvalue.getText());
		// The pinion slider reaches 20 - 7 = 13, but the motor slider is never set and stays at 0.
		assertEquals("13/48 0", m._sbpinion.getObject().getProgress() + "/" + m._sbpinion.getObject().getMax() + " " + m._sbmotor.getObject().getProgress());
		assertEquals("", m._lblfdrvalue.getText() + m._lblrpmvalue.getText() + m._lblspeedvalue.getText());
	}
}

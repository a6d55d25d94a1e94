/*
 * Drives main's dialogs as a user would. open clicks a view and settles. openSettings clicks the
 * drawer list's second row. type appends one character at a time so the input filters see each
 * keystroke. press clicks a dialog button and settles. The checks read back labels, slider
 * positions and values from statemanager, where "?" marks a key that was never stored. The value
 * dialogs are checked for their title, hint, filtered input and when OK is enabled. The settings
 * dialog is checked for its ten range fields, its two unit switches and the corrections that OK
 * makes.
 */
package solrolia.gearcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.Common;

public class DialogsTest extends GearCalcTestBase {
	/**
	 * The dialogs' CANCEL is the neutral button, not the negative one.
	 */
	static final int OK = AlertDialog.BUTTON_POSITIVE, CANCEL = AlertDialog.BUTTON_NEUTRAL;

	static AlertDialog open(main m, int id) {
		m.findViewById(id).performClick();
		settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static AlertDialog openSettings(main m) {
		ListView lv = m._listview1.getObject();
		// Row 1 is Settings. performItemClick needs a row view, so the adapter builds one.
		lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
		settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types as a user does, one character at a time, through the field's filters. */
	static void type(EditText field, String text) {
		// Clearing first makes the text exactly what is typed, so an empty string leaves the field
		// empty.
		field.getText().clear();
		for (char c : text.toCharArray())
			field.getText().append(c);
	}

	static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		settle();
	}

	static String setting(main m, String key) throws Exception {
		// "?" is the default, so a key that was never written reads as ?.
		return statemanager._getsetting2(m.activityBA, key, "?");
	}

	/** The ratio panel's dialog; OK writes the label and its setting, and the results follow. */
	@Test
	public void valueDialogOkWritesTheLabelAndRecalculates() throws Exception {
		main m = startMain().get();
		AlertDialog d = open(m, R.id.pnlratio);
		assertEquals("TRANSMISSION RATIO OK CANCEL", shadowOf(d).getTitle() + " " + d.getButton(OK).getText() + " " + d.getButton(CANCEL).getText());
		EditText field = m._txtsetvalue.getObject();
		assertEquals("Transmision ratio value 1.9", field.getHint() + " " + field.getText());
		// OK starts disabled even though the field holds 1.9; typing a valid value enables it.
		assertFalse(d.getButton(OK).isEnabled());
		assertEquals(Color.rgb(20, 21, 31), ((GradientDrawable) d.getWindow().getDecorView().getBackground()).getColor().getDefaultColor());
		// The dialog spans the activity's full width and is 200dip tall.
		assertEquals(m.activityBA.vg.getWidth() + "x" + Common.DipToCurrent(200), d.getWindow().getAttributes().width + "x" + d.getWindow().getAttributes().height);
		type(field, "2.5");
		assertTrue(d.getButton(OK).isEnabled());
		press(d, OK);
		// 2.5 is shown with two decimals and stored as typed. The final drive follows: 78 / 13 =
		// 6, and 6 x 2.5 = 15.00, up from 6 x 1.9 = 11.40.
		assertEquals("2.50 2.5 15.00", m._lblratiovalue.getText() + " " + setting(m, "defRatio") + " " + m._lblfdrvalue.getText());
	}

	/** The other value dialogs: their filters, OK only for a positive number, CANCEL keeps label and setting. */
	@Test
	public void valueDialogsFilterTheirInputAndCancelKeepsTheValue() throws Exception {
		main m = startMain().get();
		// Each row holds the view to click, the label to check, the expected title, hint and
		// value, the text to type, what the filters keep, and the settings key. Here 12.345 keeps
		// one decimal, 8.4V loses the letter, and 1234.567 loses the point and is kept as 123456.
		Object[][] cases = {
				{R.id.pnltire, R.id.lbltirevalue, "TIRE DIAMETER Tire diameter value 63", "12.345", "12.3", "defTire"},
				{R.id.lblbatteryvalue, R.id.lblbatteryvalue, "BATTERY VOLTAGE Battery voltage value 7.4", "8.4V", "8.4", "defBattery"},
				{R.id.lblmotorvalue, R.id.lblmotorvalue, "MOTOR KV Motor KV value 6000", "1234.567", "123456", "defMotor"}};
		for (Object[] c : cases) {
			TextView label = m.findViewById((Integer) c[1]);
			String before = label.getText().toString();
			AlertDialog d = open(m, (Integer) c[0]);
			EditText field = m._txtsetvalue.getObject();
			assertEquals(c[2], shadowOf(d).getTitle() + " " + field.getHint() + " " + field.getText());
			type(field, (String) c[3]);
			assertEquals(c[4], field.getText().toString());
			assertTrue(d.getButton(OK).isEnabled());
			// An empty field, a lone point and zero are all refused.
			for (String bad : new String[] {"", ".", "0"}) {
				type(field, bad);
				assertFalse(bad, d.getButton(OK).isEnabled());
			}
			press(d, CANCEL);
			// The setting must equal the unchanged label, not "?", so these keys already hold the
			// values shown.
			assertEquals(before + " " + before, label.getText() + " " + setting(m, (String) c[5]));
		}
	}

	/** The settings show the ranges; OK stores them, resizes the sliders and switches the units both ways. */
	@Test
	public void settingsOkStoresTheRangesAndSwitchesTheUnits() throws Exception {
		main m = startMain().get();
		AlertDialog d = openSettings(m);
		assertEquals("SETTINGS", shadowOf(d).getTitle().toString());
		// The values are in fieldsOf order: pinion min and max, spur min and max, battery min, max
		// and step, motor min, max and step.
		assertEquals("7 55 50 135 3.7 14.8 3.7 1200 9450 50", fields(m));
		assertFalse(m._swtire.getChecked() || m._swspeed.getChecked() || d.getButton(OK).isEnabled());
		type(m._txtbatterymax.getObject(), "11.1");
		type(m._txtmotormax.getObject(), "10000");
		assertTrue(d.getButton(OK).isEnabled());
		m._swtire.getObject().performClick();
		m._swspeed.getObject().performClick();
		press(d, OK);
		// The 63 mm tire shown in inches: 63 / 25.4 = 2.48.
		assertEquals("2.48 [inches] [inches] [mph]", m._lbltirevalue.getText() + " " + m._lbltireunit.getText() + " " + m._lblrolloutunit.getText() + " " + m._lblspeedunit.getText());
		// Rollout 17.36 mm / 25.4 = 0.68 in; speed 46.25 km/h / 1.609 = 28.74 mph.
		assertEquals("0.68 28.74", m._lblrolloutvalue.getText() + " " + m._lblspeedvalue.getText());
		// Battery (11.1 - 3.7) / 3.7 gives 2 steps. Motor (10000 - 1200) / 50 gives 176 steps, and
		// position 96 is kept.
		assertEquals("1/2 96/176", StartTest.slider(m._sbbattery) + " " + StartTest.slider(m._sbmotor));
		// Battery values are stored times 100, so 11.1 becomes 1110. Each unit switch stores 1
		// when imperial is chosen.
		assertEquals("1110 10000 1 1", setting(m, "maxBattery") + " " + setting(m, "maxMotor") + " " + setting(m, "defImpTire") + " " + setting(m, "defImpSpeed"));
		d = openSettings(m);
		assertTrue(m._swtire.getChecked() && m._swspeed.getChecked());
		m._swtire.getObject().performClick();
		press(d, OK);
		// Switching the tire back gives 2.48 x 25.4 = 62.99 mm, not the original 63.
		assertEquals("62.99 [mm] [mm] 0", m._lbltirevalue.getText() + " " + m._lbltireunit.getText() + " " + m._lblrolloutunit.getText() + " " + setting(m, "defImpTire"));
	}

	static String fields(main m) {
		StringBuilder s = new StringBuilder();
		for (EditText f : fieldsOf(m))
			s.append(s.length() == 0 ? "" : " ").append(f.getText());
		return s.toString();
	}

	/** OK is enabled only while all ten fields are filled and each min is below its max; CANCEL stores nothing. */
	@Test
	public void settingsOkFollowsTheFieldsAndCancelChangesNothing() throws Exception {
		main m = startMain().get();
		AlertDialog d = openSettings(m);
		m._swspeed.getObject().performClick();
		// Flipping one switch on its own enables OK.
		assertTrue(d.getButton(OK).isEnabled());
		type(m._txtpinionmax.getObject(), "");
		assertFalse(d.getButton(OK).isEnabled());
		type(m._txtpinionmax.getObject(), "7");
		// A max of 7 equals the pinion min of 7, so the range is refused.
		assertFalse(d.getButton(OK).isEnabled());
		type(m._txtpinionmax.getObject(), "60");
		assertTrue(d.getButton(OK).isEnabled());
		type(m._txtbatterymin.getObject(), "14.8");
		// A battery min of 14.8 equals its max.
		assertFalse(d.getButton(OK).isEnabled());
		type(m._txtbatterymin.getObject(), "3.7");
		type(m._txtbatterystep.getObject(), ".");
		assertTrue("a field that does not parse keeps the state", d.getButton(OK).isEnabled());
		press(d, CANCEL);
		// After CANCEL nothing is stored: _maxpinion stays 55, the key stays unset, and speed
		// stays at 46.25 km/h.
		assertEquals("55 ? [km/h] 46.25", main._maxpinion + " " + setting(m, "maxPinion") + " " + m._lblspeedunit.getText() + " " + m._lblspeedvalue.getText());
	}

	/** OK's corrections: reversed ranges (OK pressed though disabled), a zero battery step, a motor step the KV is no multiple of. */
	@Test
	public void settingsOkCorrectsRangesItCannotUse() throws Exception {
		main m = startMain().get();
		// The motor slider is moved first, to show how the new range and step map position 10.
		drag(m._sbmotor.getObject(), 10);
		AlertDialog d = openSettings(m);
		String[] reversed = {"40", "20", "100", "60", "14.8", "3.7", "3.7", "1200", "1000", "50"};
		for (int i = 0; i < reversed.length; i++)
			type(fieldsOf(m)[i], reversed[i]);
		assertFalse(d.getButton(OK).isEnabled());
		press(d, OK);
		// The expected values show pinion max reset to min + 30, spur max to min + 50 and motor
		// max to min + 5000, while the battery pair is swapped.
		assertEquals("40 70 100 150 370 1480 370 1200 6200 100", stored(m));
		d = openSettings(m);
		String[] steps = {"7", "55", "50", "135", "3.7", "14.8", "0", "1200", "9450", "7"};
		for (int i = 0; i < steps.length; i++)
			type(fieldsOf(m)[i], steps[i]);
		press(d, OK);
		// The zero battery step is stored as 370 and the motor step of 7 as 100.
		assertEquals("7 55 50 135 370 1480 370 1200 9450 100", stored(m));
		// setMax reports the slider's position, so the motor value took the new step: 1200 + 10 x 100
		assertEquals("2200 10/82", m._lblmotorvalue.getText() + " " + StartTest.slider(m._sbmotor));
	}

	static EditText[] fieldsOf(main m) {
		// This order matches the keys in stored and the expected strings.
		return new EditText[] {m._txtpinionmin.getObject(), m._txtpinionmax.getObject(), m._txtspurmin.getObject(), m._txtspurmax.getObject(),
				m._txtbatterymin.getObject(), m._txtbatterymax.getObject(), m._txtbatterystep.getObject(), m._txtmotormin.getObject(),
				m._txtmotormax.getObject(), m._txtmotorstep.getObject()};
	}

	static String stored(main m) throws Exception {
		StringBuilder s = new StringBuilder();
		for (String k : new String[] {"minPinion", "maxPinion", "minSpur", "maxSpur", "minBattery", "maxBattery", "stepBattery", "minMotor", "maxMotor", "stepMotor"})
			s.append(s.length() == 0 ? "" : " ").append(setting(m, k));
		return s.toString();
	}
}

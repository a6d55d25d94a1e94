/*
 * Checks the drawer and its menu in main. The toolbar's navigation button and Back open and close
 * the drawer, and its state is read from the left panel's x position. The left layout sizes the
 * header and places the list below it. Each of the five menu rows does its job and toggles the
 * drawer. help and about report their visibility through mostCurrent while main is paused.
 */
package solrolia.gearcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.Common;

public class DrawerAndMenuTest extends GearCalcTestBase {
	static void clickHamburger(main m) {
		Toolbar toolbar = (Toolbar) m._actionbar.getObject();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// The navigation icon is found as an ImageButton child, and every ImageButton found is
			// clicked.
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		}
	}

	static int drawerLeft(main m) {
		// 0 when the drawer is open; minus its width when it is closed.
		return m._drawer._mleftpanel.getLeft();
	}

	static void back(main m) {
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Settling lets any work posted by Back run before the checks.
		settle();
	}

	/** The hamburger opens and closes the drawer over the calculator; Back closes it, then leaves. */
	@Test
	public void hamburgerTogglesTheDrawerAndBackClosesItBeforeLeaving() {
		main m = startMain().get();
		// The drawer is 300dip wide and starts closed.
		assertEquals(-Common.DipToCurrent(300), drawerLeft(m));
		clickHamburger(m);
		assertEquals(0, drawerLeft(m));
		clickHamburger(m);
		assertEquals(-Common.DipToCurrent(300), drawerLeft(m));
		clickHamburger(m);
		// The first Back only closes the open drawer, and the activity stays.
		back(m);
		assertEquals(-Common.DipToCurrent(300), drawerLeft(m));
		assertFalse(m.isFinishing());
		back(m);
		assertTrue(m.isFinishing());
	}

	/** LS_left: the header is 0.62 of the drawer's width tall, the list starts 18dip below it. */
	@Test
	public void leftLayoutSizesTheHeaderAndPlacesTheList() {
		main m = startMain().get();
		View header = ((ViewGroup) m.findViewById(R.id.panel1)).getChildAt(0);
		// At density 1: 300 x 0.62 = 186 pixels tall, and the cast truncates any fraction.
		int width = Common.DipToCurrent(300), height = (int) (width * 0.62);
		assertEquals(width + "x" + height, header.getLayoutParams().width + "x" + header.getLayoutParams().height);
		assertEquals(height + Common.DipToCurrent(18), m._listview1.getTop());
	}

	/** Five styled rows; each click does its item's job and toggles the drawer. */
	@Test
	public void menuRowsDoTheirJobAndToggleTheDrawer() {
		ActivityController<main> controller = startMain();
		main m = controller.get();
		ListView lv = m._listview1.getObject();
		String[] titles = {"Gear Calculator", "Settings", "Help", "About", "SprocketSite.example"};
		assertEquals(5, lv.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
			TextView title = (TextView) row.getChildAt(1);
			// Each row is 40dip tall, with a 20dip icon as child 0 and the title as child 1.
			assertEquals(titles[i] + " " + Common.DipToCurrent(40) + " " + Common.DipToCurrent(20), title.getText() + " " + row.getLayoutParams().height + " " + row.getChildAt(0).getLayoutParams().width);
			assertTrue(((ImageView) row.getChildAt(0)).getDrawable() != null && title.getCurrentTextColor() == Common.Colors.White);
			assertEquals(View.GONE, row.getChildAt(2).getVisibility());
		}
		// The drawer starts closed and each click toggles it, so clicks at even indexes leave it
		// open and clicks at odd indexes close it again.
		int[] lefts = {0, -Common.DipToCurrent(300)};
		for (int i = 0; i < 5; i++) {
			lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
			settle();
			assertEquals(lefts[i % 2], drawerLeft(m));
		}
		// Row 1 opened the settings dialog.
		assertEquals("SETTINGS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Started intents come back newest first: the web link from row 4, then about, then help.
		Intent web = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://www.sprocketsite.example", web.getAction() + " " + web.getDataString());
		assertEquals(about.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertEquals(help.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(m).getNextStartedActivity());
		// Item value 99 matches no case. As the sixth toggle, it closes the drawer that row 4 left
		// open.
		m.activityBA.raiseEvent(lv, "listview1_itemclick", 5, 99);
		assertEquals("an item value that matches no case only toggles", -Common.DipToCurrent(300), drawerLeft(m));
	}

	/** Help and About show their text; isAnyActivityVisible follows them while main is paused. */
	@Test
	public void helpAndAboutShowTheirTextWhileInFront() {
		ActivityController<main> controller = startMain();
		main m = controller.get();
		// Position 2 with value 3 starts help; position 3 with value 4 starts about.
		m.activityBA.raiseEvent(null, "listview1_itemclick", 2, 3);
		Intent toHelp = shadowOf(m).getNextStartedActivity();
		m.activityBA.raiseEvent(null, "listview1_itemclick", 3, 4);
		Intent toAbout = shadowOf(m).getNextStartedActivity();
		// With main paused and no other screen resumed, no activity counts as visible.
		controller.pause();
		assertFalse(main.isAnyActivityVisible());
		ActivityController<help> h = Robolectric.buildActivity(help.class, toHelp).setup();
		assertEquals(m.getString(R.string.help_text), text(h.get()));
		// Resuming help sets its mostCurrent, which isAnyActivityVisible counts; pausing clears it
		// again.
		assertTrue(help.mostCurrent == h.get() && main.isAnyActivityVisible());
		h.pause();
		assertFalse(main.isAnyActivityVisible());
		ActivityController<about> a = Robolectric.buildActivity(about.class, toAbout).setup();
		assertEquals(m.getString(R.string.about_text), text(a.get()));
		assertTrue(about.mostCurrent == a.get() && main.isAnyActivityVisible());
		a.pause();
		assertFalse(main.isAnyActivityVisible());
	}

	static String text(android.app.Activity screen) {
		// Each screen's content is a single TextView, child 0 of android.R.id.content.
		return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}

/*
 * Runs an RC car gearing calculator on one Android screen, a navigation drawer and a set of input
 * dialogs. Android lifecycle callbacks are passed to the BA event runtime as events such as
 * activity_create, activity_pause and activity_keypress. WaitForLayout holds back creation until
 * the root layout has a width. Pinion and spur seek bars, battery and motor seek bars, and
 * tappable value labels feed _calculategear. That routine reads every value label, computes the
 * ratios, rollout, RPM and speed, writes them back to labels and stores the inputs through
 * statemanager. Slider ranges, steps and unit choices live in static fields that activity_create
 * loads from statemanager and the settings dialog rewrites. The dialog flows are resumable state
 * machines that suspend on WaitFor or Sleep and share one _dialog and one _txtsetvalue.
 */
package solrolia.gearcalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACSeekBarWrapper;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that is currently created or resumed. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static event handler below reaches its views
	 * through it, so none of them can run while it is null.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size and cleared again by onCreate. It makes
	 * afterFirstLayout run once per creation even if several layout polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as its firstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's _process_globals runs once per process,
     * not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context. It is created on the first onCreate and reused by later
	 * instances, which only finish the stale previous activity.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to this activity's layout. It stays null until afterFirstLayout,
     * and onResume relies on that null to skip its resume message during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"), looked up on the first key press
     * only. The field below does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Unit switches read by _calculategear and the settings dialog. 1 means imperial (inches for
	 * tire, mph for speed) and 0 means metric (mm, km/h).
	 */
	public static int _defimptire = 0;
	public static int _defimpspeed = 0;
	/**
	 * Pinion seek bar range. The bar runs from 0 to max minus min, and its position plus
	 * _minpinion is the tooth count.
	 */
	public static int _minpinion = 0;
	public static int _maxpinion = 0;
	/**
	 * Spur seek bar range, mapped to tooth counts the same offset way as the pinion.
	 */
	public static int _minspur = 0;
	public static int _maxspur = 0;
	/**
	 * Battery range and step in hundredths of a volt. With 370, 1480 and 370 the bar has positions
	 * 0 to 3, that is 3.70, 7.40, 11.10 and 14.80 V.
	 */
	public static int _minbattery = 0;
	public static int _maxbattery = 0;
	public static int _stepbattery = 0;
	/**
	 * Motor kV range and step. The bar position times _stepmotor plus _minmotor gives the kV, and
	 * _stepmotor is changed at runtime so that the current kV falls on a step.
	 */
	public static int _minmotor = 0;
	public static int _maxmotor = 0;
	public static int _stepmotor = 0;
    public Common __c = null;
    public IME _ime = null;
    public AppCompatBase _ac = null;
    public ACToolbarLightWrapper _actionbar = null;
    public ACActionBar _toolbarhelper = null;
    public PanelWrapper _pcontent = null;
    public b4xdrawer _drawer = null;
    public ListViewWrapper _listview1 = null;
    public XmlLayoutBuilder _xml = null;
    public BitmapDrawable _bdsetup = null;
    public BitmapDrawable _bdsettings = null;
    public BitmapDrawable _bdhelp = null;
    public BitmapDrawable _bdabout = null;
    public BitmapDrawable _bdweb = null;
    /**
     * Dialog that holds the ten range fields and the two unit switches. Its OK button is enabled
     * only by _checkallfieldsvalid_settings.
     */
    public InputDialog.CustomLayoutDialog _settings = null;
    public FloatLabeledEditTextWrapper _txtpinionmin = null;
    public FloatLabeledEditTextWrapper _txtpinionmax = null;
    public FloatLabeledEditTextWrapper _txtspurmin = null;
    public FloatLabeledEditTextWrapper _txtspurmax = null;
    public FloatLabeledEditTextWrapper _txtbatterymin = null;
    public FloatLabeledEditTextWrapper _txtbatterymax = null;
    public FloatLabeledEditTextWrapper _txtbatterystep = null;
    public FloatLabeledEditTextWrapper _txtmotormin = null;
    public FloatLabeledEditTextWrapper _txtmotormax = null;
    public FloatLabeledEditTextWrapper _txtmotorstep = null;
    public ACSwitchCompatWrapper _swtire = null;
    public ACSwitchCompatWrapper _swspeed = null;
    public ScrollViewWrapper _scvmain = null;
    public PanelWrapper _panelmain = null;
    public PanelWrapper _pnlrpm = null;
    public LabelWrapper _lblpinionvalue = null;
    public ACSeekBarWrapper _sbpinion = null;
    public LabelWrapper _lblspurvalue = null;
    public ACSeekBarWrapper _sbspur = null;
    public LabelWrapper _lblrolloutunit = null;
    public LabelWrapper _lbltireunit = null;
    public LabelWrapper _lbltirevalue = null;
    public LabelWrapper _lblspeedunit = null;
    public LabelWrapper _lblspeedvalue = null;
    public LabelWrapper _lblratiovalue = null;
    public LabelWrapper _lblmotorvalue = null;
    public ACSeekBarWrapper _sbmotor = null;
    public LabelWrapper _lblbatteryvalue = null;
    public ACSeekBarWrapper _sbbattery = null;
    public LabelWrapper _lblfdrvalue = null;
    public LabelWrapper _lblpdrvalue = null;
    public LabelWrapper _lblrolloutvalue = null;
    public LabelWrapper _lblrpmvalue = null;
    /**
     * Single-value dialog shared by the battery, motor, ratio and tire flows. Its layout binds
     * _txtsetvalue, so only one of these flows can meaningfully be open at a time.
     */
    public InputDialog.CustomLayoutDialog _dialog = null;
    public FloatLabeledEditTextWrapper _txtsetvalue = null;
    public starter _starter = null;
    public statemanager _statemanager = null;
    public about _about = null;
    public help _help = null;

	/**
	 * Creates the process context on first use and otherwise finishes a stale previous instance.
	 * It then installs an empty BALayout and defers the real setup to WaitForLayout, because views
	 * cannot be sized until the layout has been measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first activity of the process. Handler lookup and the
		// device density scale are set up only here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "solrolia.gearcalc", "solrolia.gearcalc.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a re-created activity from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared pointer to an older activity context so nothing reaches the old
        // instance while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted next can run afterFirstLayout again for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted only when startFromActivity returns true. On false the starter
        // path is left to schedule it with wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a real size. It builds the activity context, runs globals, then
	 * raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending. In that
        // case this stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solrolia.gearcalc", "solrolia.gearcalc.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity context.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode hands the SHELL and CREATE events to the runtime before normal creation, then
        // rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "solrolia.gearcalc.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals run first and only once, then _globals creates fresh
        // wrappers, and only then does activity_create load layouts into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or otherwise replace mostCurrent. If so,
		// resume is skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that menu items added during
        // activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Collects menu items as they are added. onCreateOptionsMenu turns them into real menu entries
     * later.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems. It returns false when none were added, which keeps
	 * the menu hidden.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for activity_actionbarhomeclick
            // exists. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely, so menuItems is not used.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // addToBar items request a place in the action bar when there is room. Other
                    // items stay in the overflow menu.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises <eventName>_click, with the name lowercased using BA.cul to match
			// how handler names are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home/up button raises activity_actionbarhomeclick and consumes the selection. Any other
  * item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets hooks adjust the menu before it is shown. It always returns true, so the menu stays
 * displayable.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
	
}
 /**
  * Only forwards the start and stop callbacks to any registered hooks.
  */
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged only when a handler exists, which avoids an event lookup
     * on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to its event name. The item's title is passed as the event sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle that other modules pass as the event target, as activity_create does for the
     * drawer.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Posted by onResume to raise activity_resume after the current message finishes. It holds the
	 * activity weakly so a destroyed instance is not kept alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			main current = mostCurrent;
			// It drops out if another instance became current between posting and running, so only
			// the activity in front gets the resume event.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Hooks are tried first, then activity_keypress. Back on API 18 and above is posted and
     * consumed at once, and the handler decides later whether to finish. Other keys are handled
     * synchronously.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// For back, the key is consumed immediately and handled on the next message. If the
			// handler then returns false, HandleKeyDelayed finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys a true (or null) result consumes the key. A false result falls
				// through to the default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Mirrors onKeyDown for activity_keyup. A null or true result from the event consumes the key
	 * release.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * The new intent replaces the stored one so that later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with the isFinishing flag, then marks the activity paused and clears
     * mostCurrent unless dontPause is set. An instance that is not finishing is remembered in
     * previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		// A stale instance pausing after a newer one took over must not raise events for the newer
		// one.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so none stays attached to a
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is kept, so the next onCreate can finish it. A finishing
        // instance needs no cleanup.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a destroyed instance is not finished again by a later onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. On a real resume, not during creation, activity_resume is
     * raised through a posted ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Passes results to the process context, which delivers them to whoever started the request.
     * Hooks only receive the two codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals to recreate every view wrapper and reset the
     * static ranges.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised separately as activity_permissionresult with (permission,
     * granted), using the thread-safe raise variant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	/**
	 * True if any of the app's three activities currently has a non-null mostCurrent, meaning it
	 * is created or resumed.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (help.mostCurrent != null);
		return vis;}
/**
 * Runs activity_keypress for a key code, either immediately through runDirectly or later as a
 * posted runnable (used for back on API 18 and above).
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	@Override
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A true or null event result means the key is handled. A false result on back finishes the
	 * activity. Any other false result lets the caller fall back to default handling.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
/**
 * Hamburger tap on the toolbar toggles the left drawer between open and closed.
 */
public static String  _actionbar_navigationitemclick() throws Exception{
mostCurrent._drawer._setleftopen(Common.Not(mostCurrent._drawer._getleftopen()));
return "";
}
/**
 * Builds the screen. It sets up the drawer with a 300 dip left panel and the toolbar, fills the
 * navigation list, loads ranges and units from statemanager, places the "calc" layout inside a
 * scroll view, then restores the last input values and seek bar positions before the first
 * calculation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._ime.Initialize("");
// The drawer wraps the activity's root view. Its center panel receives the Main layout, which
// supplies the toolbar and content panel used below.
mostCurrent._drawer._initialize(mostCurrent.activityBA,main.getObject(),"Drawer",(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject())),Common.DipToCurrent(300));
mostCurrent._drawer._getcenterpanel().LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._actionbar.getObject()),(float)(Common.DipToCurrent(0)));
mostCurrent._actionbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(Common.True);
// The up indicator is replaced with a hamburger bitmap from assets, so the home button reads as a
// drawer toggle.
mostCurrent._toolbarhelper.setUpIndicatorDrawable((android.graphics.drawable.Drawable)(_bitmaptobitmapdrawable(Common.LoadBitmap(Common.File.getDirAssets(),"hamburger.png")).getObject()));
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence("RC Car GearCalc"));
mostCurrent._actionbar.setSubTitle(BA.ObjectToCharSequence("Calculate gearing"));
mostCurrent._actionbar.InitMenuListener();
mostCurrent._drawer._getleftpanel().LoadLayout("Left",mostCurrent.activityBA);
// Menu icons are loaded from drawable resources by name through XmlLayoutBuilder and wrapped for
// their bitmaps.
mostCurrent._bdsetup = (BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xml.GetDrawable("ic_setup"))));
mostCurrent._bdsettings = (BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xml.GetDrawable("ic_tools"))));
mostCurrent._bdhelp = (BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xml.GetDrawable("ic_help"))));
mostCurrent._bdabout = (BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xml.GetDrawable("ic_about"))));
mostCurrent._bdweb = (BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xml.GetDrawable("ic_web"))));
mostCurrent._listview1.setScrollingBackgroundColor(Common.Colors.ARGB(255,(int) (22),(int) (24),(int) (36)));
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (40)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(Common.DipToCurrent((int) (20)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(Common.DipToCurrent((int) (20)));
// Label height is 75% of the 40 dip row, i.e. 30 dip. The second label is hidden so each row shows
// one line.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight((int) (0.75*mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.White);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(Common.False);
// The item values 1 to 5 are what _listview1_itemclick switches on. Value 1 maps to index 0 there,
// the calculator itself.
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Gear Calculator"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._bdsetup.getBitmap()),(java.lang.Object)(1));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Settings"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._bdsettings.getBitmap()),(java.lang.Object)(2));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Help"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._bdhelp.getBitmap()),(java.lang.Object)(3));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("About"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._bdabout.getBitmap()),(java.lang.Object)(4));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("SprocketSite.example"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(mostCurrent._bdweb.getBitmap()),(java.lang.Object)(5));
// Each setting is read as text and parsed as a double before truncation to int, so stored text
// such as "13.0" still gives 13. The second string is the value passed for an absent key.
_minpinion = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"minPinion","7")));
_maxpinion = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"maxPinion","55")));
_minspur = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"minSpur","50")));
_maxspur = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"maxSpur","135")));
_minbattery = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"minBattery","370")));
_maxbattery = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"maxBattery","1480")));
_stepbattery = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"stepBattery","370")));
_minmotor = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"minMotor","1200")));
_maxmotor = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"maxMotor","9450")));
_stepmotor = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"stepMotor","50")));
_defimpspeed = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defImpSpeed","0")));
_defimptire = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defImpTire","0")));
// The scroll panel starts at the content panel's height and is resized below once the calc layout
// is loaded.
mostCurrent._scvmain.Initialize(mostCurrent.activityBA,mostCurrent._pcontent.getHeight());
// The scroll view fills the full width and the screen height minus the material action bar height.
mostCurrent._pcontent.AddView((android.view.View)(mostCurrent._scvmain.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ac.GetMaterialActionBarHeight(mostCurrent.activityBA)));
mostCurrent._panelmain = mostCurrent._scvmain.getPanel();
mostCurrent._panelmain.setColor(Common.Colors.Black);
mostCurrent._panelmain.LoadLayout("calc",mostCurrent.activityBA);
// the scroll panel must at least reach below the RPM panel
if (mostCurrent._pcontent.getHeight()>=mostCurrent._pnlrpm.getTop()+mostCurrent._pnlrpm.getHeight()) { 
// The content panel already reaches past the RPM panel, so the scroll panel simply matches it.
mostCurrent._panelmain.setHeight(mostCurrent._pcontent.getHeight());
 }else {
// Otherwise the panel is stretched to the RPM panel's bottom plus 30 dip so the last results can
// be scrolled into view. For example, if pnlrpm has top 900 and height 200 on a content panel 1000
// tall, the height becomes 1100 plus 30 dip.
mostCurrent._panelmain.setHeight((int) (mostCurrent._pnlrpm.getTop()+mostCurrent._pnlrpm.getHeight()+Common.DipToCurrent((int) (30))));
 };
mostCurrent._scvmain.FullScroll(Common.True);
// Unit captions follow the stored switches. Only value 1 selects imperial, and any other value
// shows metric.
if (_defimpspeed==1) { 
mostCurrent._lblspeedunit.setText(BA.ObjectToCharSequence("[mph]"));
 }else {
mostCurrent._lblspeedunit.setText(BA.ObjectToCharSequence("[km/h]"));
 };
if (_defimptire==1) { 
mostCurrent._lbltireunit.setText(BA.ObjectToCharSequence("[inches]"));
mostCurrent._lblrolloutunit.setText(BA.ObjectToCharSequence("[inches]"));
 }else {
mostCurrent._lbltireunit.setText(BA.ObjectToCharSequence("[mm]"));
mostCurrent._lblrolloutunit.setText(BA.ObjectToCharSequence("[mm]"));
 };
// Any parse failure below is logged and skips the rest, including the seek bar setup and the first
// _calculategear.
try {
mostCurrent._lblpinionvalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defPinion","13")));
mostCurrent._lblspurvalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defSpur","78")));
mostCurrent._lblratiovalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defRatio","1.9")));
mostCurrent._lbltirevalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defTire","63")));
mostCurrent._lblmotorvalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defMotor","6000")));
mostCurrent._lblbatteryvalue.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"defBattery","7.4")));
// Pinion and spur bars are offset by their minimum. With the defaults, 13 teeth gives position 13
// - 7 = 6 on a bar of max 55 - 7 = 48.
mostCurrent._sbpinion.setMax((int) (_maxpinion-_minpinion));
mostCurrent._sbpinion.setValue((int) (Double.parseDouble(mostCurrent._lblpinionvalue.getText())-_minpinion));
mostCurrent._sbspur.setMax((int) (_maxspur-_minspur));
mostCurrent._sbspur.setValue((int) (Double.parseDouble(mostCurrent._lblspurvalue.getText())-_minspur));
// battery values are stored in hundredths of a volt
mostCurrent._sbbattery.setMax((int) ((_maxbattery-_minbattery)/(double)_stepbattery));
// The label holds volts, so it is scaled by 100 first. For example, 7.4 V gives (740 - 370) / 370
// = 1, the second position.
mostCurrent._sbbattery.setValue((int) (((Double.parseDouble(mostCurrent._lblbatteryvalue.getText())*100)-_minbattery)/(double)_stepbattery));
// A stored kV above the configured maximum raises the maximum so the bar can still reach it.
if (Double.parseDouble(mostCurrent._lblmotorvalue.getText())>_maxmotor) { 
_maxmotor = (int) (Double.parseDouble(mostCurrent._lblmotorvalue.getText()));
 };
// pick a step that the current motor value is a multiple of
if (Common.Not(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%_stepmotor==0)) { 
// Largest step from 100, 50, 20, 10, 2 and 1 that divides the kV. For example, 6130 is not a
// multiple of 100, 50 or 20 but is of 10, so the step becomes 10.
if (Double.parseDouble(mostCurrent._lblmotorvalue.getText())%100==0) { 
_stepmotor = (int) (100);
 }else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%50==0) { 
_stepmotor = (int) (50);
 }else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%20==0) { 
_stepmotor = (int) (20);
 }else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%10==0) { 
_stepmotor = (int) (10);
 }else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%2==0) { 
_stepmotor = (int) (2);
 }else {
_stepmotor = (int) (1);
 };
 };
// With the defaults, 1200 to 9450 in steps of 50 gives max 165, and 6000 kV sits at (6000 - 1200)
// / 50 = 96.
mostCurrent._sbmotor.setMax((int) ((_maxmotor-_minmotor)/(double)_stepmotor));
mostCurrent._sbmotor.setValue((int) ((Double.parseDouble(mostCurrent._lblmotorvalue.getText())-_minmotor)/(double)_stepmotor));
// First calculation using the restored label values. It also writes them back to the stored
// settings.
_calculategear();
 } 
       catch (Exception e193) {
			processBA.setLastException(e193);
Common.LogImpl("2131211",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A true return tells HandleKeyDelayed the key is handled. Returning false on back lets that class
 * finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back closes the open drawer instead of leaving the activity
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._drawer._getleftopen()==Common.True) { 
mostCurrent._drawer._setleftopen(Common.False);
return Common.True;
 };
return false;
}
/**
 * Stored settings are saved on every pause, whether or not the user is closing the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Wraps a loaded bitmap as a drawable for setUpIndicatorDrawable.
 */
public static BitmapDrawable  _bitmaptobitmapdrawable(CanvasWrapper.BitmapWrapper _bmp1) throws Exception{
BitmapDrawable _bd = null;
_bd = new BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_bmp1.getObject()));
return _bd;
}
/**
 * Each call starts a new independent run of the resumable calculation. Several calls from fast
 * seek bar moves each finish on their own.
 */
public static void  _calculategear() throws Exception{
ResumableSub_calculateGear rsub = new ResumableSub_calculateGear(null);
rsub.resume(processBA, null);
}
/**
 * State machine for calculateGear. Each Sleep saves the next state and returns, and the runtime
 * calls resume again later. catchState routes exceptions from the try region to state 23.
 */
public static class ResumableSub_calculateGear extends BA.ResumableSub {
public ResumableSub_calculateGear(main parent) {
this.parent = parent;
}
main parent;
int _pinion = 0;
int _spur = 0;
double _pdr = 0;
double _idr = 0;
double _fdr = 0;
double _rollout = 0;
double _tire = 0;
int _motor = 0;
double _battery = 0;
double _speed = 0;
double _rpm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop keeps stepping through states until one returns, either to wait for a Sleep or at
    // the end state -1.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

// State 0 resets all locals so a reused object would start clean.
case 0:
this.state = 1;
_pinion = 0;
_spur = 0;
_pdr = 0;
_idr = 0;
_fdr = 0;
_rollout = 0;
_tire = 0;
_motor = 0;
_battery = 0;
_speed = 0;
_rpm = 0;
// give the soft keyboard time to close before reading the labels
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
// Resumes at 25, which hides the keyboard and sleeps once more before reading labels at state 1.
this.state = 25;
return;
case 25:
this.state = 1;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 26;
return;
case 26:
this.state = 1;
break;

// Entering the try region: from here on an exception jumps to state 23 and is logged rather than
// thrown.
case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
break;

// Inputs are parsed from the value labels, not from the seek bars, so dialog edits and seek bar
// moves both take effect through the labels.
case 3:
this.state = 4;
this.catchState = 23;
_pinion = (int) (Double.parseDouble(mostCurrent._lblpinionvalue.getText()));
_spur = (int) (Double.parseDouble(mostCurrent._lblspurvalue.getText()));
_idr = Double.parseDouble(mostCurrent._lblratiovalue.getText());
_tire = Double.parseDouble(mostCurrent._lbltirevalue.getText());
_motor = (int) (Double.parseDouble(mostCurrent._lblmotorvalue.getText()));
_battery = Double.parseDouble(mostCurrent._lblbatteryvalue.getText());
// The current inputs become the defaults restored by activity_create next time.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defSpur",BA.NumberToString(_spur));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defPinion",BA.NumberToString(_pinion));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defRatio",BA.NumberToString(_idr));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defTire",BA.NumberToString(_tire));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defMotor",BA.NumberToString(_motor));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defBattery",BA.NumberToString(_battery));
_pdr = _spur/(double)_pinion;
_fdr = _pdr*_idr;
_rollout = _tire*Math.PI/_fdr;
// NumberFormat2 with at least 1 integer digit and exactly 2 decimals (3 for the primary ratio) and
// no grouping, so 11.4 shows as "11.40".
mostCurrent._lblfdrvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_fdr,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._lblpdrvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_pdr,(int) (1),(int) (3),(int) (3),Common.False)));
mostCurrent._lblrolloutvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rollout,(int) (1),(int) (2),(int) (2),Common.False)));
// Unloaded RPM is kV times volts. For example, 6000 * 7.4 = 44400.
_rpm = _motor*_battery;
break;

case 4:
//if
this.state = 21;
// The four speed formulas depend on which units the tire and speed use.
if (main._defimptire==0) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
break;

case 7:
//if
this.state = 12;
if (main._defimpspeed==0) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// Rollout in mm times RPM gives mm per minute. Times 60 that is mm per hour, and dividing by 1e6
// gives km/h. For example, 17.36 * 44400 * 60 / 1e6 ≈ 46.25 km/h.
_speed = _rollout*_rpm*60.0/1E06;
break;

case 11:
this.state = 12;
// Same km/h value scaled by 0.621371192 to mph. For example, 46.25 km/h is about 28.74 mph.
_speed = _rollout*_rpm*60.0/1E06*0.621371192;
break;

case 12:
this.state = 21;
break;

case 14:
this.state = 15;
break;

case 15:
//if
this.state = 20;
if (main._defimpspeed==0) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
// Rollout in inches is first turned into mm with 25.4, then follows the km/h formula.
_speed = _rollout*25.4*_rpm*60.0/1E06;
break;

case 19:
this.state = 20;
// Inches per minute times 60 gives inches per hour. 1.57828283e-05 is 1/63360, the number of
// inches in a mile, which gives mph.
_speed = _rollout*_rpm*60.0*1.57828283e-05;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
// Speed is shown with two decimals and RPM with none.
mostCurrent._lblspeedvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_speed,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._lblrpmvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rpm,(int) (1),(int) (0),(int) (0),Common.False)));
break;

// Catch branch. catchState is reset to 0 so an exception while logging is rethrown, and the result
// labels keep their previous text.
case 23:
this.state = 24;
this.catchState = 0;
Common.LogImpl("21835067",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

// End of the try region. State -1 makes the next loop pass return.
case 24:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // Outside a try region the exception leaves resume. Inside one, it is stored as
            // LastException and the machine continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Enables the settings OK button only when all ten fields are filled and each min is strictly
 * below its max for pinion, spur, battery and motor. Step fields are only checked for being empty.
 * A parse error is logged and leaves the button as it was.
 */
public static String  _checkallfieldsvalid_settings() throws Exception{
try {
if (mostCurrent._txtpinionmin.getText().equals("") || mostCurrent._txtpinionmax.getText().equals("") || mostCurrent._txtspurmin.getText().equals("") || mostCurrent._txtspurmax.getText().equals("") || mostCurrent._txtbatterymin.getText().equals("") || mostCurrent._txtbatterymax.getText().equals("") || mostCurrent._txtbatterystep.getText().equals("") || mostCurrent._txtmotormin.getText().equals("") || mostCurrent._txtmotormax.getText().equals("") || mostCurrent._txtmotorstep.getText().equals("")) { 
mostCurrent._settings.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
 }else {
// Battery min and max are compared in volts as typed, before any scaling to hundredths.
double _minvoltage = Double.parseDouble(mostCurrent._txtbatterymin.getText());
double _maxvoltage = Double.parseDouble(mostCurrent._txtbatterymax.getText());
if (Double.parseDouble(mostCurrent._txtpinionmin.getText())>=Double.parseDouble(mostCurrent._txtpinionmax.getText()) || Double.parseDouble(mostCurrent._txtspurmin.getText())>=Double.parseDouble(mostCurrent._txtspurmax.getText()) || _minvoltage>=_maxvoltage || Double.parseDouble(mostCurrent._txtmotormin.getText())>=Double.parseDouble(mostCurrent._txtmotormax.getText())) { 
mostCurrent._settings.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
 }else {
mostCurrent._settings.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.True);
 };
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("21441812",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Recreates every view and dialog wrapper and zeroes the static ranges on each activity creation.
 * activity_create then reloads the ranges, so nothing from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._ime = new IME();
mostCurrent._ac = new AppCompatBase();
mostCurrent._actionbar = new ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new ACActionBar();
mostCurrent._pcontent = new PanelWrapper();
mostCurrent._drawer = new b4xdrawer();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._xml = new XmlLayoutBuilder();
mostCurrent._bdsetup = new BitmapDrawable();
mostCurrent._bdsettings = new BitmapDrawable();
mostCurrent._bdhelp = new BitmapDrawable();
mostCurrent._bdabout = new BitmapDrawable();
mostCurrent._bdweb = new BitmapDrawable();
_defimpspeed = 0;
_defimptire = 0;
_minpinion = 0;
_maxpinion = 0;
_minspur = 0;
_maxspur = 0;
_minbattery = 0;
_maxbattery = 0;
_stepbattery = 0;
_minmotor = 0;
_maxmotor = 0;
_stepmotor = 0;
mostCurrent._settings = new InputDialog.CustomLayoutDialog();
mostCurrent._txtpinionmin = new FloatLabeledEditTextWrapper();
mostCurrent._txtpinionmax = new FloatLabeledEditTextWrapper();
mostCurrent._txtspurmin = new FloatLabeledEditTextWrapper();
mostCurrent._txtspurmax = new FloatLabeledEditTextWrapper();
mostCurrent._txtbatterymin = new FloatLabeledEditTextWrapper();
mostCurrent._txtbatterymax = new FloatLabeledEditTextWrapper();
mostCurrent._txtbatterystep = new FloatLabeledEditTextWrapper();
mostCurrent._txtmotormin = new FloatLabeledEditTextWrapper();
mostCurrent._txtmotormax = new FloatLabeledEditTextWrapper();
mostCurrent._txtmotorstep = new FloatLabeledEditTextWrapper();
mostCurrent._swtire = new ACSwitchCompatWrapper();
mostCurrent._swspeed = new ACSwitchCompatWrapper();
mostCurrent._scvmain = new ScrollViewWrapper();
mostCurrent._panelmain = new PanelWrapper();
mostCurrent._pnlrpm = new PanelWrapper();
mostCurrent._lblpinionvalue = new LabelWrapper();
mostCurrent._sbpinion = new ACSeekBarWrapper();
mostCurrent._lblspurvalue = new LabelWrapper();
mostCurrent._sbspur = new ACSeekBarWrapper();
mostCurrent._lblrolloutunit = new LabelWrapper();
mostCurrent._lbltireunit = new LabelWrapper();
mostCurrent._lbltirevalue = new LabelWrapper();
mostCurrent._lblspeedunit = new LabelWrapper();
mostCurrent._lblspeedvalue = new LabelWrapper();
mostCurrent._lblratiovalue = new LabelWrapper();
mostCurrent._lblmotorvalue = new LabelWrapper();
mostCurrent._sbmotor = new ACSeekBarWrapper();
mostCurrent._lblbatteryvalue = new LabelWrapper();
mostCurrent._sbbattery = new ACSeekBarWrapper();
mostCurrent._lblfdrvalue = new LabelWrapper();
mostCurrent._lblpdrvalue = new LabelWrapper();
mostCurrent._lblrolloutvalue = new LabelWrapper();
mostCurrent._lblrpmvalue = new LabelWrapper();
mostCurrent._dialog = new InputDialog.CustomLayoutDialog();
mostCurrent._txtsetvalue = new FloatLabeledEditTextWrapper();
return "";
}
/**
 * Tapping the battery value label opens the voltage dialog. The motor label below does the same
 * for kV.
 */
public static String  _lblbatteryvalue_click() throws Exception{
_openbattery();
return "";
}
public static String  _lblmotorvalue_click() throws Exception{
_openmotor();
return "";
}
/**
 * Maps the drawer item value through switchObjectToInt, so value 2 gives 1 (settings), 3 gives 2
 * (Help), 4 gives 3 (About) and 5 gives 4 (browser).
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// index 0 is the calculator itself and needs no action
switch (BA.switchObjectToInt(_value,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 1: {
_opensettings();
 break; }
case 2: {
// The target activities are named by string module name.
Common.StartActivity(processBA,(Object)("Help"));
 break; }
case 3: {
Common.StartActivity(processBA,(Object)("About"));
 break; }
case 4: {
_openbrowser("http://www.sprocketsite.example");
 break; }
}
;
// After any selection the drawer is toggled. Since it was opened to make the selection, this
// closes it.
mostCurrent._drawer._setleftopen(Common.Not(mostCurrent._drawer._getleftopen()));
return "";
}
/**
 * Starts the battery voltage dialog flow. It does not wait for the dialog to close.
 */
public static void  _openbattery() throws Exception{
ResumableSub_OpenBattery rsub = new ResumableSub_OpenBattery(null);
rsub.resume(processBA, null);
}
/**
 * Resumable flow: show the dialog, wait for dialog_ready to load its layout, wait for
 * dialog_result, store the value on OK, then hide the keyboard and recalculate. Exceptions after
 * state 1 are logged at state 9.
 */
public static class ResumableSub_OpenBattery extends BA.ResumableSub {
public ResumableSub_OpenBattery(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
JavaObject _jo = null;
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// ShowAsync returns the object that later raises dialog_ready and dialog_result. It is wrapped in
// a JavaObject to reach the dialog window.
case 0:
this.state = 1;
_sf = mostCurrent._dialog.ShowAsync("BATTERY VOLTAGE","OK","CANCEL","",mostCurrent.activityBA,(Bitmap)(Common.Null),Common.True);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf));
_cd = new ColorDrawable();
break;
case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 9;
// A solid dark background with a 1 dip border in the same color replaces the window's default
// background.
_cd.Initialize2(Common.Colors.RGB((int) (20),(int) (21),(int) (31)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.RGB((int) (20),(int) (21),(int) (31)));
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
// Full width and 200 dip tall, which is enough for one floating-label field.
mostCurrent._dialog.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
// Suspends until dialog_ready arrives from _sf. result[0] then holds the dialog's content panel.
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 11;
return;
case 11:
this.state = 4;
_pnl = (PanelWrapper) result[0];
// Loading the Dialog layout binds _txtsetvalue, so it must come before the field is used.
_pnl.LoadLayout("Dialog",mostCurrent.activityBA);
mostCurrent._txtsetvalue.setHint("Battery voltage value");
mostCurrent._txtsetvalue.setText(mostCurrent._lblbatteryvalue.getText());
mostCurrent._ime.Initialize("IME");
// Digits and a decimal point, at most 4 characters, so values such as "14.8" fit. Its text-changed
// events go to _txtsetvalue_textchanged.
mostCurrent._ime.SetCustomFilter(mostCurrent._txtsetvalue.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtsetvalue.getEditText().getObject(),(int) (4));
// OK starts disabled, even when the field is prefilled, until a text change yields a positive
// number.
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 12;
return;
case 12:
this.state = 4;
// result[0] is the button response. Only POSITIVE updates the label.
_res = (Integer) result[0];
break;

case 4:
//if
this.state = 7;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The typed value is reformatted to two decimals, so "7.4" becomes "7.40", and then stored as
// defBattery.
mostCurrent._lblbatteryvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtsetvalue.getText()),(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defBattery",mostCurrent._lblbatteryvalue.getText());
break;

case 7:
this.state = 10;
// Two zero-length sleeps around HideKeyboard let the dialog close before the keyboard is hidden
// and the labels are read.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 10;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 10;
// The calculation reruns even on cancel, so the battery label is read fresh either way.
_calculategear();
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("22097187",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Opens the given URL through a browser view intent.
 */
public static String  _openbrowser(String _url) throws Exception{
Phone.PhoneIntents _i = null;
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_i.OpenBrowser(_url)));
return "";
}
/**
 * Starts the motor kV dialog flow.
 */
public static void  _openmotor() throws Exception{
ResumableSub_OpenMotor rsub = new ResumableSub_OpenMotor(null);
rsub.resume(processBA, null);
}
/**
 * Same dialog flow as the battery one but for kV, and without a try region, so an exception here
 * leaves resume instead of being logged.
 */
public static class ResumableSub_OpenMotor extends BA.ResumableSub {
public ResumableSub_OpenMotor(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
JavaObject _jo = null;
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sf = mostCurrent._dialog.ShowAsync("MOTOR KV","OK","CANCEL","",mostCurrent.activityBA,(Bitmap)(Common.Null),Common.True);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf));
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.RGB((int) (20),(int) (21),(int) (31)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.RGB((int) (20),(int) (21),(int) (31)));
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
mostCurrent._dialog.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_pnl = (PanelWrapper) result[0];
_pnl.LoadLayout("Dialog",mostCurrent.activityBA);
mostCurrent._txtsetvalue.setHint("Motor KV value");
mostCurrent._txtsetvalue.setText(mostCurrent._lblmotorvalue.getText());
mostCurrent._ime.Initialize("IME");
// Whole numbers only, up to 6 digits.
mostCurrent._ime.SetCustomFilter(mostCurrent._txtsetvalue.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtsetvalue.getEditText().getObject(),(int) (6));
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 6;
return;
case 6:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
//if
this.state = 4;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// kV is shown with no decimals. Only the label and defMotor change; the bar is not repositioned
// here.
mostCurrent._lblmotorvalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtsetvalue.getText()),(int) (1),(int) (0),(int) (0),Common.False)));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defMotor",mostCurrent._lblmotorvalue.getText());
break;

case 4:
this.state = -1;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 8;
return;
case 8:
this.state = -1;
_calculategear();
break;

            }
        }
    }
}
/**
 * Starts the transmission ratio dialog flow, opened from the ratio panel.
 */
public static void  _openratio() throws Exception{
ResumableSub_OpenRatio rsub = new ResumableSub_OpenRatio(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the battery dialog. The value is stored as defRatio with two decimals and errors
 * are logged at state 9.
 */
public static class ResumableSub_OpenRatio extends BA.ResumableSub {
public ResumableSub_OpenRatio(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
JavaObject _jo = null;
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sf = mostCurrent._dialog.ShowAsync("TRANSMISSION RATIO","OK","CANCEL","",mostCurrent.activityBA,(Bitmap)(Common.Null),Common.True);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf));
_cd = new ColorDrawable();
break;
case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 9;
_cd.Initialize2(Common.Colors.RGB((int) (20),(int) (21),(int) (31)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.RGB((int) (20),(int) (21),(int) (31)));
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
mostCurrent._dialog.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 11;
return;
case 11:
this.state = 4;
_pnl = (PanelWrapper) result[0];
_pnl.LoadLayout("Dialog",mostCurrent.activityBA);
mostCurrent._txtsetvalue.setHint("Transmision ratio value");
mostCurrent._txtsetvalue.setText(mostCurrent._lblratiovalue.getText());
mostCurrent._ime.Initialize("IME");
// Digits and a point, up to 4 characters, so a ratio such as "1.90" fits.
mostCurrent._ime.SetCustomFilter(mostCurrent._txtsetvalue.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtsetvalue.getEditText().getObject(),(int) (4));
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 12;
return;
case 12:
this.state = 4;
_res = (Integer) result[0];
break;

case 4:
//if
this.state = 7;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._lblratiovalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtsetvalue.getText()),(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defRatio",mostCurrent._lblratiovalue.getText());
break;

case 7:
this.state = 10;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 10;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 10;
_calculategear();
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("21900579",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Starts the settings dialog flow from the drawer.
 */
public static void  _opensettings() throws Exception{
ResumableSub_OpenSettings rsub = new ResumableSub_OpenSettings(null);
rsub.resume(processBA, null);
}
/**
 * Resumable settings flow. It fills the fields from the static ranges, waits for OK, then parses
 * and corrects the ranges, rebuilds the battery and motor bars, persists everything and applies
 * any unit switch to the tire value and captions before recalculating.
 */
public static class ResumableSub_OpenSettings extends BA.ResumableSub {
public ResumableSub_OpenSettings(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
JavaObject _jo = null;
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Uses the separate _settings dialog, first sized to 90% of the screen height until the layout can
// be measured.
_sf = mostCurrent._settings.ShowAsync("SETTINGS","OK","CANCEL","",mostCurrent.activityBA,(Bitmap)(Common.Null),Common.True);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf));
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.RGB((int) (20),(int) (21),(int) (31)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.RGB((int) (20),(int) (21),(int) (31)));
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
mostCurrent._settings.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 73;
return;
// Fields show the current ranges. Battery values are divided by 100 to show volts, so 370 appears
// as 3.7.
case 73:
this.state = 1;
_pnl = (PanelWrapper) result[0];
_pnl.LoadLayout("Settings",mostCurrent.activityBA);
mostCurrent._txtpinionmin.setHint("Pinion min value");
mostCurrent._txtpinionmin.setText(_minpinion);
mostCurrent._txtpinionmax.setHint("Pinion max value");
mostCurrent._txtpinionmax.setText(_maxpinion);
mostCurrent._txtspurmin.setHint("Spur min value");
mostCurrent._txtspurmin.setText(_minspur);
mostCurrent._txtspurmax.setHint("Spur max value");
mostCurrent._txtspurmax.setText(_maxspur);
mostCurrent._txtbatterymin.setText(_minbattery/(double)100);
mostCurrent._txtbatterymax.setText(_maxbattery/(double)100);
mostCurrent._txtbatterystep.setText(_stepbattery/(double)100);
mostCurrent._txtmotormin.setText(_minmotor);
mostCurrent._txtmotormax.setText(_maxmotor);
mostCurrent._txtmotorstep.setText(_stepmotor);
mostCurrent._swtire.setText(BA.ObjectToCharSequence("Tire [inches]"));
mostCurrent._swspeed.setText(BA.ObjectToCharSequence("Speed [mph]"));
break;

// The switch positions mirror the stored unit flags. Only 1 means checked.
case 1:
//if
this.state = 6;
if (_defimpspeed==1) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._swspeed.setChecked(Common.True);
break;

case 5:
this.state = 6;
mostCurrent._swspeed.setChecked(Common.False);
break;

case 6:
//if
this.state = 11;
if (_defimptire==1) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
mostCurrent._swtire.setChecked(Common.True);
break;

case 10:
this.state = 11;
mostCurrent._swtire.setChecked(Common.False);
break;

// Once laid out, the dialog height is shrunk to end 100 dip below the speed switch.
case 11:
this.state = 12;
mostCurrent._settings.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._swspeed.getTop()+mostCurrent._swspeed.getHeight()+Common.DipToCurrent((int) (100)));
mostCurrent._ime.Initialize("IME");
// Pinion and spur fields accept up to 3 digits. Battery fields allow a decimal point, with 8
// characters for the maximum and 5 for min and step. Motor fields take up to 5 digits.
mostCurrent._ime.SetCustomFilter(mostCurrent._txtpinionmin.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtpinionmin.getEditText().getObject(),(int) (3));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtpinionmax.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtpinionmax.getEditText().getObject(),(int) (3));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtspurmin.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtspurmin.getEditText().getObject(),(int) (3));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtspurmax.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtspurmax.getEditText().getObject(),(int) (3));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtbatterymin.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtbatterymin.getEditText().getObject(),(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtbatterymax.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtbatterymax.getEditText().getObject(),(int) (8));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtbatterystep.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtbatterystep.getEditText().getObject(),(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtmotormin.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtmotormin.getEditText().getObject(),(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtmotormax.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtmotormax.getEditText().getObject(),(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._txtmotorstep.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._ime.SetLengthFilter(mostCurrent._txtmotorstep.getEditText().getObject(),(int) (5));
// OK stays disabled until a field or switch change passes _checkallfieldsvalid_settings.
mostCurrent._settings.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 74;
return;
case 74:
this.state = 12;
_res = (Integer) result[0];
break;

// Cancel skips every change and goes straight to keyboard hiding and recalculation at state 72.
case 12:
//if
this.state = 72;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 14;
}
break;

// Values are truncated to int by the cast.
case 14:
this.state = 15;
_minpinion = (int) (Double.parseDouble(mostCurrent._txtpinionmin.getText()));
_maxpinion = (int) (Double.parseDouble(mostCurrent._txtpinionmax.getText()));
_minspur = (int) (Double.parseDouble(mostCurrent._txtspurmin.getText()));
_maxspur = (int) (Double.parseDouble(mostCurrent._txtspurmax.getText()));
break;

case 15:
//if
this.state = 18;
// A reversed pinion range is repaired rather than rejected. For example, min 60 and max 40 become
// 60 to 90.
if (_minpinion>_maxpinion) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_maxpinion = (int) (_minpinion+30);
break;

case 18:
//if
this.state = 21;
// A reversed spur range gets a 50-tooth span, so min 120 gives max 170.
if (_minspur>_maxspur) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
_maxspur = (int) (_minspur+50);
break;

case 21:
// Truncated toward zero after scaling, so 3.7 V becomes 370 and 14.8 V becomes 1480.
this.state = 22;
// battery values are kept in hundredths of a volt
_minbattery = (int) (Double.parseDouble(mostCurrent._txtbatterymin.getText())*100);
_maxbattery = (int) (Double.parseDouble(mostCurrent._txtbatterymax.getText())*100);
_stepbattery = (int) (Double.parseDouble(mostCurrent._txtbatterystep.getText())*100);
_minmotor = (int) (Double.parseDouble(mostCurrent._txtmotormin.getText()));
_maxmotor = (int) (Double.parseDouble(mostCurrent._txtmotormax.getText()));
_stepmotor = (int) (Double.parseDouble(mostCurrent._txtmotorstep.getText()));
break;

case 22:
//if
this.state = 25;
// A reversed battery range falls back to 3.70 to 14.80 V in 3.70 V steps.
if (_minbattery>_maxbattery) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_minbattery = (int) (370);
_maxbattery = (int) (1480);
_stepbattery = (int) (370);
break;

case 25:
//if
this.state = 28;
// A zero step would make the bar's max a division by zero, so it is set to the minimum. For
// example, min 370 gives step 370.
if (_stepbattery==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_stepbattery = _minbattery;
break;

case 28:
this.state = 29;
// The battery bar is rebuilt from the new range. For example, 7.40 V in 370 to 1480 by 370 gives
// max 3 and position 1.
mostCurrent._sbbattery.setMax((int) ((_maxbattery-_minbattery)/(double)_stepbattery));
mostCurrent._sbbattery.setValue((int) (((Double.parseDouble(mostCurrent._lblbatteryvalue.getText())*100)-_minbattery)/(double)_stepbattery));
break;

case 29:
//if
this.state = 32;
// A reversed motor range gets a 5000 kV span with 100 kV steps, so min 2000 gives max 7000.
if (_minmotor>_maxmotor) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
_maxmotor = (int) (_minmotor+5000);
_stepmotor = (int) (100);
break;

case 32:
//if
this.state = 35;
// As in activity_create, the current kV may raise the maximum so the bar can still reach it.
if (Double.parseDouble(mostCurrent._lblmotorvalue.getText())>_maxmotor) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
_maxmotor = (int) (Double.parseDouble(mostCurrent._lblmotorvalue.getText()));
break;

case 35:
//if
this.state = 52;
// If the entered step does not divide the current kV, it is replaced by the largest of 100, 50,
// 20, 10, 2 and 1 that does. For example, a step of 25 with 6000 kV stays 25, while a step of 30
// becomes 100.
if (Common.Not(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%_stepmotor==0)) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
break;

case 38:
//if
this.state = 51;
if (Double.parseDouble(mostCurrent._lblmotorvalue.getText())%100==0) { 
this.state = 40;
}else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%50==0) { 
this.state = 42;
}else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%20==0) { 
this.state = 44;
}else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%10==0) { 
this.state = 46;
}else if(Double.parseDouble(mostCurrent._lblmotorvalue.getText())%2==0) { 
this.state = 48;
}else {
this.state = 50;
}
break;

case 40:
this.state = 51;
_stepmotor = (int) (100);
break;

case 42:
this.state = 51;
_stepmotor = (int) (50);
break;

case 44:
this.state = 51;
_stepmotor = (int) (20);
break;

case 46:
this.state = 51;
_stepmotor = (int) (10);
break;

case 48:
this.state = 51;
_stepmotor = (int) (2);
break;

case 50:
this.state = 51;
_stepmotor = (int) (1);
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
// The motor bar is rebuilt and all ten ranges are persisted after the corrections, so the stored
// values always match the bars.
mostCurrent._sbmotor.setMax((int) ((_maxmotor-_minmotor)/(double)_stepmotor));
mostCurrent._sbmotor.setValue((int) ((Double.parseDouble(mostCurrent._lblmotorvalue.getText())-_minmotor)/(double)_stepmotor));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"minPinion",BA.NumberToString(_minpinion));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"maxPinion",BA.NumberToString(_maxpinion));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"minSpur",BA.NumberToString(_minspur));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"maxSpur",BA.NumberToString(_maxspur));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"minBattery",BA.NumberToString(_minbattery));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"maxBattery",BA.NumberToString(_maxbattery));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"stepBattery",BA.NumberToString(_stepbattery));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"minMotor",BA.NumberToString(_minmotor));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"maxMotor",BA.NumberToString(_maxmotor));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"stepMotor",BA.NumberToString(_stepmotor));
break;

case 53:
//if
this.state = 66;
// Turning inches on converts the displayed tire value only when the stored unit was metric, so
// repeated OKs do not convert twice.
if (mostCurrent._swtire.getChecked()) { 
this.state = 55;
}else {
this.state = 61;
}
break;

case 55:
this.state = 56;
break;

case 56:
//if
this.state = 59;
if (_defimptire==0) { 
this.state = 58;
}
break;

case 58:
this.state = 59;
// convert the current tire value from mm to inches
mostCurrent._lbltirevalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2((Double.parseDouble(mostCurrent._lbltirevalue.getText())/(double)25.4),(int) (1),(int) (2),(int) (2),Common.False)));
break;

case 59:
this.state = 66;
_defimptire = (int) (1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defImpTire","1");
mostCurrent._lbltireunit.setText(BA.ObjectToCharSequence("[inches]"));
mostCurrent._lblrolloutunit.setText(BA.ObjectToCharSequence("[inches]"));
break;

case 61:
this.state = 62;
break;

case 62:
//if
this.state = 65;
// Returning to mm converts only from inches. For example, 2.48 * 25.4 = 62.99, so a round trip can
// lose a little to rounding.
if (_defimptire==1) { 
this.state = 64;
}
break;

case 64:
this.state = 65;
// convert the current tire value from inches to mm
mostCurrent._lbltirevalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2((Double.parseDouble(mostCurrent._lbltirevalue.getText())*25.4),(int) (1),(int) (2),(int) (2),Common.False)));
break;

case 65:
this.state = 66;
_defimptire = (int) (0);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defImpTire","0");
mostCurrent._lbltireunit.setText(BA.ObjectToCharSequence("[mm]"));
mostCurrent._lblrolloutunit.setText(BA.ObjectToCharSequence("[mm]"));
break;

case 66:
//if
this.state = 71;
// Speed needs no conversion, because the speed label is always recomputed from the unit flag.
if (mostCurrent._swspeed.getChecked()) { 
this.state = 68;
}else {
this.state = 70;
}
break;

case 68:
this.state = 71;
_defimpspeed = (int) (1);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defImpSpeed","1");
mostCurrent._lblspeedunit.setText(BA.ObjectToCharSequence("[mph]"));
break;

case 70:
this.state = 71;
_defimpspeed = (int) (0);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defImpSpeed","0");
mostCurrent._lblspeedunit.setText(BA.ObjectToCharSequence("[km/h]"));
break;

case 71:
this.state = 72;
break;

// Reached on both OK and Cancel. The keyboard is hidden between two zero sleeps, then the result
// labels are recalculated.
case 72:
this.state = -1;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 75;
return;
case 75:
this.state = -1;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 76;
return;
case 76:
this.state = -1;
_calculategear();
break;

            }
        }
    }
}
/**
 * Starts the tire diameter dialog flow, opened from the tire panel.
 */
public static void  _opentire() throws Exception{
ResumableSub_OpenTire rsub = new ResumableSub_OpenTire(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the battery dialog. The value is stored as defTire in whichever unit the label
 * currently uses.
 */
public static class ResumableSub_OpenTire extends BA.ResumableSub {
public ResumableSub_OpenTire(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
JavaObject _jo = null;
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sf = mostCurrent._dialog.ShowAsync("TIRE DIAMETER","OK","CANCEL","",mostCurrent.activityBA,(Bitmap)(Common.Null),Common.True);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf));
_cd = new ColorDrawable();
break;
case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 9;
_cd.Initialize2(Common.Colors.RGB((int) (20),(int) (21),(int) (31)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),Common.Colors.RGB((int) (20),(int) (21),(int) (31)));
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
mostCurrent._dialog.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (200)));
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 11;
return;
case 11:
this.state = 4;
_pnl = (PanelWrapper) result[0];
_pnl.LoadLayout("Dialog",mostCurrent.activityBA);
mostCurrent._txtsetvalue.setHint("Tire diameter value");
mostCurrent._txtsetvalue.setText(mostCurrent._lbltirevalue.getText());
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.SetCustomFilter(mostCurrent._txtsetvalue.getEditText().getObject(),InputType.TYPE_CLASS_NUMBER,"0123456789.");
// Digits and a point, up to 4 characters, so "2.48" fits but "63.00" does not. The field therefore
// starts with the label's text, which may be longer than later typed input.
mostCurrent._ime.SetLengthFilter(mostCurrent._txtsetvalue.getEditText().getObject(),(int) (4));
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 12;
return;
case 12:
this.state = 4;
_res = (Integer) result[0];
break;

case 4:
//if
this.state = 7;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._lbltirevalue.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtsetvalue.getText()),(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"defTire",mostCurrent._lbltirevalue.getText());
break;

case 7:
this.state = 10;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 10;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 10;
_calculategear();
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("21966115",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Battery and motor panel taps do nothing. Those dialogs open from their value labels instead.
 */
public static String  _pnlbattery_click() throws Exception{
return "";
}
public static String  _pnlmotor_click() throws Exception{
return "";
}
/**
 * The ratio and tire dialogs open from their panels.
 */
public static String  _pnlratio_click() throws Exception{
_openratio();
return "";
}
public static String  _pnltire_click() throws Exception{
_opentire();
return "";
}
/**
 * Runs the _process_globals of every module once per process, wrapping any checked exception in a
 * RuntimeException so onCreate's caller sees it unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
statemanager._process_globals();
about._process_globals();
help._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Converts bar position to volts. For example, position 1 with min 370 and step 370 gives (370 +
 * 370) / 100 = 7.4.
 */
public static String  _sbbattery_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblbatteryvalue.setText(BA.ObjectToCharSequence(Double.valueOf((_minbattery+(_value*_stepbattery))/(double)100)));
_calculategear();
return "";
}
/**
 * Position times step plus minimum gives kV. For example, 96 * 50 + 1200 = 6000.
 */
public static String  _sbmotor_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblmotorvalue.setText(BA.ObjectToCharSequence((_minmotor+(_value*_stepmotor))));
_calculategear();
return "";
}
/**
 * Position plus minimum gives teeth. For example, 6 + 7 = 13. Spur works the same way below.
 */
public static String  _sbpinion_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblpinionvalue.setText(BA.ObjectToCharSequence((_minpinion+_value)));
_calculategear();
return "";
}
public static String  _sbspur_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblspurvalue.setText(BA.ObjectToCharSequence((_minspur+_value)));
_calculategear();
return "";
}
/**
 * Flipping a unit switch revalidates the fields so OK can enable without editing text.
 */
public static String  _swspeed_checkedchange(boolean _checked) throws Exception{
_checkallfieldsvalid_settings();
return "";
}
public static String  _swtire_checkedchange(boolean _checked) throws Exception{
_checkallfieldsvalid_settings();
return "";
}
/**
 * Validation waits until all ten settings fields are initialized, so the check never reads an
 * unbound field, and it ignores events where the text did not change.
 */
public static String  _txtbatterymax_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Battery minimum edits revalidate under the same all-fields guard.
 */
public static String  _txtbatterymin_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Battery step edits only need to be non-empty to pass validation.
 */
public static String  _txtbatterystep_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Motor maximum edits are compared against the motor minimum when validated.
 */
public static String  _txtmotormax_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Motor minimum edits trigger the same guarded validation.
 */
public static String  _txtmotormin_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Motor step edits are checked only for being non-empty. Divisibility is handled after OK.
 */
public static String  _txtmotorstep_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Pinion maximum edits must stay strictly above the pinion minimum to enable OK.
 */
public static String  _txtpinionmax_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Pinion minimum edits trigger the same guarded validation.
 */
public static String  _txtpinionmin_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Enables OK only for a numeric, non-empty, non-"." value above zero. For example, "7.4" enables
 * it while "0", "." and "" leave it disabled. Parse errors also disable it.
 */
public static String  _txtsetvalue_textchanged(String _oldtext,String _newtext) throws Exception{
try {
if (Common.IsNumber(_newtext)) { 
// An unchanged text leaves OK disabled, as set when the dialog opened.
if ((_oldtext).equals(_newtext) == false && (_newtext).equals("") == false && (_newtext).equals(".") == false) { 
if (Double.parseDouble(_newtext)>0) { 
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.True);
 }else {
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
 };
 }else {
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
 };
 }else {
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
mostCurrent._dialog.GetButton(Common.DialogResponse.POSITIVE).setEnabled(Common.False);
Common.LogImpl("22162705",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Spur maximum edits must stay strictly above the spur minimum to enable OK.
 */
public static String  _txtspurmax_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Spur minimum edits trigger the same guarded validation.
 */
public static String  _txtspurmin_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtpinionmin.IsInitialized() && mostCurrent._txtpinionmax.IsInitialized() && mostCurrent._txtspurmin.IsInitialized() && mostCurrent._txtspurmax.IsInitialized() && mostCurrent._txtbatterymin.IsInitialized() && mostCurrent._txtbatterymax.IsInitialized() && mostCurrent._txtbatterystep.IsInitialized() && mostCurrent._txtmotormin.IsInitialized() && mostCurrent._txtmotormax.IsInitialized() && mostCurrent._txtmotorstep.IsInitialized()) { 
if ((_oldtext).equals(_newtext) == false) { 
_checkallfieldsvalid_settings();};
 };
return "";
}
/**
 * Empty handlers for the dialog events. The resumable flows receive dialog_ready and dialog_result
 * through WaitFor instead.
 */
public static void  _dialog_ready(PanelWrapper _pnl) throws Exception{
}
public static void  _dialog_result(int _res) throws Exception{
}
/**
 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout parameters
 * to the measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        // Skips the work if it already ran for this creation, or if no activity is current any
        // more.
        if (afterFirstLayout || main.mostCurrent == null)
            return;
        if (main.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Pinning width and height to the measured pixels keeps percentage-based sizes in
        // activity_create stable.
        main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
        main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        main.mostCurrent.afterFirstLayout();
    }
}
}

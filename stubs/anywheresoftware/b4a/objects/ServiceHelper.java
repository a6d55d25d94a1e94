// Stand-in for B4A's ServiceHelper (B4A runtime, in no registry): starting the starter service
// before an activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** This app has no starter service to wait for: the caller goes on with its own runnable. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean fromService) {
			return true;
		}
	}
}

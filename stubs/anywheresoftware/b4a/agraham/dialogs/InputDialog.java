// Stand-in for the Dialogs library's InputDialog (in no registry): a dialog around a custom panel.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	public static class CustomLayoutDialog {
		private AlertDialog dialog;

		/**
		 * Shows the dialog and returns it. It raises dialog_ready(panel) once the panel is laid out
		 * and dialog_result(response) on a button or on cancel, both with the dialog as sender.
		 */
		public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			final BALayout panel = new BALayout(ba.context);
			AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(panel).setCancelable(cancelable);
			DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(d, "dialog_result", which);
			if (positive.length() > 0)
				builder.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				builder.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				builder.setNegativeButton(negative, click);
			if (icon != null)
				builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			final AlertDialog d = builder.create();
			d.setOnCancelListener(x -> ba.raiseEvent(d, "dialog_result", Common.DialogResponse.CANCEL));
			dialog = d;
			d.show();
			panel.post(() -> ba.raiseEvent(d, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel)));
			return d;
		}

		public void SetSize(int width, int height) {
			dialog.getWindow().setLayout(width, height);
		}

		public Button GetButton(int response) {
			return dialog.getButton(response);
		}
	}
}

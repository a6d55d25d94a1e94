package solrolia.gearcalc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The about screen: shows its text. mostCurrent is set while it is in front and cleared on pause.
 */
public class about extends AppCompatActivity {
	public static about mostCurrent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The whole screen is one padded TextView; the tests read it as the content view's first
		// child.
		TextView text = new TextView(this);
		text.setPadding(30, 30, 30, 30);
		text.setText(R.string.about_text);
		setContentView(text);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on resume and cleared on pause, so a non-null value means this screen is the one in
		// front.
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}

public static String  _process_globals() throws Exception{
return "";
}
}

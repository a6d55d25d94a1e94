/*
 * An ImageView that also holds a gravity value for its bitmap backgrounds.
 */
package flm.b4a.betterimageview;

import android.content.Context;
import android.widget.ImageView;

public class BetterImageView extends ImageView {
	protected int gravity = 0;

	public BetterImageView(Context context) {
		super(context);
	}
}

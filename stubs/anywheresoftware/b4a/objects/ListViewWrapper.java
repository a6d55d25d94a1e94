// Stand-in for B4A's ListViewWrapper (B4A runtime, in no registry): a list of two-line rows with
// a bitmap, styled by getTwoLinesAndBitmap(), raising <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * This stub has only the two-lines-and-bitmap row type, added with AddTwoLinesAndBitmap2; B4A's
 * ListView also offers single-line and two-line rows, each with its own add method and style.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position)[3];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			TwoLinesAndBitmapLayout style = twoLinesAndBitmap;
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, style.itemHeight));
			ImageView image = new ImageView(parent.getContext());
			image.setImageBitmap((Bitmap) item[2]);
			row.addView(image, copy(style.ImageView.getObject()));
			row.addView(line(style.Label.getObject(), (CharSequence) item[0]), copy(style.Label.getObject()));
			row.addView(line(style.SecondLabel.getObject(), (CharSequence) item[1]), copy(style.SecondLabel.getObject()));
			return row;
		}
	};

	/** The style of the rows: item height, and a template for the image and each line. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		public final ViewWrapper<ImageView> ImageView = new ViewWrapper<ImageView>();
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(Context context) {
			Label.setObject(new TextView(context));
			Label.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60), 0, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(35)));
			SecondLabel.setObject(new TextView(context));
			SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60), Common.DipToCurrent(35), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
			ImageView.setObject(new ImageView(context));
			ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50)));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private static BALayout.LayoutParams copy(View template) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
		return new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height);
	}

	private static TextView line(TextView template, CharSequence text) {
		TextView t = new TextView(template.getContext());
		t.setText(text);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setGravity(template.getGravity());
		t.setVisibility(template.getVisibility());
		return t;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba.context);
		getObject().setAdapter(adapter);
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]));
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		adapter.notifyDataSetChanged();
	}
}

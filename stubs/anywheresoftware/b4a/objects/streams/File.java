// Stand-in for B4A's File (B4A runtime, in no registry): opening a file, or an asset in DirAssets.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Only DirAssets and OpenInput are here; B4A's File also has DirInternal, Exists, ReadString and
 * more.
 */
public class File {
	private static final String DIR_ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return DIR_ASSETS;
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(DIR_ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}

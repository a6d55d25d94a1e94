package solrolia.gearcalc;

import anywheresoftware.b4a.BA;

/**
 * Keeps the app's settings. The first read or write of a process loads them from a file in the
 * app's files directory; savesettings writes them all back there.
 */
public class statemanager {
/**
 * Null means not loaded yet in this process; the first get, set or save loads it.
 */
public static java.util.Properties _settings = null;
public static String _settingsfilename = "";
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
return _settings.getProperty(_key,_defaultvalue);
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.setProperty(_key,_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings(_ba);
// Writes every setting over the whole file, with no header comment.
try (java.io.OutputStream _out = new java.io.FileOutputStream(new java.io.File(_ba.context.getFilesDir(),_settingsfilename))) {
_settings.store(_out,null);
}
return "";
}
// A missing file leaves the settings empty, so every read gives its default.
private static void  _loadsettings(BA _ba) throws Exception{
// Loads only once, so later calls keep changes that are set but not yet saved.
if (_settings!=null) {
return;
}
_settings = new java.util.Properties();
java.io.File _file = new java.io.File(_ba.context.getFilesDir(),_settingsfilename);
if (_file.exists()) {
try (java.io.InputStream _in = new java.io.FileInputStream(_file)) {
_settings.load(_in);
}
}
}
public static String  _process_globals() throws Exception{
// Dropped here so the next access reloads from the file.
_settings = null;
_settingsfilename = "settings.properties";
return "";
}
}

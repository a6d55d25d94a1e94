// Stand-in for B4A's B4XViewWrapper (XUI library, in no registry): any view, as an object.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
}

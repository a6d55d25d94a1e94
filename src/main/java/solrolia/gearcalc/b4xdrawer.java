/*
 * Builds a left drawer inside a parent view. _initialize adds a centre panel that fills the
 * parent, then a black left panel of the given width placed at minus that width, so it lies just
 * outside the parent's left edge. _setleftopen records the flag that _getleftopen returns and
 * moves the left panel's edge between 0 and minus the width. _initialize must run first, because
 * the getters and _setleftopen use the panels it creates.
 */
package solrolia.gearcalc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A left drawer. The centre panel fills the parent; the left panel lies over it when open and
 * sits out of sight, left of the parent, when closed.
 */
public class b4xdrawer {
public PanelWrapper _mcenterpanel = null;
public PanelWrapper _mleftpanel = null;
public boolean _mleftopen = false;
/**
 * Width given to _initialize; _setleftopen uses its negative as the closed position.
 */
public int _mleftwidth = 0;
public String  _initialize(BA _ba,Object _callback,String _eventname,B4XViewWrapper _parent,int _width) throws Exception{
PanelWrapper _p = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _parent.getObject()));
_mleftwidth = _width;
_mcenterpanel = new PanelWrapper();
_mcenterpanel.Initialize(_ba,"");
_p.AddView((android.view.View)(_mcenterpanel.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_mleftpanel = new PanelWrapper();
_mleftpanel.Initialize(_ba,"");
_mleftpanel.setColor(Common.Colors.Black);
// This panel is added after the centre panel, so it draws above it. With a width of 300 it spans x
// = -300 to 0, out of sight until opened.
_p.AddView((android.view.View)(_mleftpanel.getObject()),(int) (-_width),(int) (0),_width,_p.getHeight());
return "";
}
public PanelWrapper  _getcenterpanel() throws Exception{
return _mcenterpanel;
}
public PanelWrapper  _getleftpanel() throws Exception{
return _mleftpanel;
}
public boolean  _getleftopen() throws Exception{
return _mleftopen;
}
public String  _setleftopen(boolean _b) throws Exception{
_mleftopen = _b;
if (_b) {
_mleftpanel.setLeft((int) (0));
 }else {
_mleftpanel.setLeft((int) (-_mleftwidth));
 };
return "";
}
}

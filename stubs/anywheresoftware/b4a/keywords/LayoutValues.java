// Stand-in for B4A's LayoutValues (B4A runtime, in no registry): the device values a layout
// script is handed; this app's scripts read none of them.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}

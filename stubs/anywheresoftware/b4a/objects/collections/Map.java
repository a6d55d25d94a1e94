// Stand-in for B4A's Map (B4A runtime, in no registry): here the designer props of a custom view.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub has no Put, Get or Size, unlike B4A's Map.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
}

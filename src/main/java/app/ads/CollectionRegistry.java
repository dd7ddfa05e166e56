/*
 * Holds four hash maps, four hash sets, a weak-keyed cache and a dirty flag; it only creates these
 * containers and has no logic of its own.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class CollectionRegistry {
  public final HashMap firstMap = new HashMap();
  public final HashMap secondMap = new HashMap();
  public final HashMap thirdMap = new HashMap();
  public final HashSet firstSet = new HashSet();
  public final HashSet secondSet = new HashSet();
  public final HashSet thirdSet = new HashSet();
  public final HashMap fourthMap = new HashMap();
  public final HashSet fourthSet = new HashSet();
  public final WeakHashMap weakCache = new WeakHashMap();
  public boolean dirty;
}

package app.ads;

import java.util.AbstractMap;

public final class MapMerger {
   /** Merges the source map into the target, copying the target first when it is not mutable. */
   public static final FieldMap merge(Object target, Object source) {
      FieldMap merged = (FieldMap) target;
      AbstractMap map = (FieldMap) source;
      if (!map.isEmpty()) {
         if (!merged.mutable) {
            merged = merged.mutableCopy();
         }
         merged.ensureMutable();
         if (!map.isEmpty()) {
            merged.putAll(map);
         }
      }
      return merged;
   }

   public static final boolean isImmutable(Object map) {
      return !((FieldMap) map).mutable;
   }
}

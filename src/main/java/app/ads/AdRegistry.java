/*
 * Declares how a request component is created from a request parcel and an index, and how the ad
 * cache is obtained.
 */
package app.ads;

public interface AdRegistry {
   RequestComponent create(RequestParcel request, int index);

   caches.AdCache getCache();
}

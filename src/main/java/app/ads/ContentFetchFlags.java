/*
 * Declares the content-fetching flags with their defaults: weight 1 for content age and for
 * length, fetching enabled, 10 fingerprints, a minimum content length of 11 and a sleep of 10
 * seconds.
 */
package app.ads;

public final class ContentFetchFlags {
  public static final ConfigFlag CONTENT_AGE_WEIGHT =
      ConfigFlag.ofLong("gads:content_age_weight", 1L);
  public static final ConfigFlag ENABLE_CONTENT_FETCHING =
      ConfigFlag.ofBoolean("gads:enable_content_fetching", true);
  public static final ConfigFlag FINGERPRINT_NUMBER =
      ConfigFlag.ofLong("gads:fingerprint_number", 10L);
  public static final ConfigFlag CONTENT_LENGTH_WEIGHT =
      ConfigFlag.ofLong("gads:content_length_weight", 1L);
  public static final ConfigFlag MIN_CONTENT_LEN =
      ConfigFlag.ofLong("gads:min_content_len", 11L);
  public static final ConfigFlag SLEEP_SEC = ConfigFlag.ofLong("gads:sleep_sec", 10L);
}

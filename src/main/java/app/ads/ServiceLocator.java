/*
 * Exposes a store, a cache, a logger and a clock through four getters.
 */
package app.ads;

public interface ServiceLocator {
  Store getStore();

  Cache getCache();

  Logger getLogger();

  Clock getClock();
}

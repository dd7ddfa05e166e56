/*
 * Supplies the shared AdFormat.AD_LOADER constant on every call, keeping no state.
 */
package app.ads;

public final class AdLoaderProvider implements Supplier {

  @Override
  public final Object provide() {
    return AdFormat.AD_LOADER;
  }
}

/*
 * Supplies the config held by the owning ConfigModule's component, read afresh on every getValue
 * call.
 */
package app.ads;

public final class ConfigValueProvider implements Supplier {

    public final ConfigModule owner;

    public ConfigValueProvider(ConfigModule owner) {
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        return this.owner.component.config;
    }
}

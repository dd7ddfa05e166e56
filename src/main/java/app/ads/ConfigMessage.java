/*
 * Defines a generated protocol buffer message with an int field, a nested config and a second int
 * that defaults to 1000. The proto runtime reaches all behaviour through dynamicMethod. The static
 * block registers a shared default instance, and the parser is created lazily with double-checked
 * locking on the class.
 */
package app.ads;

public final class ConfigMessage extends
        GeneratedProto<ConfigMessage, ConfigBuilder>
        implements ProtoRecord {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    private static volatile ProtoParser<ConfigMessage> parser;
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    // Field names are resolved reflectively by the proto runtime.
    private int zze;
    private NestedConfig zzg;
    /**
     * Starts at 1000, so a message with this field unset reports 1000 instead of zero.
     */
    private int zzf = 1000;

    static {
        GeneratedProto.registerDefault(
                ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method,
                                      GeneratedProto arg) {
        // Dispatches on the runtime's method ordinal: 0 reports initialized, 2 gives the schema, 3
        // a new message, 4 a builder, 5 the default and 6 the parser; any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;

            case 2:
                return new ProtoSchemaInfo(
                        defaultInstance,
                        "",
                        new Object[]{
                                "",
                                "",
                                EnumValidator.INSTANCE,
                                ""});

            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder();
            case 5:
                return defaultInstance;

            case 6:
                // The volatile field is read once into a local and rechecked under the class lock,
                // so concurrent first calls end up storing a single parser.
                ProtoParser parser = ConfigMessage.parser;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = ConfigMessage.parser;
                        if (parser == null) {
                            parser = new ParserImpl();
                            ConfigMessage.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}

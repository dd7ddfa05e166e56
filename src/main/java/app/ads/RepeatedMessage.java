/*
 * Defines a generated protocol buffer message with a header, a footer, two int fields and a
 * repeated list of Item messages. The proto runtime accesses it through dynamicMethod. The static
 * block registers the shared default instance, and the parser is created once under the class
 * lock. The type constants 1 to 4 are public for callers.
 */
package app.ads;

public final class RepeatedMessage extends
        GeneratedProto<RepeatedMessage, ListBuilder>
        implements ProtoRecord {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    private static volatile ProtoParser<RepeatedMessage> parser;
    private static final RepeatedMessage defaultInstance = new RepeatedMessage();
    // Field names are resolved reflectively by the proto runtime.
    private int zzg;
    private Header zzh;
    private int zzj;
    private Footer zzk;
    /**
     * Starts as the shared empty list, so an unset repeated field needs no allocation of its own.
     */
    private ProtoList<Item> zzi = ProtoArrayList.EMPTY;

    static {
        GeneratedProto.registerDefault(
                RepeatedMessage.class, defaultInstance);
    }

    public static RepeatedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method,
                                      GeneratedProto arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;

            case 2:
                // Among the schema objects, Item.class names the element type of the repeated list
                // and EnumValidator.INSTANCE supplies value checks for one field.
                return new ProtoSchemaInfo(
                        defaultInstance,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                Item.class,
                                "",
                                EnumValidator.INSTANCE,
                                ""});

            case 3:
                return new RepeatedMessage();
            case 4:
                return new ListBuilder();
            case 5:
                return defaultInstance;

            case 6:
                // The volatile field is read once and rechecked under the lock, so concurrent
                // first calls share a single parser.
                ProtoParser parser = RepeatedMessage.parser;
                if (parser == null) {
                    synchronized (RepeatedMessage.class) {
                        parser = RepeatedMessage.parser;
                        if (parser == null) {
                            parser = new ParserImpl();
                            RepeatedMessage.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}

/*
 * Defines a generated protocol buffer message with one string field that defaults to empty. The
 * proto runtime reaches it through dynamicMethod. The static block registers the default instance,
 * and the parser is built lazily under the class lock.
 */
package app.ads;

public final class PayloadMessage extends
        GeneratedProto
        implements ProtoRecord {
    private static volatile ProtoParser parser;
    private static final PayloadMessage defaultInstance = new PayloadMessage();
    // Field names are resolved reflectively by the proto runtime.
    private String zzc = "";

    static {
        GeneratedProto.registerDefault(PayloadMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, GeneratedProto arg) {
        // Ordinal 0 reports initialized, 2 gives the one-entry schema, 3 a fresh message, 4 a
        // ValueBox holding 0, 5 the default and 6 the parser; any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;

            case 2:
                return new ProtoSchemaInfo(
                        defaultInstance,
                        "",
                        new Object[]{""});

            case 3:
                return new PayloadMessage();
            case 4:
                return new ValueBox(0);
            case 5:
                return defaultInstance;

            case 6:
                // Once the parser exists, the volatile read alone returns it and the lock is
                // skipped.
                ProtoParser parser = PayloadMessage.parser;
                if (parser == null) {
                    synchronized (PayloadMessage.class) {
                        parser = PayloadMessage.parser;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PayloadMessage.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }
}

/*
 * Message type with six private fields. Its single shared default instance is created and
 * registered with GeneratedMessage when the class initializes, and dispatch answers each request
 * according to the ordinal of MethodToInvoke.
 */
package app.ads;

public final class SettingsMessage extends GeneratedMessage implements MessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser parser = null;
    private long id;
    private boolean enabled;
    private long timestamp;
    private int flags;
    private int mode;
    private SignalsMarker items = MarkerDefaults.EMPTY;

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        // Because registration happens in the static block, the instance exists before
        // getDefaultInstance or dispatch case 5 can return it.
        GeneratedMessage.register(SettingsMessage.class, instance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(MethodToInvoke method, GeneratedMessage args) {
        switch (method.ordinal()) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3 -> {
                return new SettingsMessage();
            }
            case 4 -> {
                return new SettingsMessageBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                // Lazily creates the shared parser
                Parser result = parser;
                // Reads the volatile field once into a local, then checks again while holding the
                // class lock. This way two racing threads create at most one ParserImpl and both
                // return it.
                if (result == null) {
                    synchronized (SettingsMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new ParserImpl();
                            parser = result;
                        }
                    }
                }
                return result;
            }
            // Ordinal 1 and any ordinal above 6 end here. throw null raises a
            // NullPointerException.
            default -> throw null;
        }
    }
}

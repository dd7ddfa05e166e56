/*
 * Message class with one shared default instance, created in the static initializer and passed to
 * xd2.t. z picks its result from the ordinal of its first argument: a Byte of 1, a new mf2 over
 * the default instance, a fresh DefaultProto, a new ProtoBuilder, the shared default instance, or
 * a parser that is created lazily.
 */
package app.ads;

import app.ads.cf2;
import app.ads.hf2;
import app.ads.mf2;
import app.ads.wd2;
import app.ads.xd2;

public final class DefaultProto extends xd2 implements cf2 {
    private static volatile hf2 defaultInstanceParser;
    private static final DefaultProto DEFAULT_INSTANCE;
    private int zzc;
    private long zzd = -1L;

    static {
        DefaultProto instance = new DefaultProto();
        DEFAULT_INSTANCE = instance;
        xd2.t(DefaultProto.class, instance);
    }

    public static DefaultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object z(wd2 methodToInvoke, xd2 defaultInstance) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new mf2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DefaultProto();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once without a lock and then read again under the
                // class lock, so callers racing here publish a single ParserImpl.
                hf2 parser = DefaultProto.defaultInstanceParser;
                if (parser == null) {
                    synchronized (DefaultProto.class) {
                        parser = DefaultProto.defaultInstanceParser;
                        if (parser == null) {
                            parser = new ParserImpl();
                            DefaultProto.defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and every ordinal above 6 reach this branch, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}

/*
 * A message type with a single shared default instance, registered with GeneratedMessage when the
 * class loads. dispatchMethod answers each framework request by returning the parser, a new
 * instance, a builder, message info or the default instance.
 */
package app.ads;

public final class ConfigMessage2 extends GeneratedMessage implements MessageContract {
   private static volatile Parser parser;
   private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
   private int bitField;
   private String name = "";

   static {
      GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
   }

   public static ConfigMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatchMethod(MethodToInvoke method, GeneratedMessage other) {
      switch (method) {
      case GET_PARSER: {
         // Double-checked locking: parser is volatile, so at most one ParserImpl is published, and
         // later reads skip the lock.
         Parser result = parser;
         if (result == null) {
            synchronized (ConfigMessage2.class) {
               result = parser;
               if (result == null) {
                  result = new ParserImpl();
                  parser = result;
               }
            }
         }
         return result;
      }
      case NEW_MUTABLE_INSTANCE:
         return new ConfigMessage2();
      case NEW_BUILDER:
         return new ConfigBuilder(0);
      case BUILD_MESSAGE_INFO: {
         Object[] fields = {"", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      default:
         // Any other method value throws a NullPointerException, because throwing null does so in
         // Java.
         throw null;
      }
   }
}

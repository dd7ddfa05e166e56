/*
 * Asks a list of image header parsers, in list order, for an image type or an orientation, and
 * returns the first answer that is not UNKNOWN or -1. The stream variants mark the stream once and
 * reset it after every parser, so each parser reads from the same starting point. A null stream or
 * buffer yields UNKNOWN or -1 at once.
 */
package com.bumptech.glide.load;

import b3.b_2;

import h3.w_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
   public static ImageHeaderParser.ImageType b(b_2 arrayPool, InputStream is, List parsers) throws IOException {
      if (is == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         // Streams without mark support are wrapped, together with the array pool, before mark is
         // called.
         if (!is.markSupported()) {
            is = new w_2(is, arrayPool);
         }

         // The read limit is 5242880 bytes (5 MiB); a parser reading past it can make the reset
         // below throw IOException.
         is.mark(5242880);
         int size = parsers.size();

         for(int i = 0; i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

            ImageHeaderParser.ImageType type;
            try {
               type = parser.d(is);
            } finally {
               // Reset runs in finally, so even a throwing parser leaves the stream back at the
               // mark.
               is.reset();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageHeaderParser.ImageType.UNKNOWN;
      }
   }

   public static int a(b_2 arrayPool, InputStream is, List parsers) throws IOException {
      if (is == null) {
         return -1;
      } else {
         if (!is.markSupported()) {
            is = new w_2(is, arrayPool);
         }

         is.mark(5242880);
         int size = parsers.size();
         int i = 0;

         while(true) {
            if (i >= size) {
               return -1;
            }

            int orientation;
            try {
               orientation = ((ImageHeaderParser)parsers.get(i)).b(is, arrayPool);
            } finally {
               is.reset();
            }

            // -1 means this parser gave no orientation, so the next one is tried.
            if (orientation != -1) {
               return orientation;
            }

            ++i;
         }
      }
   }

   public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
      if (buffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         int size = parsers.size();

         for(int i = 0; i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            // The same buffer goes to each parser as is, with no mark or reset between them.
            ImageHeaderParser.ImageType type = parser.a(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageHeaderParser.ImageType.UNKNOWN;
      }
   }
}

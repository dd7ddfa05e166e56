/*
 * Groups static helpers and shared constants. mergeField reads one field of a tag-based binary
 * format into an ag2, recursing into groups. getOrCreateUnknownFields and
 * makeUnknownFieldsImmutable act on an xd2's zzt field. buildFromEntries copies entries from a w62
 * into a builder. The other methods replace spans, do header and timing arithmetic, and retry a
 * field-updater compare-and-set.
 */
package app.wire;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.w_2;

import com.smart.cross6.R;

import e3.c_2;

import i1.o_2;

import i4.d0_2;

import app.ads.ag2;
import app.ads.br;
import app.ads.ge2;
import app.ads.he2;
import app.ads.id0;
import app.ads.ie0;
import app.ads.mf;
import app.ads.pe0;
import app.ads.q52;
import app.ads.sc2;
import app.ads.t52;
import app.ads.v62;
import app.ads.vo0;
import app.ads.w62;
import app.ads.xd2;
import app.ads.y02;
import app.ads.yc2;
import app.ads.yi;

import j4.m_2;

import coroutines.d_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import y8.j0_2;

public final class WireUtils {
  public static final d_2[] EMPTY_ARRAY = new d_2[0];
  public static final yi YI_INSTANCE = new yi(0);
  public static final ie0 IE_INSTANCE = new ie0(2);
  public static final vo0 VO_INSTANCE = new vo0();
  public static final id0 ID_INSTANCE = new id0(1);
  public static final pe0 PE_INSTANCE = new pe0(2);
  public static final int[] STATE_LIST_DRAWABLE_ATTRS;
  public static final int[] STATE_LIST_ITEM_ATTRS;
  public static final int[] TRANSITION_ATTRS;
  public static final int[] NAME_ATTRS;
  public static final int[] SECOND_NAME_ATTRS;
  public static final int[] DEFAULT_NAV_HOST_ATTRS;
  public static final int[] ELEVATION_ATTRS;
  public static final mf COMPLETING_ALREADY;
  public static final mf COMPLETING_WAITING_CHILDREN;
  public static final mf COMPLETING_RETRY;
  public static final mf TOO_LATE_TO_CANCEL;
  public static final mf SEALED;
  public static final j0_2 INACTIVE;
  public static final j0_2 ACTIVE;

  static {
    new c_2(null);
    STATE_LIST_DRAWABLE_ATTRS = new int[]{
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
    };
    STATE_LIST_ITEM_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
    TRANSITION_ATTRS = new int[]{
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
    };
    NAME_ATTRS = new int[]{android.R.attr.name};
    SECOND_NAME_ATTRS = new int[]{android.R.attr.name};
    DEFAULT_NAV_HOST_ATTRS = new int[]{R.attr.defaultNavHost};
    ELEVATION_ATTRS = new int[]{R.attr.elevation};
    COMPLETING_ALREADY = new mf(11, "COMPLETING_ALREADY");
    COMPLETING_WAITING_CHILDREN = new mf(11, "COMPLETING_WAITING_CHILDREN");
    COMPLETING_RETRY = new mf(11, "COMPLETING_RETRY");
    TOO_LATE_TO_CANCEL = new mf(11, "TOO_LATE_TO_CANCEL");
    SEALED = new mf(11, "SEALED");
    INACTIVE = new j0_2(false);
    ACTIVE = new j0_2(true);
  }

  /**
   * Sets annotations from source.e and adds a t52 of (e, c, d) for every v62 in every list of
   * source.a, in map iteration order. It then sets the primary key id from source.c when that is
   * present, and builds.
   */
  public static d0_2 buildFromEntries(w62 source) {
    o_2 builder = new o_2();
    q52 annotations = source.e;
    // Each step first checks builder.p; by the messages, a null list means the builder has already
    // been built, so the step throws instead of writing.
    if (((ArrayList) builder.p) == null) {
      throw new IllegalStateException("setAnnotations cannot be called after build()");
    }
    builder.q = annotations;
    Iterator iterator = source.a.values().iterator();
    while (iterator.hasNext()) {
      for (v62 entry : (List<v62>) iterator.next()) {
        w_2 entryValue = entry.e;
        y02 entryType = entry.c;
        int entryId = entry.d;
        ArrayList entries = (ArrayList) builder.p;
        if (entries == null) {
          throw new IllegalStateException("addEntry cannot be called after build()");
        }
        entries.add(new t52(entryValue, entryType, entryId));
      }
    }
    v62 primaryEntry = source.c;
    if (primaryEntry != null) {
      int primaryKeyId = primaryEntry.d;
      if (((ArrayList) builder.p) == null) {
        throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
      }
      builder.r = primaryKeyId;
    }
    try {
      return builder.b();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public static ag2 getOrCreateUnknownFields(Object obj) {
    xd2 message = (xd2) obj;
    ag2 unknownFields = message.zzt;
    // The field is compared by identity with the shared static ag2.f and, on a match, is swapped
    // for a fresh ag2 before returning. Writes to the result therefore never reach the shared
    // instance.
    if (unknownFields == ag2.f) {
      unknownFields = new ag2();
      message.zzt = unknownFields;
    }
    return unknownFields;
  }

  /**
   * Removes spans of obj's class that have exactly these bounds and flags 33, then sets obj with
   * the same flags. Repeated calls on one range leave one span instead of stacking them, while
   * spans with other bounds or flags stay.
   */
  public static void setSpanReplacingExisting(SpannableStringBuilder spannableStringBuilder, Object obj, int start, int end) {
    for (Object existing : spannableStringBuilder.getSpans(start, end, obj.getClass())) {
      if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end
              && spannableStringBuilder.getSpanFlags(existing) == 33) {
        spannableStringBuilder.removeSpan(existing);
      }
    }
    spannableStringBuilder.setSpan(obj, start, end, 33);
  }

  /**
   * Bytes 10 and 11 are read as a little-endian count; 0x38 and 0x01 give 312. The header needs at
   * least 12 bytes. The list holds the header, 312 * 1,000,000,000 / 48000 = 6,500,000 as eight
   * native-order bytes, and then a fixed 80,000,000, in that order.
   */
  public static ArrayList buildCodecInitializationData(byte[] header) {
    long preSkip = ((header[11] & 255) << 8) | (header[10] & 255);
    ArrayList arrayList = new ArrayList(3);
    arrayList.add(header);
    // preSkip is a long, so the multiplication cannot overflow int.
    long preSkipNanos = (1000000000 * preSkip) / 48000;
    ByteBuffer allocate = ByteBuffer.allocate(8);
    ByteOrder byteOrder = ByteOrder.nativeOrder();
    ByteBuffer order = allocate.order(byteOrder);
    ByteBuffer putLong = order.putLong(preSkipNanos);
    arrayList.add(putLong.array());
    ByteBuffer allocate2 = ByteBuffer.allocate(8);
    ByteOrder byteOrder2 = ByteOrder.nativeOrder();
    ByteBuffer order2 = allocate2.order(byteOrder2);
    ByteBuffer putLong2 = order2.putLong(80000000);
    arrayList.add(putLong2.array());
    return arrayList;
  }

  public static void makeUnknownFieldsImmutable(Object obj) {
    ag2 unknownFields = ((xd2) obj).zzt;
    if (unknownFields.e) {
      unknownFields.e = false;
    }
  }

  // Reads one field into the unknown field set; returns false at the end of a group.
  public static boolean mergeField(int depth, yc2 reader, Object obj) {
    try {
      // The low three bits give the wire type and the rest give the field number; tag 26 is field
      // 3, type 2, and it is stored under (3 << 3) | 2 = 26 again. Types 6 and 7 throw ge2.
      int tag = reader.b;
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      boolean keepReading = true;
      if (wireType != 0) {
        if (wireType != 1) {
          if (wireType != 2) {
            if (wireType != 3) {
              if (wireType != 4) {
                if (wireType != 5) {
                  throw new ge2();
                }
                reader.q(5);
                int fixed32 = reader.a.k();
                ((ag2) obj).b(5 | (fieldNumber << 3), fixed32);
              } else {
                // At depth 0 there is no open group to close, so this tag is an error; inside a
                // group, returning false ends the caller's loop.
                if (depth == 0) {
                  throw new he2("Protocol message end-group tag did not match expected tag.");
                }
                keepReading = false;
              }
            } else {
              ag2 group = new ag2();
              int fieldTag = fieldNumber << 3;
              int nextDepth = depth + 1;
              // The deepest group accepted is at depth 99; deeper nesting throws he2 instead of
              // recursing without bound.
              if (nextDepth >= 100) {
                throw new he2(
                        "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
              }
              // The loop body is empty because each mergeField call does the reading; it stops
              // when reader.t() returns Integer.MAX_VALUE or when a nested call sees the end-group
              // tag.
              while (reader.t() != Integer.MAX_VALUE && mergeField(nextDepth, reader, group)) {
              }
              int endGroupTag = fieldTag | 4;
              // reader.b must now be this group's end tag, e.g. (3 << 3) | 4 = 28 for field 3.
              if (endGroupTag != reader.b) {
                throw new he2("Protocol message end-group tag did not match expected tag.");
              }
              if (group.e) {
                group.e = false;
              }
              ((ag2) obj).b(fieldTag | 3, group);
            }
          } else {
            sc2 bytes = reader.u();
            ((ag2) obj).b((fieldNumber << 3) | 2, bytes);
          }
        } else {
          reader.q(1);
          long fixed64 = reader.a.q();
          ((ag2) obj).b((fieldNumber << 3) | 1, fixed64);
        }
      } else {
        reader.q(0);
        long varint = reader.a.r();
        ((ag2) obj).b(fieldNumber << 3, varint);
      }
      return keepReading;
    } catch (Throwable thrown) {
      // The throw lets reader errors, checked or not, leave unchanged without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  public static void logIfEnabled(String str) {
    if (((Boolean) br.a.c()).booleanValue()) {
      m_2.b(str);
    }
  }

  /**
   * The low two bits give the frame count: 0 gives one frame, 1 or 2 give two, and 3 takes the low
   * six bits of frameCountByte. config (toc >> 3) picks the per-frame length. From 16 up it is
   * 2500 << sizeIndex; 12 to 15 give 10000 or 20000; below 12 give 10000, 20000, 40000 or 60000.
   * Toc 0x78 gives 20000. Toc 0xFB with count byte 5 gives 5 * 20000 = 100000.
   */
  public static long getPacketDuration(byte toc, byte frameCountByte) {
    int tocValue = toc & 255;
    int frameCode = tocValue & 3;
    long duration = 1;
    int frameCount = 2;
    if (frameCode != 0) {
      if (!(frameCode == 1 || frameCode == 2)) {
        frameCount = frameCountByte & 63;
      }
      duration = frameCount;
    }
    int config = tocValue >> 3;
    int sizeIndex = config & 3;
    if (config >= 16) {
      duration *= (long) (2500 << sizeIndex);
    } else if (config >= 12) {
      duration *= (long) (10000 << (sizeIndex & 1));
    } else {
      duration *= (long) (sizeIndex == 3 ? 60000 * 1 : 10000 << sizeIndex);
    }
    return duration;
  }

  /**
   * Retries while the field still reads as expected, so it returns false only once the field holds
   * some other reference.
   */
  public static boolean compareAndSet(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected, Object update) {
    while (true) {
      if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
        return true;
      }
      if (atomicReferenceFieldUpdater.get(obj) != expected) {
        return false;
      }
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any Throwable is thrown as it is and the declared return
    // value is never produced.
    throw (T) thrown;
  }
}

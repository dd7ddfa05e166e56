/*
 * Keeps an object array plus head and tail counters; the array stays null until resize allocates
 * one and copies the live entries into it.
 */
package app.state;

import androidx.fragment.app.w_2;

public final class RingBuffer<T> extends w_2 {

    public final int capacity;

    public Object[] buffer;

    public long head;

    public long tail;

    public RingBuffer(int capacity, int bufferCapacity, int overflowStrategy) {
        this.capacity = capacity;
    }

    public final long size() {
        return Math.min(tail, head);
    }

    public final Object[] resize(int count, int newCapacity, Object[] oldBuffer) {
        // Zero or negative capacity is rejected before anything is allocated or replaced.
        if ((newCapacity > 0 ? 1 : 0) == 0) {
            throw new IllegalStateException("Buffer size overflow".toString());
        }
        Object buffer[] = new Object[newCapacity];

        this.buffer = buffer;

        if (oldBuffer == null) {
            return buffer;
        }

        final long start = this.size();

        // Copy the live entries into the new buffer, both indexed modulo their power-of-two length
        for (int i = 0; i < count; i++) {
            // Positions wrap by masking. With start 6, count 3, an old length of 8 and a new
            // length of 16, j runs 6, 7, 8, so old slots 6, 7, 0 fill new slots 6, 7, 8.
            final int j = (int) (i + start);
            final int n = j & (buffer.length - 1);
            final int m = j & (oldBuffer.length - 1);
            buffer[n] = oldBuffer[m];
        }
        return buffer;
    }

    public int count;

}

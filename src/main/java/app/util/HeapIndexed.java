package app.util;

import y8.l0_2;

/**
 * Heap nodes implement this so the heap can record their owner and slot. An index of -1 means the
 * node is in no heap.
 */
public interface HeapIndexed {
    void setHeap(l0_2.b_2 heap);
    void setIndex(int index);
}

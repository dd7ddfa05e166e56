/*
 * Lets a heap tell each element its owning queue and slot.
 */
package app.util;

import kotlinx.coroutines.EventLoopImplBase;

public interface HeapIndexed {
    void setHeap(EventLoopImplBase.DelayedTaskQueue heap);
    void setIndex(int index);
}

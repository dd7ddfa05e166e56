/*
 * Adds and removes nodes while keeping the smallest at slot 0. add appends a node and sifts it up.
 * removeAt fills the gap with the last node and sifts that node up or down. Both go through swap,
 * which calls setIndex on the two nodes it exchanges. A removed node is reset to no heap and index
 * -1. add and removeAt change the count through the field updater before they move any node.
 */
package app.util;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import y8.l0_2;

// Binary min-heap whose nodes keep track of their own position; the size is updated atomically.
public class IndexedHeap<T extends HeapIndexed & Comparable<? super T>> {
    /**
     * Null until the first add; slots at or past size() hold null, because copyOf pads with null
     * and removeAt nulls the freed slot.
     */
    public T[] items;

    private volatile int _size;
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    public final void add(l0_2.a_2 item) {
        item.setHeap((l0_2.b_2) this);
        HeapIndexed[] items = this.items;
        if (items == null) {
            items = new HeapIndexed[4];
            this.items = (T[]) items;
        } else if (size() >= items.length) {
            // A full array doubles: with 4 slots all taken, size 4 gives 8 slots.
            Object[] newItems = Arrays.copyOf(items, size() * 2);
            q8.h_2.d(newItems, "copyOf(this, newSize)");
            items = (HeapIndexed[]) newItems;
            this.items = (T[]) items;
        }
        int size = size();
        // The old count is the new node's slot: with 3 nodes the item lands in slot 3 and the
        // count becomes 4.
        SIZE_UPDATER.set(this, size + 1);
        items[size] = item;
        item.p = size;
        siftUp(size);
    }

    public final void swap(int i, int j) {
        T[] items = this.items;
        q8.h_2.b(items);
        T t1 = items[j];
        q8.h_2.b(t1);
        T t2 = items[i];
        q8.h_2.b(t2);
        items[i] = t1;
        items[j] = t2;
        t1.setIndex(i);
        t2.setIndex(j);
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] items = this.items;
            q8.h_2.b(items);
            // Slots 5 and 6 both have parent 2. A parent that compares less or equal stops the
            // climb, so equal keys are never swapped.
            int parentIndex = (i - 1) / 2;
            int cmp = ((Comparable<T>) items[parentIndex]).compareTo(items[i]);
            if (cmp <= 0) return;
            swap(i, parentIndex);
            i = parentIndex;
        }
    }

    public final T removeAt(int index) {
        T[] items = this.items;
        q8.h_2.b(items);
        // The count drops first, so size() from here on names the last occupied slot. Removing
        // that very slot skips all reordering.
        int s = size() - 1;
        SIZE_UPDATER.set(this, s);
        if (index < size()) {
            // Move the last node into the freed slot, then restore the heap order up or down
            swap(index, size());
            int i = (index - 1) / 2;
            // The moved node climbs only when it is strictly smaller than its parent. Then no
            // downward pass is needed, and the removed node, now in the last slot, is detached and
            // returned.
            if (index > 0) {
                T t = items[index];
                q8.h_2.b(t);
                Comparable<T> lhs = (Comparable<T>) t;
                T t2 = items[i];
                q8.h_2.b(t2);
                if (lhs.compareTo(t2) < 0) {
                    swap(index, i);
                    siftUp(i);
                    T item = items[size()];
                    q8.h_2.b(item);
                    T t3 = item;
                    t3.setHeap(null);
                    t3.setIndex(-1);
                    items[size()] = null;
                    return t3;
                }
            }
            while (true) {
                // Children of slot k are 2k + 1 and 2k + 2, so from slot 1 they are 3 and 4. The
                // right child is taken only when strictly smaller, and the loop stops once the
                // node is no larger than that child.
                int left = 2 * index + 1;
                if (left >= size()) break;
                T[] items2 = this.items;
                q8.h_2.b(items2);
                int right = left + 1;
                int minChild = left;
                if (right < size()) {
                    T t4 = items2[right];
                    q8.h_2.b(t4);
                    Comparable<T> lhs2 = (Comparable<T>) t4;
                    T t5 = items2[left];
                    q8.h_2.b(t5);
                    if (lhs2.compareTo(t5) < 0) {
                        minChild = right;
                    }
                }
                T t6 = items2[index];
                q8.h_2.b(t6);
                Comparable<T> lhs3 = (Comparable<T>) t6;
                T t7 = items2[minChild];
                q8.h_2.b(t7);
                int cmp = lhs3.compareTo(t7);
                if (cmp <= 0) break;
                swap(index, minChild);
                index = minChild;
            }
        }
        // The removed node sits in the slot just past the new count. Clearing its heap and index
        // detaches it, and nulling the slot drops the array's reference.
        T item2 = items[size()];
        q8.h_2.b(item2);
        T t8 = item2;
        t8.setHeap(null);
        t8.setIndex(-1);
        items[size()] = null;
        return t8;
    }

}

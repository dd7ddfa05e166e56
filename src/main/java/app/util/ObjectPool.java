/*
 * Holds a coroutine context, a cursor starting at zero, and two arrays of equal given length, one
 * of values and one of thread context elements.
 */
package app.util;

import kotlinx.coroutines.ThreadContextElement;

public final class ObjectPool {
	public final kotlin.coroutines.CoroutineContext key;
	public final Object[] values;
	public int cursor;
	public final ThreadContextElement<Object>[] targets;

	public ObjectPool(kotlin.coroutines.CoroutineContext key, int size) {
		this.key = key;
		this.values = new Object[size];
		this.targets = new ThreadContextElement[size];
	}
}

package app.util;

import y8.e1_2;

public final class ObjectPool {
	public final j8.f_2 key;
	public final Object[] values;
	public int cursor;
	public final e1_2<Object>[] targets;

	/**
	 * Both arrays get the given length and start out filled with null.
	 */
	public ObjectPool(j8.f_2 key, int size) {
		this.key = key;
		this.values = new Object[size];
		this.targets = new e1_2[size];
	}
}

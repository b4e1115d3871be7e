/*
 * Map.Entry view of one pair in an ArrayMap, located by the even offset of its key. getKey and
 * getValue read owner.entries on every call, and setValue writes the value slot in place, so a
 * change goes straight into the map.
 */
package app.util;

import java.util.Map;

public final class ArrayMapEntry
		implements Map.Entry {

	public final int offset;
	public final ArrayMap owner;

	public ArrayMapEntry(final ArrayMap owner,
				  final int offset) {
		this.owner = owner;
		this.offset = offset;
	}

	@Override
	public final boolean equals(final Object o) {
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Map.Entry e = (Map.Entry) o;
		return getKey().equals(e.getKey()) && getValue().equals(e.getValue());
	}

	@Override
	public final Object getKey() {
		return owner.entries[offset];
	}

	@Override
	public final Object getValue() {
		return owner.entries[offset + 1];
	}

	@Override
	public final int hashCode() {
		// As Map.Entry asks: the key's hash XOR the value's, so equal entries of any map hash alike.
		return getKey().hashCode() ^ getValue().hashCode();
	}

	@Override
	public final Object setValue(final Object value) {
		// Null is refused, as in ArrayMap.put, so no null value enters the map.
		if (value == null) {
			throw new NullPointerException("Key or value must not be null.");
		}
		Object old = getValue();
		owner.entries[offset + 1] = value;
		return old;
	}
}

/*
 * Small Map kept in one Object array, where the key at even index i has its value at i + 1. Every
 * lookup is a linear scan of the even slots through indexOf. Each put of a new key, and each
 * remove, copies everything into a new array of exact size. entrySet, keySet and values return
 * unmodifiable snapshots in insertion order, but each entry from entrySet reads the live array.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map backed by a single array of alternating keys and values; null keys and values are rejected.
 */
public final class ArrayMap
		implements Map {

	/**
	 * A null or zero-length array means empty. Otherwise the length is even and size is length /
	 * 2.
	 */
	public Object[] entries;

	/**
	 * Returns the even index of the key's slot, or -1. A null key is never found, so get,
	 * containsKey and remove treat it as absent instead of throwing.
	 */
	public final int indexOf(final Object key) {
		if (isEmpty() || key == null) {
			return -1;
		}
		for (int i = 0; i < entries.length; i += 2) {
			if (key.equals(entries[i])) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final void clear() {
		this.entries = null;
	}

	@Override
	public final boolean containsKey(final Object key) {
		return indexOf(key) >= 0;
	}

	@Override
	public final boolean containsValue(final Object value) {
		if (isEmpty() || value == null) {
			return false;
		}
		for (int i = 1; i < entries.length; i += 2) {
			if (value.equals(entries[i])) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final Set entrySet() {
		if (isEmpty()) {
			return Collections.emptySet();
		}
		Set entries = new LinkedHashSet();
		for (int i = 0; i < this.entries.length; i += 2) {
			// Each ArrayMapEntry keeps only this map and an offset, and reads the map's current
			// array on every call.
			entries.add(new ArrayMapEntry(this, i));
		}
		return Collections.unmodifiableSet(entries);
	}

	@Override
	public final Object get(final Object key) {
		int index = indexOf(key);
		return index < 0 ? null : entries[index + 1];
	}

	@Override
	public final boolean isEmpty() {
		return this.entries == null || this.entries.length == 0;
	}

	@Override
	public final Set keySet() {
		if (isEmpty()) {
			return Collections.emptySet();
		}
		Set keys = new LinkedHashSet();
		for (int i = 0; i < entries.length; i += 2) {
			keys.add(entries[i]);
		}
		return Collections.unmodifiableSet(keys);
	}

	@Override
	public final Object put(final Object key,
							final Object value) {
		if (key == null || value == null) {
			throw new NullPointerException("Key or value must not be null.");
		}
		if (this.entries == null) {
			this.entries = new Object[]{ key, value };
			return null;
		}
		int index = indexOf(key);
		if (index < 0) {
			// Example: putting a new key b into {a,1} builds the length-4 array {a,1,b,2}, with b
			// at index 2.
			int oldSize = this.entries.length;
			Object[] newEntries = new Object[oldSize + 2];
			System.arraycopy(this.entries, 0, newEntries, 0, oldSize);
			newEntries[oldSize] = key;
			newEntries[oldSize + 1] = value;
			this.entries = newEntries;
			return null;
		}
		Object old = this.entries[index + 1];
		this.entries[index + 1] = value;
		return old;
	}

	@Override
	public final void putAll(final Map m) {
		if (this.entries == null || this.entries.length == 0) {
			// Sized exactly for m, which relies on m's entry set holding size() entries. A null key
			// or value in m throws before this.entries is replaced, leaving the map empty.
			Object[] newEntries = new Object[m.size() << 1];
			int offset = 0;
			for (Object o : m.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				if (entry.getKey() == null || entry.getValue() == null) {
					throw new NullPointerException("Key or value must not be null.");
				}
				newEntries[offset++] = entry.getKey();
				newEntries[offset++] = entry.getValue();
			}
			this.entries = newEntries;
		} else {
			int origSize = this.entries.length;
			// Capacity assumes every key in m is new. For example, 2 existing pairs (length 4)
			// plus a 3-entry m gives 10 slots.
			int capacity = origSize + (m.size() << 1);
			Object[] newEntries = new Object[capacity];
			System.arraycopy(this.entries, 0, newEntries, 0, origSize);
			int offset = origSize;
			for (Object o : m.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				// A null here throws before this.entries is replaced, so the map is left as it
				// was.
				if (entry.getKey() == null || entry.getValue() == null) {
					throw new NullPointerException("Key or value must not be null.");
				}
				// indexOf searches the old array, so only keys present before this call are
				// updated in place. The index is valid in newEntries because the old pairs were
				// copied to the same positions.
				int index = indexOf(entry.getKey());
				if (index >= 0) {
					newEntries[index + 1] = entry.getValue();
				} else {
					newEntries[offset++] = entry.getKey();
					newEntries[offset++] = entry.getValue();
				}
			}
			// shrink when some keys replaced existing entries
			if (offset < capacity) {
				// Example: 2 existing pairs and a 3-entry m sharing one key give capacity 10 and
				// offset 8, so the array is cut to 8.
				Object[] tmpEntries = new Object[offset];
				System.arraycopy(newEntries, 0, tmpEntries, 0, offset);
				newEntries = tmpEntries;
			}
			this.entries = newEntries;
		}
	}

	@Override
	public final Object remove(final Object key) {
		int index = indexOf(key);
		if (index < 0) {
			return null;
		}
		Object old = this.entries[index + 1];
		int oldSize = this.entries.length;
		// Removing the last pair sets the array to null, not to a zero-length array.
		if (oldSize == 2) {
			this.entries = null;
		} else {
			Object[] newEntries = new Object[oldSize - 2];
			// Copies the slots before index, then the slots after the removed pair, shifted down
			// by 2. For example, removing index 2 from length 6 copies 2 slots and then 2 more.
			System.arraycopy(this.entries, 0, newEntries, 0, index);
			System.arraycopy(this.entries, index + 2, newEntries, index, oldSize - index - 2);
			this.entries = newEntries;
		}
		return old;
	}

	@Override
	public final int size() {
		return this.entries == null ? 0 : this.entries.length >> 1;
	}

	@Override
	public final Collection values() {
		if (isEmpty()) {
			return Collections.emptySet();
		}
		ArrayList values = new ArrayList(this.entries.length >> 1);
		for (int i = 1; i < this.entries.length; i += 2) {
			values.add(this.entries[i]);
		}
		return Collections.unmodifiableList(values);
	}
}

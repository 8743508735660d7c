/*
 * Wraps a map entry iterator so entries whose value is a LazyValue come back wrapped in an
 * EntryView, while other entries and remove pass straight through.
 */
package app.ipc.protocol;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator<K> implements Iterator {

	private Iterator<Map.Entry<K, Object>> iterator;

	public EntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
		this.iterator = iterator;
	}

	@Override
	public final boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public final Object next() {
		Map.Entry entry = iterator.next();
		return entry.getValue() instanceof LazyValue ? new EntryView<>(entry) : entry;
	}

	@Override
	public final void remove() {
		iterator.remove();
	}

}

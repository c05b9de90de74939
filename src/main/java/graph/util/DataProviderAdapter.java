/*
 * Read-only data provider to extend: subclasses answer get, and the typed getters read that value
 * (false or 0 when it is null or of another type). Writing is not supported.
 */
package graph.util;

import graph.base.NodeMap;

public class DataProviderAdapter implements NodeMap {
	public Object get(Object key) {
		return null;
	}

	public boolean getBool(Object key) {
		final Object value= get(key);
		return value instanceof Boolean && ((Boolean) value).booleanValue();
	}

	public int getInt(Object key) {
		final Object value= get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(Object key, Object value) {
		throw new UnsupportedOperationException();
	}

	public void setBool(Object key, boolean value) {
		throw new UnsupportedOperationException();
	}

	public void setInt(Object key, int value) {
		throw new UnsupportedOperationException();
	}

	public void setDouble(Object key, double value) {
		throw new UnsupportedOperationException();
	}
}

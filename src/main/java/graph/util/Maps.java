/*
 * Creates hash-backed maps for nodes and edges. A key that was never set gives null, false or 0.
 */
package graph.util;

import java.util.HashMap;

import graph.base.NodeMap;

public final class Maps {
	private Maps() {
	}

	/**
	 * Each call returns a new, empty map that shares no entries with any other; node and edge maps
	 * are the same hash-backed kind.
	 */
	public static NodeMap createNodeMap() {
		return new HashedMap();
	}

	public static NodeMap createEdgeMap() {
		return new HashedMap();
	}

	public static NodeMap createHashedMap() {
		return new HashedMap();
	}

	/**
	 * Only get and the setters are overridden; getBool and getInt come from DataProviderAdapter
	 * and read what the setters stored, so setDouble(k, 2.7) then getInt(k) gives 2, and setInt(k,
	 * 1) then getBool(k) gives false.
	 */
	private static final class HashedMap extends DataProviderAdapter {
		private final HashMap values= new HashMap();

		public Object get(Object key) {
			return values.get(key);
		}

		public void set(Object key, Object value) {
			values.put(key, value);
		}

		public void setBool(Object key, boolean value) {
			values.put(key, Boolean.valueOf(value));
		}

		public void setInt(Object key, int value) {
			values.put(key, Integer.valueOf(value));
		}

		public void setDouble(Object key, double value) {
			values.put(key, Double.valueOf(value));
		}
	}
}

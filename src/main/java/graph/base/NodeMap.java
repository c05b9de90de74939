/*
 * Key to value store, used as node map, edge map and data provider alike: a key that was never set
 * gives null, false or 0.
 */
package graph.base;

public interface NodeMap {
	Object get(Object key);

	void set(Object key, Object value);

	boolean getBool(Object key);

	void setBool(Object key, boolean value);

	int getInt(Object key);

	void setInt(Object key, int value);

	void setDouble(Object key, double value);
}

// Stand-in for Create's SimpleRegistry.
package com.simibubi.create.api.registry;

import java.util.*;

public class SimpleRegistry<K, V> {
    protected final Map<K, V> entries = new HashMap<>();
    public void register(K key, V value) { entries.put(key, value); }
    public V get(K key) { return entries.get(key); }
    public static class Multi<K, V> extends SimpleRegistry<K, List<V>> {
        public void add(K key, V value) {
            List<V> values = new ArrayList<>(get(key));
            values.add(value);
            entries.put(key, List.copyOf(values));
        }
        public List<V> get(K key) { return entries.getOrDefault(key, List.of()); }
    }
}

/*
 * A Map over a HashMap from each key to a HashSet of values, so one key can hold several distinct
 * values. put adds to the key's set. get and remove hand back a single element taken from that
 * set, while getAll exposes the whole set. size, values and entrySet flatten every key-value pair
 * on each call.
 */
package com.obmenix.base.objects;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleMultiMap<K, V> implements Map<K,V> {
    private final HashMap<K, Set<V>> contents = new HashMap<>();

    @Override
    public V put(K key, V value) {
        if (contents.containsKey(key)) {
            contents.get(key).add(value);
            return value;
        } else {
            contents.put(key, new HashSet<>(Arrays.asList(value)));
            return null;
        }
    }

    @Override
    public V remove(Object key) {
        if (contents.containsKey(key)) {
            Set<V> vs = contents.remove(key);
            V[] vArray = (V[]) vs.toArray();
            return vArray[0];
        }
        return null;
    }

    @Override
    public int size() {
        return entrySet().size();
    }

    @Override
    public Collection<V> values() {
        List<V> rtn = new ArrayList<>();
        for (Set<V> subValues : contents.values()) {
            for(V v: subValues) {
                rtn.add(v);
            }
        }
        return rtn;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for(Map.Entry<? extends K, ? extends V> entry: m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        contents.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return contents.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> rtn = new HashSet<>();
        for (Map.Entry<K,Set<V>> entry: contents.entrySet()) {
            K k = entry.getKey();
            for(V v: entry.getValue()) {
                rtn.add(new AbstractMap.SimpleImmutableEntry<>(k, v));
            }
        }
        return rtn;
    }

    @Override
    public V get(Object key) {
        // Like remove, this returns whichever element the set yields first.
        if (contents.containsKey(key)) {
            Set<V> vs = contents.get(key);
            V[] vArray = (V[]) vs.toArray();
            return vArray[0];
        }
        return null;
    }

    /**
     * Returns the live backing set, or null for an unknown key; changing that set changes the map.
     */
    public Set<V> getAll(Object key) {
        return contents.get(key);
    }

    @Override
    public boolean isEmpty() {
        return contents.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return contents.keySet();
    }
}

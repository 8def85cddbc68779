// Stand-in for moe.banana:moshi-jsonapi (not served here): a JSON:API document whose primary data is an array; it is
// the list of those resources.
package moe.banana.jsonapi2;

import java.util.AbstractList;
import java.util.List;

public class ArrayDocument<T extends Resource> extends Document implements List<T> {
    private final AbstractList<T> view = new AbstractList<T>() {
        @SuppressWarnings("unchecked")
        @Override
        public T get(int index) {
            return (T) data.get(index);
        }

        @Override
        public int size() {
            return data.size();
        }
    };

    ArrayDocument() {
    }

    @Override public int size() { return view.size(); }
    @Override public boolean isEmpty() { return view.isEmpty(); }
    @Override public boolean contains(Object o) { return view.contains(o); }
    @Override public java.util.Iterator<T> iterator() { return view.iterator(); }
    @Override public Object[] toArray() { return view.toArray(); }
    @Override public <E> E[] toArray(E[] a) { return view.toArray(a); }
    @Override public boolean add(T t) { return data.add(t); }
    @Override public boolean remove(Object o) { return data.remove(o); }
    @Override public boolean containsAll(java.util.Collection<?> c) { return view.containsAll(c); }
    @Override public boolean addAll(java.util.Collection<? extends T> c) { return data.addAll(c); }
    @Override public boolean addAll(int index, java.util.Collection<? extends T> c) { return data.addAll(index, c); }
    @Override public boolean removeAll(java.util.Collection<?> c) { return data.removeAll(c); }
    @Override public boolean retainAll(java.util.Collection<?> c) { return data.retainAll(c); }
    @Override public void clear() { data.clear(); }
    @Override public T get(int index) { return view.get(index); }
    @SuppressWarnings("unchecked") @Override public T set(int index, T element) { return (T) data.set(index, element); }
    @Override public void add(int index, T element) { data.add(index, element); }
    @SuppressWarnings("unchecked") @Override public T remove(int index) { return (T) data.remove(index); }
    @Override public int indexOf(Object o) { return view.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return view.lastIndexOf(o); }
    @Override public java.util.ListIterator<T> listIterator() { return view.listIterator(); }
    @Override public java.util.ListIterator<T> listIterator(int index) { return view.listIterator(index); }
    @Override public List<T> subList(int fromIndex, int toIndex) { return view.subList(fromIndex, toIndex); }
    @Override public boolean equals(Object o) { return view.equals(o); }
    @Override public int hashCode() { return view.hashCode(); }
    @Override public String toString() { return view.toString(); }
}

/*
 * Presents a caller-supplied String-keyed map as a read-only view in which get and containsKey
 * match keys regardless of letter case. Both lookups lower-case the query with String.toLowerCase
 * and then compare it with each stored key ignoring case, scanning the delegate one entry at a
 * time and taking the first match in its iteration order. size, the key, value and entry views,
 * containsValue, isEmpty and toString forward to the delegate unchanged. Each mutating method
 * declared here throws UnsupportedOperationException.
 */
package app.map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Read-only map view whose key lookups ignore case.
 */
public final class ReadOnlyCaseInsensitiveMap<V> implements Map, KMappedMarker {
    /**
     * Holds the given map itself, not a copy, so changes made to it elsewhere show through this
     * view; the field is also public.
     */
    public final Map<String, V> delegate;

    public ReadOnlyCaseInsensitiveMap(Map<String, ? extends V> map) {
        checkMapNotNull(map, "map");
        // The unchecked cast widens Map<String, ? extends V> to Map<String, V>; because the
        // mutators throw, this class never stores a value through that wider type.
        this.delegate = (Map) map;
    }

    @Override
    public final int size() {
        // Counts stored entries, so keys that differ only in case are counted separately.
        return sizeOfMap(this.delegate);
    }

    @Override
    public final V get(Object obj) {
        // A null or non-String key returns null without scanning.
        if (obj instanceof String) {
            String key = (String) obj;
            checkKeyNotNull(key, "key");
            Map<String, V> source = this.delegate;
            // collect the entries whose key matches ignoring case; the first value wins
            LinkedHashMap filtered = new LinkedHashMap<>();
            Iterator iterator = iteratorOf(entriesOfMap(source));
            while (hasNextEntry(iterator)) {
                Map.Entry entry = (Map.Entry) nextEntry(iterator);
                String candidate = (String) entryKey(entry);
                // Lower-cases the query inside the loop, once per entry; with key "ACCEPT" this
                // yields "accept", which keysMatch then compares with a stored "Accept" ignoring
                // case, so that entry matches.
                String lowerCase = toLowerCaseOf(key);
                // checkNotNullExpressionValue fails if toLowerCase returned null; the string
                // argument is only the text for its message.
                checkLowerKeyValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                if (keysMatch(candidate, lowerCase, true)) {
                    putInto(filtered, entryKeyOf(entry), entryValueOf(entry));
                }
            }
            // Collects the matched values in the order they were found; firstOf returns the first,
            // or null for no match, so an absent key and a stored null value both give null.
            ArrayList matches = new ArrayList<>(sizeOf(filtered));
            Iterator valueIterator = iteratorOfSet(entriesOfLinked(filtered));
            while (hasNextValue(valueIterator)) {
                addToList(matches, entryValue((Map.Entry) advance(valueIterator)));
            }
            return (V) firstOf(matches);
        }
        return null;
    }

    @Override
    public final boolean containsKey(Object obj) {
        boolean isString = obj instanceof String;
        boolean found = false;
        if (isString) {
            String key = (String) obj;
            checkKeyArg(key, "key");
            Set keys = keysOfMap(this.delegate);
            // A Set is always a Collection, so the loop is skipped only for an empty key set,
            // which gives false.
            if (!(keys instanceof Collection) || !isEmptyCollection(keys)) {
                Iterator iterator = iteratorOfIterable(keys);
                String candidate;
                String lowerCase;
                // Each pass takes one stored key and lower-cases the query again; the loop returns
                // false when the keys run out and leaves with true at the first case-ignoring
                // match.
                do {
                    if (!hasNextKey(iterator)) {
                        return found;
                    }
                    candidate = (String) nextKey(iterator);
                    lowerCase = toLowerCaseKey(key);
                    checkLowerKeyNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
                } while (!keysMatchFirst(candidate, lowerCase, true));
                found = true;
            }
        }
        return found;
    }

    @Override
    public final Set<String> keySet() {
        // The delegate's key set is returned directly rather than wrapped, so it keeps the stored
        // casing and its contains compares exactly.
        return keysOf(this.delegate);
    }

    @Override
    public final Collection<V> values() {
        return valuesOf(this.delegate);
    }

    @Override
    public boolean containsValue(Object value) {
        // Values are compared as the delegate compares them, with no case handling.
        return containsValueIn(this.delegate, value);
    }

    @Override
    public final Set<Map.Entry<String, V>> entrySet() {
        return entriesOf(this.delegate);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyMap(this.delegate);
    }

    @Override
    public String toString() {
        return stringOf(this.delegate);
    }

    public static Object advance(Iterator iterator) {
        return iterator.next();
    }

    public static boolean addToList(ArrayList arrayList, Object obj) {
        return arrayList.add(obj);
    }

    public static Object entryValue(Map.Entry entry) {
        return entry.getValue();
    }

    public static Object nextEntry(Iterator iterator) {
        return iterator.next();
    }

    public static Iterator iteratorOfSet(Set set) {
        return set.iterator();
    }

    public static Iterator iteratorOf(Set set) {
        return set.iterator();
    }

    public static boolean hasNextEntry(Iterator iterator) {
        return iterator.hasNext();
    }

    public static Object entryKey(Map.Entry entry) {
        return entry.getKey();
    }

    public static Set keysOf(Map map) {
        return map.keySet();
    }

    public static Set keysOfMap(Map map) {
        return map.keySet();
    }

    public static Set entriesOf(Map map) {
        return map.entrySet();
    }

    public static Set entriesOfMap(Map map) {
        return map.entrySet();
    }

    public static Set entriesOfLinked(LinkedHashMap map) {
        return map.entrySet();
    }

    /**
     * Every caller passes ignoreCase as true.
     */
    public static boolean keysMatch(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    public static Object entryValueOf(Map.Entry entry) {
        return entry.getValue();
    }

    public static boolean hasNextValue(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean hasNextKey(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean isEmptyMap(Map map) {
        return map.isEmpty();
    }

    public static Object firstOf(List list) {
        // Returns null for an empty list, which is how get reports a miss.
        return CollectionsKt.firstOrNull(list);
    }

    public static Collection valuesOf(Map map) {
        return map.values();
    }

    public static boolean keysMatchFirst(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    public static boolean containsValueIn(Map map, Object obj) {
        return map.containsValue(obj);
    }

    public static Object nextKey(Iterator iterator) {
        return iterator.next();
    }

    public static Iterator iteratorOfIterable(Iterable iterable) {
        return iterable.iterator();
    }

    public static int sizeOf(Map map) {
        return map.size();
    }

    public static Object putInto(Map map, Object obj, Object obj2) {
        return map.put(obj, obj2);
    }

    public static int sizeOfMap(Map map) {
        return map.size();
    }

    public static String stringOf(Object obj) {
        return obj.toString();
    }

    public static Object entryKeyOf(Map.Entry entry) {
        return entry.getKey();
    }

    public static void checkKeyArg(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    /**
     * String.toLowerCase() with no argument follows the JVM default locale; the case-ignoring
     * comparison that follows decides the match.
     */
    public static String toLowerCaseOf(String str) {
        return str.toLowerCase();
    }

    public static String toLowerCaseKey(String str) {
        return str.toLowerCase();
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection.isEmpty();
    }

    public static void checkMapNotNull(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkKeyNotNull(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkLowerKeyNotNull(Object obj, String str) {
        // Throws through the Kotlin runtime if obj is null; str is the expression text reported in
        // the message.
        Intrinsics.checkNotNullExpressionValue(obj, str);
    }

    public static void checkLowerKeyValue(Object obj, String str) {
        Intrinsics.checkNotNullExpressionValue(obj, str);
    }

    @Override
    public void clear() {
        // This and every mutator below throw the same UnsupportedOperationException, so no method
        // of this class writes to the delegate.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Throws even for a key that is absent or is not a String.
     */
    @Override
    public V remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object key, Object value, Object value2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

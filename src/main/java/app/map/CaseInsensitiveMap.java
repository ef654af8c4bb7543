/*
 * Wraps a caller-supplied String-keyed map so that get, containsKey, put, putAll and remove treat
 * keys that differ only in letter case as one key, while each stored entry keeps the exact key it
 * was last put with. Lookups scan the delegate's entries one by one with a case-ignoring
 * comparison, so their cost grows with the map's size. put first calls this class's own remove to
 * drop at most one entry whose key matches ignoring case, then writes to the delegate, and putAll
 * sends each entry through put. size, the three views, containsValue, isEmpty and toString pass
 * straight to the delegate without any case folding.
 */
package app.map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mutable map wrapper whose key lookups, puts and removals ignore case.
 */
public final class CaseInsensitiveMap<V> implements Map, KMutableMap {
    /**
     * Holds the map given to the constructor itself, not a copy, so every read and write of this
     * wrapper lands in it; because the field is public, code can also reach it directly and bypass
     * case folding.
     */
    public final Map<String, V> delegate;

    /**
     * Entries already in map are kept as they are, even when several keys differ only in case; the
     * lookup methods then see whichever of them comes first in the delegate's iteration order.
     */
    public CaseInsensitiveMap(Map<String, V> map) {
        checkMapNotNull(map, "map");
        this.delegate = map;
    }

    @Override
    public final int size() {
        // Counts delegate entries, so keys such as "Id" and "ID" placed directly in the delegate
        // count as two.
        return sizeOfMap(this.delegate);
    }

    @Override
    public final V get(Object obj) {
        // A null or non-String key skips the scan and yields null, the same result as a missing
        // key.
        if (obj instanceof String) {
            String key = (String) obj;
            checkKeyValue(key, "key");
            Map<String, V> source = this.delegate;
            // collect the entries whose key matches ignoring case; the first value wins
            LinkedHashMap filtered = new LinkedHashMap<>();
            // Visits every delegate entry, and keysMatches compares with ignoreCase true; with a
            // delegate of {"Content-Type"="json"}, a call get("content-type") puts that one entry
            // into filtered.
            Iterator iterator = iteratorOfSet(entriesOfMap(source));
            while (hasMoreEntries(iterator)) {
                Map.Entry entry = (Map.Entry) nextEntry(iterator);
                if (keysMatches((String) entryKeyFor(entry), key, true)) {
                    putInto(filtered, entryKey(entry), entryValueFor(entry));
                }
            }
            // Copies the matched values in the order they were found; firstOf then returns the
            // first, or null when nothing matched, so a stored null value and an absent key look
            // the same.
            ArrayList arrayList = new ArrayList<>(sizeOfMapB(filtered));
            Iterator valueIterator = iteratorOfEntries(entriesOfLinkedMap(filtered));
            while (hasNextEntry(valueIterator)) {
                addToArrayList(arrayList, entryValue((Map.Entry) nextMapEntry(valueIterator)));
            }
            return (V) firstOf(arrayList);
        }
        return null;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Returns true at the first key equal to the argument ignoring case, and false for an
        // empty delegate, a null or non-String argument, or no match; unlike get, it stops
        // scanning early.
        boolean isString = obj instanceof String;
        boolean found = false;
        if (isString) {
            String key = (String) obj;
            checkKeyArg(key, "key");
            Set keys = keysOfMap(this.delegate);
            // A Set is always a Collection, so this test skips the loop only when the key set is
            // empty.
            if (!(keys instanceof Collection) || !isEmptyCollection(keys)) {
                Iterator iterator = iteratorOfIterable(keys);
                // Each pass takes one key; the loop leaves through the return when the keys run
                // out, or through the while condition at the first case-ignoring match.
                do {
                    if (!hasNextKey(iterator)) {
                        return found;
                    }
                } while (!keysMatchFirst((String) nextKey(iterator), key, true));
                found = true;
            }
        }
        return found;
    }

    @Override
    public final Set<String> keySet() {
        // Returns the delegate's own key set with its stored casing; its contains and remove
        // compare exactly, not ignoring case.
        return keysOf(this.delegate);
    }

    @Override
    public final Collection<V> values() {
        return valuesOf(this.delegate);
    }

    @Override
    public boolean containsValue(Object value) {
        // Compares values the way the delegate does; only keys get case folding.
        return containsValueIn(this.delegate, value);
    }

    @Override
    public final Set<Map.Entry<String, V>> entrySet() {
        // Entries keep their stored key case, so iterating them shows any keys that differ only in
        // case.
        return entriesOfView(this.delegate);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyMap(this.delegate);
    }

    @Override
    public String toString() {
        return stringOf(this.delegate);
    }

    /**
     * Yields null for an empty list, which is how get and remove report a miss.
     */
    public static Object firstOf(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object firstOfList(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection.isEmpty();
    }

    public static Object entryValue(Map.Entry entry) {
        return entry.getValue();
    }

    public static Object entryValueFor(Map.Entry entry) {
        return entry.getValue();
    }

    public static boolean addToArrayList(ArrayList arrayList, Object obj) {
        return arrayList.add(obj);
    }

    public static Object entryValueOf(Map.Entry entry) {
        return entry.getValue();
    }

    public static Object entryValueOfPut(Map.Entry entry) {
        return entry.getValue();
    }

    public static Object nextEntry(Iterator iterator) {
        return iterator.next();
    }

    public static Iterator iteratorOfEntries(Set set) {
        return set.iterator();
    }

    public static Iterator iteratorOfSet(Set set) {
        return set.iterator();
    }

    public static Iterator iteratorOfResults(Set set) {
        return set.iterator();
    }

    public static boolean hasNextEntry(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean hasMoreResults(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean hasMoreEntries(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean hasNextKey(Iterator iterator) {
        return iterator.hasNext();
    }

    public static boolean hasMoreToPut(Iterator iterator) {
        return iterator.hasNext();
    }

    public static Object nextKey(Iterator iterator) {
        return iterator.next();
    }

    public static Iterator iteratorOfIterable(Iterable iterable) {
        return iterable.iterator();
    }

    public static Object nextMapEntry(Iterator iterator) {
        return iterator.next();
    }

    public static Object nextRemovalEntry(Iterator iterator) {
        return iterator.next();
    }

    public static Object putIntoMap(Map map, Object obj, Object obj2) {
        return map.put(obj, obj2);
    }

    public static Object putEntry(Map map, Object obj, Object obj2) {
        return map.put(obj, obj2);
    }

    public static Object advanceEntry(Iterator iterator) {
        return iterator.next();
    }

    public static Object putDelegate(Map map, Object obj, Object obj2) {
        return map.put(obj, obj2);
    }

    public static Object putInto(Map map, Object obj, Object obj2) {
        return map.put(obj, obj2);
    }

    public static Iterator iteratorOfPutAll(Set set) {
        return set.iterator();
    }

    public static Object advance(Iterator iterator) {
        return iterator.next();
    }

    public static Set entriesOfMap(Map map) {
        return map.entrySet();
    }

    public static Set entriesOfSource(Map map) {
        return map.entrySet();
    }

    public static Set entriesOfLinkedFrom(LinkedHashMap linkedHashMap) {
        return linkedHashMap.entrySet();
    }

    public static Set entriesOfView(Map map) {
        return map.entrySet();
    }

    public static boolean hasMoreRemoval(Iterator iterator) {
        return iterator.hasNext();
    }

    public static Iterator iteratorOfRemoval(Set set) {
        return set.iterator();
    }

    public static Set entriesOfRemove(Map map) {
        return map.entrySet();
    }

    public static boolean addToResults(ArrayList arrayList, Object obj) {
        return arrayList.add(obj);
    }

    public static Set entriesOfLinkedMap(LinkedHashMap linkedHashMap) {
        return linkedHashMap.entrySet();
    }

    public static int sizeOf(Map map) {
        return map.size();
    }

    public static int sizeOfMap(Map map) {
        return map.size();
    }

    public static int sizeOfMapB(Map map) {
        return map.size();
    }

    /**
     * Every caller passes ignoreCase as true, so only letter case is ignored in the comparison.
     */
    public static boolean keysMatches(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    public static boolean keysMatchFirst(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    public static boolean keysMatchSecond(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    /**
     * Each check helper throws through the Kotlin runtime when obj is null, naming the parameter
     * given in str.
     */
    public static void checkKeyArg(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkMapNotNull(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static Object entryKeyFor(Map.Entry entry) {
        return entry.getKey();
    }

    public static Object entryKeyOfPut(Map.Entry entry) {
        return entry.getKey();
    }

    public static Object entryKeyOfRemove(Map.Entry entry) {
        return entry.getKey();
    }

    public static boolean isEmptyMap(Map map) {
        return map.isEmpty();
    }

    public static Set keysOf(Map map) {
        return map.keySet();
    }

    public static Object entryKey(Map.Entry entry) {
        return entry.getKey();
    }

    public static Object entryKeyOfResult(Map.Entry entry) {
        return entry.getKey();
    }

    public static Object entryKeyOf(Map.Entry entry) {
        return entry.getKey();
    }

    public static Collection valuesOf(Map map) {
        return map.values();
    }

    public static boolean containsValueIn(Map map, Object obj) {
        return map.containsValue(obj);
    }

    public static String stringOf(Object obj) {
        return obj.toString();
    }

    public static Object removeFrom(Map map, Object obj) {
        return map.remove(obj);
    }

    public static Object removeFromSelf(CaseInsensitiveMap caseInsensitiveMap, Object obj) {
        return caseInsensitiveMap.remove(obj);
    }

    public static void checkFromNotNull(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkKeyNotNull(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkKeyValue(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static void checkPutKey(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, str);
    }

    public static Set keysOfMap(Map map) {
        return map.keySet();
    }

    public static void clearMap(Map map) {
        map.clear();
    }

    @Override
    public Object put(Object obj, Object value) {
        // The cast throws ClassCastException for a non-String key, so only String keys can be
        // stored; a null key passes the cast and is then rejected by checkPutKey.
        String key = (String) obj;
        checkPutKey(key, "key");
        // drop any entry whose key differs only in case before storing the new one
        Object removed = removeFromSelf(this, key);
        // Storing after the removal lets the new key's casing replace the old one: with
        // {"Accept"="x"}, put("accept","y") removes "Accept", stores "accept"="y" and returns "x".
        putDelegate(this.delegate, key, value);
        // Returns the removed value, or null when no key matched.
        return removed;
    }

    @Override
    public void putAll(Map from) {
        checkFromNotNull(from, "from");
        // Each entry goes through this.put, not the delegate, so the case-ignoring replacement
        // applies per entry; when from yields "A"=1 before "a"=2, only "a"=2 remains.
        Iterator iterator = iteratorOfPutAll(entriesOfSource(from));
        while (hasMoreToPut(iterator)) {
            Map.Entry entry = (Map.Entry) advanceEntry(iterator);
            // A non-String key in from throws ClassCastException here, after the earlier entries
            // have already been stored.
            putEntry(this, (String) entryKeyOfPut(entry), entryValueOfPut(entry));
        }
    }

    @Override
    public void clear() {
        clearMap(this.delegate);
    }

    @Override
    public final V remove(Object obj) {
        // A null or non-String argument removes nothing and returns null.
        boolean isString = obj instanceof String;
        Object removed = null;
        if (isString) {
            String key = (String) obj;
            checkKeyNotNull(key, "key");
            Map<String, V> source = this.delegate;
            // Gathers every delegate entry whose key matches ignoring case, in the delegate's
            // iteration order, and finishes before any removal, so the delegate is not changed
            // while it is being iterated.
            LinkedHashMap filtered = new LinkedHashMap<>();
            Iterator iterator = iteratorOfRemoval(entriesOfRemove(source));
            while (hasMoreRemoval(iterator)) {
                Map.Entry entry = (Map.Entry) nextRemovalEntry(iterator);
                if (keysMatchSecond((String) entryKeyOf(entry), key, true)) {
                    putIntoMap(filtered, entryKeyOfRemove(entry), entryValueOf(entry));
                }
            }
            // Keeps only the matched keys with their original casing, because the delegate's own
            // remove compares keys exactly.
            ArrayList arrayList = new ArrayList<>(sizeOf(filtered));
            Iterator keyIterator = iteratorOfResults(entriesOfLinkedFrom(filtered));
            while (hasMoreResults(keyIterator)) {
                addToResults(arrayList, (String) entryKeyOfResult((Map.Entry) advance(keyIterator)));
            }
            // only the first key that matches ignoring case is removed
            String matchedKey = (String) firstOfList(arrayList);
            if (matchedKey != null) {
                // Removes by the stored key so the delegate finds it; if the delegate held both
                // "Id" and "ID", one call removes only whichever comes first and leaves the other.
                removed = removeFrom(this.delegate, matchedKey);
            }
        }
        return (V) removed;
    }
}

/*
 * Checks a case-insensitive wrapper that reads and writes through a plain map, and a read-only
 * view that reads its map live but refuses every mutating method.
 */
package app.map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CaseInsensitiveMapTest {

    @Test
    void lookupsPutsAndRemovalsIgnoreCase() {
        Map<String, String> delegate = new LinkedHashMap<>();
        delegate.put("Content-Type", "text");
        CaseInsensitiveMap<String> map = new CaseInsensitiveMap<>(delegate);
        assertEquals("text", map.get("content-TYPE"));
        assertTrue(map.containsKey("CONTENT-type"));
        assertNull(map.get("Accept"));
        assertFalse(map.containsKey("Accept"));

        // Writing an existing key in another case replaces the stored key with the new spelling
        // and returns the old value.
        assertEquals("text", map.put("CONTENT-TYPE", "json"));
        assertEquals(Map.of("CONTENT-TYPE", "json"), delegate);
        map.putAll(Map.of("content-type", "xml"));
        assertEquals(Map.of("content-type", "xml"), delegate);

        // The map now holds two keys that differ only in case. The removal takes the
        // earlier-inserted content-type with its xml value and leaves CONTENT-TYPE in place.
        delegate.put("CONTENT-TYPE", "html");
        assertEquals("xml", map.remove("Content-Type"));
        assertEquals(Map.of("CONTENT-TYPE", "html"), delegate);
        assertNull(map.remove("Accept"));
    }

    @Test
    void readOnlyViewLooksUpInAnyCaseAndRefusesChanges() {
        Map<String, String> delegate = new LinkedHashMap<>();
        delegate.put("Content-Type", "text");
        ReadOnlyCaseInsensitiveMap<String> view = new ReadOnlyCaseInsensitiveMap<>(delegate);
        assertEquals("text", view.get("CONTENT-type"));
        assertTrue(view.containsKey("content-TYPE"));
        assertFalse(view.containsKey("Accept"));
        assertEquals("none", view.getOrDefault("Accept", "none"));
        // The view reads the map live, so a key added afterwards is found in any case.
        delegate.put("Accept", "json");
        assertEquals("json", view.getOrDefault("ACCEPT", "none"));

        for (Executable mutator : List.<Executable>of(
                view::clear, () -> view.put("a", "b"), () -> view.putAll(Map.of()), () -> view.remove("a"),
                () -> view.remove("a", "b"), () -> view.replaceAll((k, v) -> v), () -> view.putIfAbsent("a", "b"),
                () -> view.compute("a", (k, v) -> v), () -> view.computeIfAbsent("a", k -> k),
                () -> view.computeIfPresent("a", (k, v) -> v), () -> view.replace("a", "b", "c"),
                () -> view.replace("a", "b"), () -> view.merge("a", "b", (k, v) -> v))) {
            assertThrows(UnsupportedOperationException.class, mutator);
        }
        // No refused call changed the map, which still holds Content-Type and Accept.
        assertEquals(2, delegate.size());
    }
}

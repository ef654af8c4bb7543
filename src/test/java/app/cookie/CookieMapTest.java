/*
 * Checks that a cookie map keys entries by cookie name and keeps the last value for a repeated
 * name at that name's first position. It also checks that values carry their formatted attributes,
 * that non-string arguments are ignored, and that the map prints the cookies it was built from.
 */
package app.cookie;

import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CookieMapTest {

	private static CookieMap sample() {
		Map<String, Object> attributes = new LinkedHashMap<>();
		attributes.put("Path", "/");
		attributes.put("Secure", null);
		return new CookieMap(new Cookie("a", "1", Map.of()), new Cookie("b", "2", attributes), new Cookie("a", "3", Map.of()));
	}

	@Test
	void entriesFormatAttributesAndKeepFirstPosition() {
		CookieMap map = sample();
		assertEquals(List.of("a", "b"), List.copyOf(map.keySet()));
		assertEquals("3", map.get("a"));
		assertEquals("2; Path=/; Secure", map.get("b"));
	}

	@Test
	void nonStringArgumentsGiveNullOrFalse() {
		CookieMap map = sample();
		assertNull(map.get(1));
		assertFalse(map.containsKey(1));
		assertFalse(map.containsValue(1));
		assertNull(map.remove(1));
		assertEquals(2, map.size());
	}

	@Test
	void toStringIsTheHeaderOfTheGivenCookies() {
		CookieMap map = sample();
		map.put("c", "4");
		map.remove("b");
		// Neither the put of c nor the removal of b reaches the header, which still lists all
		// three given cookies in their order.
		assertEquals("a=1; b=2; a=3", map.toString());
	}
}

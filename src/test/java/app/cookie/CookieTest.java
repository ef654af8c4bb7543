/*
 * Checks that cookies are equal only when key, value and attributes all match, and that each null
 * constructor argument is refused by name.
 */
package app.cookie;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CookieTest {

	@Test
	void equalsHashCodeAndToString() {
		Cookie cookie = new Cookie("a", "b", Map.of());
		assertEquals(cookie, new Cookie("a", "b", Map.of()));
		assertEquals(cookie.hashCode(), new Cookie("a", "b", Map.of()).hashCode());
		assertNotEquals(cookie, new Cookie("a", "b", Map.of("Path", "/")));
		assertNotEquals(cookie, new Cookie("a", "c", Map.of()));
		assertNotEquals(cookie, "a=b");
		// Attributes appear in the text form even when they are empty.
		assertEquals("Cookie(key=a, value=b, attributes={})", cookie.toString());
	}

	@Test
	void nullArgumentsAreRefusedByName() {
		// Each message ends with the parameter's name, so the failing argument can be told apart
		// without a stack trace.
		assertTrue(assertThrows(NullPointerException.class, () -> new Cookie(null, "b", Map.of())).getMessage().endsWith("parameter key"));
		assertTrue(assertThrows(NullPointerException.class, () -> new Cookie("a", null, Map.of())).getMessage().endsWith("parameter value"));
		assertTrue(assertThrows(NullPointerException.class, () -> new Cookie("a", "b", null)).getMessage().endsWith("parameter attributes"));
	}
}

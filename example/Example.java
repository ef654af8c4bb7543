/*
 * Drives the cookie, case-insensitive map and listener classes from plain Java. It builds a cookie
 * header from two cookies, writes a header through a case-insensitive wrapper and reads it back
 * through a read-only view of the same map. It then registers a listener and calls every
 * registered listener with a tree node named after that header.
 */
import app.CookieListeners;
import app.cookie.Cookie;
import app.cookie.CookieMap;
import app.http.HttpMessage;
import app.map.CaseInsensitiveMap;
import app.map.ReadOnlyCaseInsensitiveMap;
import app.tree.TreeNode;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Uses the library as a caller would; run it as the README says. */
public class Example {

	public static void main(String[] args) {
		Map<String, Object> attributes = new LinkedHashMap<>();
		attributes.put("Path", "/");
		// A null attribute value is written as the bare attribute name, as Secure is in the cookie
		// tests.
		attributes.put("HttpOnly", null);
		CookieMap cookies = new CookieMap(new Cookie("session", "abc123", attributes), new Cookie("theme", "dark", Map.of()));
		System.out.println("Cookie header: " + cookies);
		System.out.println("session entry: " + cookies.get("session"));

		Map<String, String> headers = new LinkedHashMap<>();
		headers.put("Content-Type", "text/html");
		new CaseInsensitiveMap<>(headers).put("ACCEPT", "*/*");
		ReadOnlyCaseInsensitiveMap<String> view = new ReadOnlyCaseInsensitiveMap<>(headers);
		System.out.println("content-type: " + view.get("content-type") + ", accept: " + view.get("Accept"));

		// Listeners are Kotlin functions, so a Java lambda must return Unit.INSTANCE.
		CookieListeners.listeners.add(node -> {
			System.out.println("listener saw node " + node.getName());
			return Unit.INSTANCE;
		});
		TreeNode root = new TreeNode() {
			public String getName() { return cookies.toString(); }
			public List<TreeNode> getChildren() { return List.of(); }
			public int getDepth() { return 0; }
			public HttpMessage getMessage() { return null; }
		};
		CookieListeners.listeners.forEach(listener -> listener.invoke(root));
	}
}

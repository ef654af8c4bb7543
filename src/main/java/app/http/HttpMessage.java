/*
 * Read-only view of an HTTP message: method, URL, cookies, query, params, headers, body, security
 * and completion flags, and extra values.
 */
package app.http;

import app.cookie.Cookie;
import app.cookie.pair.PairProvider;

import java.util.List;
import java.util.Map;

public interface HttpMessage {

	String getMethod();

	String getUrl();

	List<Cookie> getCookies();

	Map<String, String> getQuery();

	Map<String, String> getParams();

	Map<String, String> getHeaders();

	boolean isSecure();

	boolean isComplete();

	byte[] getBody();

	Object getExtra();

	Object getPayload();

	double getWeight();

	PairProvider getPair();

}

/*
 * Function object that renders a cookie as key=value and ignores its attributes; its shared
 * INSTANCE is what CookieMap.toString uses to join cookies.
 */
package app.cookie;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 将Cookie格式化为key=value
 */
public final class CookieFormatter extends Lambda<String> implements Function1<Cookie, String> {
	public static final  CookieFormatter INSTANCE;

	@Override
	public String invoke(Cookie cookie) {
		// A null cookie throws here.
		Intrinsics.checkNotNullParameter(cookie, "it");
		StringBuilder builder = new StringBuilder();
		builder.append(cookie.key);
		builder.append('=');
		// For key "id" and value 7 the result is "id=7".
		builder.append(cookie.value);
		String text = builder.toString();
		return text;
	}

	public CookieFormatter() {
		// Arity one, matching Function1.
		super(1);
	}

	static {
		CookieFormatter instance = new CookieFormatter();
		INSTANCE = instance;
	}
}

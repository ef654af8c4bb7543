package app.cookie;

import e.t.b.l;
import e.t.c.j;
import e.t.c.k;

/**
 * 将Cookie格式化为key=value
 */
public final class CookieFormatter extends k implements l<Cookie, String> {
	public static final  CookieFormatter INSTANCE;

	@Override
	public String ˆ(Cookie cookie) {
		j.ˆ(cookie, "it");
		StringBuilder builder = new StringBuilder();
		builder.append(cookie.key);
		builder.append('=');
		builder.append(cookie.value);
		String text = builder.toString();
		return text;
	}

	public CookieFormatter() {
		super(1);
	}

	static {
		CookieFormatter instance = new CookieFormatter();
		INSTANCE = instance;
	}
}

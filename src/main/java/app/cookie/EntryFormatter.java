/*
 * Function object that renders one attribute entry as key=value, or only the key when the value is
 * null; the CookieMap constructor passes it to appendElement for each attribute.
 */
package app.cookie;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

/**
 * 将属性条目格式化为key=value，值为null时只输出键
 */
public final class EntryFormatter extends Lambda<CharSequence> implements Function1<Map.Entry<? extends String, ? extends Object>, CharSequence> {
	public static final  EntryFormatter INSTANCE;

	@Override
	public CharSequence invoke(Map.Entry<? extends String, ? extends Object> entry) {
		Intrinsics.checkNotNullParameter(entry, "it");
		String result;
		if (entry.getValue() != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(entry.getKey());
			builder.append('=');
			// For key "Max-Age" and value 60 this yields "Max-Age=60".
			builder.append(entry.getValue());
			result = builder.toString();
		} else {
			// String.valueOf turns a null key into the text "null".
			result = String.valueOf(entry.getKey());
		}

		return (CharSequence)result;
	}

	public EntryFormatter() {
		super(1);
	}

	static {
		EntryFormatter instance = new EntryFormatter();
		INSTANCE = instance;
	}
}

/*
 * Mutable Map from cookie keys to header-style strings, built once from an array of Cookie
 * objects. The constructor turns each cookie into its value followed by its attributes joined with
 * "; " and stores that under the cookie key in insertion order. Lookups and edits all go to that
 * backing map, while toString reads the original cookie array, so it ignores later put, remove or
 * clear calls and leaves out attributes.
 */
package app.cookie;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Header形如“Cookie”的键值对集合
 * @constructor 构造函数，CookieMap类实例化方法
 * @see size 返回加入到map的值对数
 * @see values 返回map的值列
 * @see isEmpty 返回map是否为空
 * @see remove 移除键对应条目
 * @see entrySet 返回键值对条目视图
 * @see putAll 将指定的键值映射放入map
 * @see put 将键值添加至map
 * @see keySet 返回map的键视图
 * @see get 返回键对应的值
 * @see containsValue 返回map是否包含此值
 * @see containsKey 返回map是否包含此键
 * @see clear 清空map
 * @see toString 将各Cookie以key=value形式用“; ”拼接
 */
public final class CookieMap implements Map, KMutableMap {

	public static final CookieMap.Companion Companion = new CookieMap.Companion(null);
	/**
	 * Backing map that every Map operation delegates to; it is created as a LinkedHashMap, so
	 * iteration follows the order cookies were given.
	 */
	public final HashMap<String, String> entries;
	/**
	 * The array as passed in, read only by toString.
	 */
	public final Cookie[] cookies;

	public CookieMap(Cookie... cookies) {
		Intrinsics.checkNotNullParameter(cookies, "cookies");
		this.cookies = cookies;
		// 按cookie数量计算初始容量，至少为16
		int capacity = MapsKt.mapCapacity(cookies.length);
		LinkedHashMap entries = new LinkedHashMap(capacity < 16 ? 16 : capacity);
		int index = 0;
		Cookie[] source = cookies;
		int count = cookies.length;

		while(index < count) {
			Cookie cookie = source[index];
			String key = cookie.key;
			String headerValue;
			// Without attributes the entry is just the value; with value "abc" and attributes
			// Path="/" and HttpOnly=null it becomes "abc; Path=/; HttpOnly".
			if (cookie.attributes.isEmpty()) {
				headerValue = cookie.value.toString();
			} else {
				StringBuilder builder = new StringBuilder();
				builder.append(cookie.value.toString());
				builder.append("; ");
				// 属性以“; ”分隔拼接，每项由EntryFormatter格式化
				Sequence attributeSequence = CollectionsKt.asSequence(cookie.attributes.entrySet());
				StringBuilder joined = new StringBuilder();
				Iterator iterator = attributeSequence.iterator();
				int position = 0;
				while (iterator.hasNext()) {
					Object element = iterator.next();
					// The separator goes before every attribute except the first.
					if (++position > 1) {
						joined.append("; ");
					}
					StringsKt.appendElement(joined, element, (Function1)EntryFormatter.INSTANCE);
				}
				builder.append(joined.toString());
				headerValue = builder.toString();
			}

			// A repeated cookie key replaces the earlier string but keeps its first position in
			// the order.
			entries.put(key, headerValue);
			++index;
		}

		this.entries = entries;
	}

	@Override
	public final boolean containsKey(Object key) {
		boolean result;
		// Keys that are not strings give false instead of throwing.
		if (key instanceof String) {
			Intrinsics.checkNotNullParameter(key, "key");
			result = this.entries.containsKey(key);
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final boolean containsValue(Object value) {
		boolean result;
		if (value instanceof String) {
			Intrinsics.checkNotNullParameter(value, "value");
			result = this.entries.containsValue(value);
		} else {
			result = false;
		}

		return result;
	}

	public final Set<Map.Entry<String, String>> entrySet() {
		// Returns the live view, so removing through it changes this map.
		Set entrySet = this.entries.entrySet();
		Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
		return entrySet;
	}

	public final Object get(Object key) {
		String result;
		if (key instanceof String) {
			Intrinsics.checkNotNullParameter(key, "key");
			result = this.entries.get(key);
		} else {
			result = null;
		}

		return result;
	}

	public boolean isEmpty() {
		return this.entries.isEmpty();
	}

	public final Set<String> keySet() {
		Set keys = this.entries.keySet();
		Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
		return keys;
	}

	public Object put(Object key, Object value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		// Null key or value is rejected, and a key or value that is not a String fails the cast.
		return this.entries.put((String)key, (String)value);
	}

	public void putAll(Map from) {
		Intrinsics.checkNotNullParameter(from, "from");
		this.entries.putAll(from);
	}

	public final Object remove(Object key) {
		String result;
		if (key instanceof String) {
			Intrinsics.checkNotNullParameter(key, "key");
			result = this.entries.remove(key);
		} else {
			result = null;
		}

		return result;
	}

	public final int size() {
		return this.entries.size();
	}

	@Override
	public String toString() {
		// Joins every cookie with "; " and no prefix, suffix or limit, so cookies a=1 and b=2 give
		// "a=1; b=2".
		return ArraysKt.joinToString(this.cookies, "; ", "", "", -1, "...", CookieFormatter.INSTANCE);
	}

	public final Collection<String> values() {
		// Live view of the stored header strings.
		Collection valueList = this.entries.values();
		Intrinsics.checkNotNullExpressionValue(valueList, "<get-values>(...)");
		return valueList;
	}

	public void clear() {
		this.entries.clear();
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}

/*
 * Value object for one cookie, holding a key, a value and an attribute map in final fields, with
 * equality, hashing and text form all based on those three fields.
 */
package app.cookie;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * 表示HTTP Cookie值对象类
 * @param key 必填，需非null
 * @param value 必填，需非null
 * @param attributes 必填，需非null（条目值可以为null）
 * @constructor 构造函数，Cookie类实例化方法
 */
public final class Cookie {

	public static final Cookie.Companion Companion = new Cookie.Companion(null);

	public final String key;
	public final Object value;
	public final Map<String, Object> attributes;

	/**
	 * Null key, value or attribute map is rejected at once, while entries inside the map may hold
	 * null values; the map reference is kept as given, so later changes to the caller's map show
	 * through this cookie.
	 */
	public Cookie(String key, Object value, Map<String, ? extends Object> attributes) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(attributes, "attributes");
		this.key = key;
		this.value = value;
		this.attributes = (Map<String, Object>)attributes;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Cookie) {
				Cookie otherCookie = (Cookie)other;
				// All three fields must match, so two cookies with the same key and value but
				// different attributes are not equal.
				if (Intrinsics.areEqual(this.key, otherCookie.key) && Intrinsics.areEqual(this.value, otherCookie.value) && Intrinsics.areEqual(this.attributes, otherCookie.attributes)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		String currentKey = this.key;
		// Combines the three hashes with factor 31 as (31*h(key) + h(value))*31 + h(attributes);
		// for hashes 1, 2 and 3 this gives (31+2)*31+3 = 1026.
		int hash = currentKey != null ? ((Object)currentKey).hashCode() : 0;
		int base = hash * 31;
		Object currentValue = this.value;
		hash = (base + (currentValue != null ? currentValue.hashCode() : 0)) * 31;
		Map currentAttributes = this.attributes;
		return hash + (currentAttributes != null ? currentAttributes.hashCode() : 0);
	}

	@Override
	public String toString() {
		// Produces text such as "Cookie(key=id, value=7, attributes={})".
		StringBuilder builder = new StringBuilder();
		builder.append("Cookie(key=");
		builder.append(this.key);
		builder.append(", value=");
		builder.append(this.value);
		builder.append(", attributes=");
		builder.append(this.attributes);
		builder.append(")");
		return builder.toString();
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}

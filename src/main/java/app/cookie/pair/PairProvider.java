/*
 * Contract for objects that supply a pair of two strings.
 */
package app.cookie.pair;

import kotlin.Pair;

public interface PairProvider {

	Pair<String, String> getPair();

}

package app.cookie.pair;

import e.h;

/**
 * Supplies one pair of two strings through getPair.
 */
public interface PairProvider {

	h<String, String> getPair();

}

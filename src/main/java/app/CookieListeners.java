/*
 * Holds one shared static list of callbacks, each taking a TreeNode and returning Unit; the list
 * is public and mutable.
 */
package app;

import app.tree.TreeNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class CookieListeners {

	public static final CookieListeners INSTANCE = null;
	public static final ArrayList<Function1<TreeNode, Unit>> listeners = new ArrayList<>();

}

package app;

import app.tree.TreeNode;
import e.o;
import e.t.b.l;

import java.util.ArrayList;

/**
 * One process-wide list shared by all callers; ArrayList is unsynchronized, so concurrent changes
 * need outside locking.
 */
public final class CookieListeners {

	public static final CookieListeners INSTANCE = null;
	public static final ArrayList<l<TreeNode, o>> listeners = new ArrayList<>();

}

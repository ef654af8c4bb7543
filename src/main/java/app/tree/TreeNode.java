/*
 * Named node in a tree with children, a depth and an HTTP message.
 */
package app.tree;

import app.http.HttpMessage;

import java.util.List;

public interface TreeNode {

	String getName();

	List<TreeNode> getChildren();

	int getDepth();

	HttpMessage getMessage();

}

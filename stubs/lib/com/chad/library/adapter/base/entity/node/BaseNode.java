/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: a node of
 * the tree that BaseNodeAdapter shows as a flat list. Written from the project's beans.
 */
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {

    /** The children of this node, or null for a leaf. */
    public abstract List<BaseNode> getChildNode();
}

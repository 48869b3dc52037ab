/*
 * Base tree node type that reports its children as a list.
 */
package tree

abstract class TreeNode {
    abstract fun children(): List<TreeNode>
}

/*
 * Tree node type whose leaf flag is always true.
 */
package tree

abstract class LeafNode : TreeNode() {
    val leaf: Boolean = true
}

/*
 * Visitor list entry of item type 3 holding a count and text.
 */
package app.visitor.list

class VisitorLabelItem(val count: Int, val text: String) : ListItem(3)

/*
 * Visitor list entry of item type 0 wrapping a VisitorTop.
 */
package app.visitor.list

import os.social.android.request.data.user.VisitorTop

class VisitorTopItem(val top: VisitorTop) : ListItem(0)

/*
 * Visitor list entry of item type 1 wrapping a VisitorBean.
 */
package app.visitor.list

import os.social.android.request.data.user.VisitorBean

class VisitorProfileItem(val visitor: VisitorBean) : ListItem(1)

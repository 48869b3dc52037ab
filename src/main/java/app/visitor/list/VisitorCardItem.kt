/*
 * Visitor list entry of item type 2 wrapping a VisitorBean.
 */
package app.visitor.list

import os.social.android.request.data.user.VisitorBean

class VisitorCardItem(val visitorData: VisitorBean) : ListItem(2)

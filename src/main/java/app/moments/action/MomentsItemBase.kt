package app.moments.action

import o4.a_2

/**
 * itemType is final, so each subclass fixes its row type only through this constructor argument.
 */
open class MomentsItemBase(final override val itemType: Int) : a_2

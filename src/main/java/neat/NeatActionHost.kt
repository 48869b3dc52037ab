package neat

/**
 * Something that holds a [NeatAction]; the treasure box's end-of-animation listener flags the
 * action as far once the animation is over.
 */
interface NeatActionHost {
    val neatAction: NeatAction?
}

/** An action that can be marked as far (set once its animation has finished). */
interface NeatAction {
    fun setFarNeatAction(far: Boolean)
}

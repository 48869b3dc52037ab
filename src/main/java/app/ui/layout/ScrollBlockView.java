package app.ui.layout;

/**
 * Marks a view that the refresh layout never treats as a scrolling child or container, whatever
 * type it extends (ScrollHelper checks it first).
 */
public interface ScrollBlockView {
}

package app.floatview.listener

/** A listener a float view's options may carry (FloatingX's config listener); the app sets none and the library calls none. */
interface ErrorMapper

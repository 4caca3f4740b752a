package app.kotlin

/**
 * Thrown when a null value is cast to the non-null Args type.
 */
class NullArgsCastException :
    ClassCastException("null cannot be cast to non-null type Args")

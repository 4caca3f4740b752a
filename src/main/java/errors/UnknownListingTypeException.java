package errors;

/**
 * Thrown by PredictionListAdapter when its listing type has no empty-list placeholder (only ALL and
 * MY_TRADES have one).
 */
public final class UnknownListingTypeException extends RuntimeException {
    public UnknownListingTypeException() {
        super();
    }
}

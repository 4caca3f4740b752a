/*
 * Holds one shared exception instance whose stack trace is emptied once, at class load.
 */
package barcode;

public final class PreallocatedException extends StacklessBaseException {

    public static final PreallocatedException instance = new PreallocatedException();

    static {
        instance.setStackTrace(StacklessBaseException.emptyStackTrace);
    }

}

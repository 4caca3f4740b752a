package network;

/**
 * The positive answer of a confirmation dialog (FormatUtils.showConfirmDialog): cancelling a
 * withdrawal, leaving the team editor, ...
 */
public interface OnWithdrawalCancelListener {
    void onConfirm();

    /** The same answer under the name the dialog click listeners call. */
    default void onPositiveClick() {
        onConfirm();
    }
}

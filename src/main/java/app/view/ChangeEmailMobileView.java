package app.view;

/**
 * What ChangeContactPresenter hands the change-email/mobile screen (also imported as
 * ChangeContactView): the OTP was sent, or the request failed.
 */
public interface ChangeEmailMobileView {
    void showSuccess();

    void showError(int requestId, int status, String message);
}

/*
 * Receiver of request results; the request code passed to both methods lets one listener tell
 * several requests apart.
 */
package app.api;

import com.cashfree.pg.core.api.exception.CFException;
import com.tornera.fantasy.api.ResponseError;

import java.text.ParseException;

public interface ResponseCallback<T> {
    void onError(ResponseError responseError, int requestCode, int statusCode);

    void onSuccess(int requestCode, int statusCode, Object responseModel) throws CFException, ParseException;
}

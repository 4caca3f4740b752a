/*
 * Marks the OTP-send response; it adds nothing to the fields of BaseResponse.
 */
package com.tornera.fantasy.api.model.sign_up.response;

import com.tornera.fantasy.api.model.BaseResponse;

public final class ResOTPSend extends BaseResponse {
}

package com.tornera.fantasy.api.model.login.response;

import com.tornera.fantasy.api.model.BaseResponse;

/**
 * The answer to sendOTP: only the inherited message and status.
 */
public final class ResSendOtpSuccess extends BaseResponse {
}

/*
 * One deposit payment method, with its name, offer text, image, gateway key, display order and an
 * enabled flag, parsed by Gson from prefixed keys. The class uses the implicit no-argument
 * constructor, so the initial values stay whenever a key is missing: empty name and image, and
 * CASH_FREE as the key.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentOptions implements Serializable {

    @SerializedName("sName")
    private String name = "";

    @SerializedName("sOffer")
    private String offer;

    @SerializedName("sImage")
    private String sImage = "";

    /**
     * Gson's enum adapter turns an eKey string that matches no PaymentOptionsEnum annotation value
     * into null, which replaces the CASH_FREE default.
     */
    @SerializedName("eKey")
    private PaymentOptionsEnum depositTypeEnum = PaymentOptionsEnum.CASH_FREE;

    /**
     * Primitive int and boolean fields stay 0 and false when absent, so a missing bEnable reads as
     * disabled.
     */
    @SerializedName("nOrder")
    private int order;

    @SerializedName("bEnable")
    private boolean isEnable;

    public final PaymentOptionsEnum getDepositTypeEnum() {
        return depositTypeEnum;
    }

    public final String getName() {
        return name;
    }

    public final String getOffer() {
        return offer;
    }

    public final int getOrder() {
        return order;
    }

    public final String getSImage() {
        return sImage;
    }

    public final boolean isEnable() {
        return isEnable;
    }

    /**
     * The non-null setters pass through Intrinsics.checkNotNullParameter first. setOffer has no such call, so offer may be
     * null.
     */
    public final void setDepositTypeEnum(PaymentOptionsEnum paymentOptionsEnum) {
        Intrinsics.checkNotNullParameter(paymentOptionsEnum, "<set-?>");
        depositTypeEnum = paymentOptionsEnum;
    }

    public final void setEnable(boolean z) {
        isEnable = z;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        name = str;
    }

    public final void setOffer(String str) {
        offer = str;
    }

    public final void setOrder(int i) {
        order = i;
    }

    public final void setSImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        sImage = str;
    }
}

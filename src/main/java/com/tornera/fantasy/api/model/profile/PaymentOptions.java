package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import ni.j_2;

import rc.b_2;

/**
 * A payment option as listed for deposits.
 */
public final class PaymentOptions implements Serializable {

    @b_2("sName")
    private String name = "";

    @b_2("sOffer")
    private String offer;

    @b_2("sImage")
    private String sImage = "";

    /**
     * Starts as CASH_FREE, and name and sImage start as "". So these three are non-null unless set
     * otherwise.
     */
    @b_2("eKey")
    private PaymentOptionsEnum depositTypeEnum = PaymentOptionsEnum.CASH_FREE;

    @b_2("nOrder")
    private int order;

    @b_2("bEnable")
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
     * The non-null setters pass through j_2.f first. setOffer has no such call, so offer may be
     * null.
     */
    public final void setDepositTypeEnum(PaymentOptionsEnum paymentOptionsEnum) {
        j_2.f(paymentOptionsEnum, "<set-?>");
        depositTypeEnum = paymentOptionsEnum;
    }

    public final void setEnable(boolean z) {
        isEnable = z;
    }

    public final void setName(String str) {
        j_2.f(str, "<set-?>");
        name = str;
    }

    public final void setOffer(String str) {
        offer = str;
    }

    public final void setOrder(int i) {
        order = i;
    }

    public final void setSImage(String str) {
        j_2.f(str, "<set-?>");
        sImage = str;
    }
}

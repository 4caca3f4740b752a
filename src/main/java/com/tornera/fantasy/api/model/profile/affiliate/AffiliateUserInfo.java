/*
 * Carries the affiliate summary: a list of AEvent entries and a referral count, each read under
 * its SerializedName key.
 */
package com.tornera.fantasy.api.model.profile.affiliate;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AffiliateUserInfo implements Serializable {

    /**
     * Starts as Kotlin's shared read-only EmptyList, so adding to it before a real list is set or
     * parsed throws; setAEvents rejects null.
     */
    @SerializedName("aEvents")
    private List<AEvent> aEvents = EmptyList.INSTANCE;

    /**
     * Boxed Integer starting at 0; unlike aEvents, it can be set to null through its setter.
     */
    @SerializedName("nReferralCount")
    private Integer nReferralCount = 0;

    public final void setAEvents(List<AEvent> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.aEvents = list;
    }

    public final List<AEvent> getAEvents() {
        return this.aEvents;
    }

    public final Integer getNReferralCount() {
        return this.nReferralCount;
    }

    public final void setNReferralCount(Integer nReferralCount) {
        this.nReferralCount = nReferralCount;
    }
}

/*
 * Orders PaymentOptions by getOrder through ComparatorUtils.compareValues; arguments are cast, so
 * other types throw ClassCastException.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import com.tornera.fantasy.api.model.profile.PaymentOptions;

import java.util.Comparator;

import app.util.ComparatorUtils;

public final class PaymentOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparatorUtils.compareValues(((PaymentOptions) a).getOrder(), ((PaymentOptions) b).getOrder());
    }
}

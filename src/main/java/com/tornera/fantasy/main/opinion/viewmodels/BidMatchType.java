/*
 * Distinguishes the two ways a bid can be matched: classic or instant.
 */
package com.tornera.fantasy.main.opinion.viewmodels;

public enum BidMatchType {
    CLASSIC,
    INSTANT
}

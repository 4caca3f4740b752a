/*
 * Distinguishes the two prediction listings: all entries or only the user's own trades.
 */
package com.tornera.fantasy.main.opinion.screens.prediction_listing;

public enum PredictionListingType {
    ALL,
    MY_TRADES
}

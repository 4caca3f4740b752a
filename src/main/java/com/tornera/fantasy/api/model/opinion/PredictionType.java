/*
 * Enumerates exactly two prediction states: ongoing and completed.
 */
package com.tornera.fantasy.api.model.opinion;

public enum PredictionType {
    ONGOING,
    COMPLETED
}

package com.tornera.fantasy.main.opinion.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that does nothing; passed to the bid order details dialog of completed predictions.
 */
public final class CompletedNoOpCallback extends Lambda implements Function0 {
    /**
     * Stateless shared instance. Invoking it has no effect and returns Unit.
     */
    public static final CompletedNoOpCallback INSTANCE = new CompletedNoOpCallback();

    @Override
    public final java.lang.Object invoke() {
        return Unit.INSTANCE;
    }

    public CompletedNoOpCallback() {
        super(0);
    }
}

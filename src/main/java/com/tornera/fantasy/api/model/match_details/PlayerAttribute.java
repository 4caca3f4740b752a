/*
 * Holds one scoring event for a player: an event key (as an Integer or as a String), the action
 * amount and the points earned. It builds up running totals, since each addData call adds to the
 * stored action and points. No-arg and int constructors start points at 0.0, while the
 * value-taking constructors store whatever points they receive, including null.
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAttribute implements Serializable {
    /**
     * Running action total; it starts null unless a constructor sets it, and addData treats null
     * as 0.
     */
    private Double eventAction;
    private String eventActionStr;
    private Integer eventName;
    private String eventNameStr;
    private Double points;

    public PlayerAttribute() {
        this.points = Double.valueOf(0.0d);
    }

    public final Double getEventAction() {
        return this.eventAction;
    }

    public final String getEventActionStr() {
        return this.eventActionStr;
    }

    public final Integer getEventName() {
        return this.eventName;
    }

    public final String getEventNameStr() {
        return this.eventNameStr;
    }

    public final Double getPoints() {
        return this.points;
    }

    public final void setEventAction(Double eventAction) {
        this.eventAction = eventAction;
    }

    public final void setEventActionStr(String eventActionStr) {
        this.eventActionStr = eventActionStr;
    }

    public final void setEventName(Integer eventName) {
        this.eventName = eventName;
    }

    public final void setEventNameStr(String eventNameStr) {
        this.eventNameStr = eventNameStr;
    }

    public final void setPoints(Double points) {
        this.points = points;
    }

    /**
     * The points field is first set to 0.0 and then replaced by the argument, so a null argument
     * leaves points null.
     */
    public PlayerAttribute(int eventName, Double eventAction, Double points) {
        this.points = Double.valueOf(0.0d);
        this.eventName = Integer.valueOf(eventName);
        this.eventAction = eventAction;
        this.points = points;
    }

    public PlayerAttribute(String eventNameStr, String eventActionStr, Double points) {
        Intrinsics.checkNotNullParameter(eventNameStr, "eventNameStr");
        Intrinsics.checkNotNullParameter(eventActionStr, "eventActionStr");
        this.eventNameStr = eventNameStr;
        this.eventActionStr = eventActionStr;
        this.points = points;
    }

    /**
     * Adds to the stored totals and treats null stored values as 0; for example, stored action
     * null and points 0.0, then addData(2.0, 4.5) gives 2.0 and 4.5, and addData(1.0, 1.0) then
     * gives 3.0 and 5.5. A null argument leaves its total unchanged.
     */
    public final void addData(Double action, Double points) {
        if (action != null) {
            double doubleValue = action.doubleValue();
            Double eventAction = this.eventAction;
            this.eventAction = Double.valueOf((eventAction != null ? eventAction.doubleValue() : 0.0d) + doubleValue);
        }

        if (points != null) {
            double doubleValue = points.doubleValue();
            Double points2 = this.points;
            this.points = Double.valueOf((points2 != null ? points2.doubleValue() : 0.0d) + doubleValue);
        }

    }

    public PlayerAttribute(int eventName) {
        this.points = Double.valueOf(0.0d);
        this.eventName = Integer.valueOf(eventName);
    }

    /**
     * Does the same as the Double overload, but widens the integer action to double before adding.
     */
    public final void addData(Integer action, Double points) {
        if (action != null) {
            int intValue = action.intValue();
            Double eventAction = this.eventAction;
            this.eventAction = Double.valueOf((eventAction != null ? eventAction.doubleValue() : 0.0d) + intValue);
        }

        if (points != null) {
            double doubleValue = points.doubleValue();
            Double points2 = this.points;
            this.points = Double.valueOf((points2 != null ? points2.doubleValue() : 0.0d) + doubleValue);
        }

    }
}

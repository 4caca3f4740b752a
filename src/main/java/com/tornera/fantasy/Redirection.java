package com.tornera.fantasy;

/**
 * Where a NavigationState.RedirectionState posted on the event bus sends the user: the home tabs,
 * or the upcoming page of a match list.
 */
public enum Redirection {
    HOME,
    UPCOMMING
}

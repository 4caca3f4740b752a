/*
 * Lists two login providers, each paired with a lowercase string kept in a private field.
 */
package com.tornera.fantasy;

public enum Constants$LoginType {
    FACEBOOK("facebook"),
    GOOGLE("google");

    private final String loginType;

    Constants$LoginType(String loginType) {
        this.loginType = loginType;
    }

}

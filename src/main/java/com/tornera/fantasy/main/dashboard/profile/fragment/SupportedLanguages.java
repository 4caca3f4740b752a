/*
 * Pairs each supported language, English and Bengali, with its language code string, read through
 * getLangCode.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

public enum SupportedLanguages {
    English("en"),
    Bengali("bn");
    
    private final String langCode;

    private SupportedLanguages(String langCode) {
        this.langCode = langCode;
    }

    public final String getLangCode() {
        return langCode;
    }

}

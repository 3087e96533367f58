package com.fendalor.testahel.child.data.model;

/**
 * A language the app can be shown in: its display name and its code ("en", "ar").
 */
public class Language {

    private final String name;
    private final String code;

    public Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}

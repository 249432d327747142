/*
 * Each check is static, and the private constructor keeps the class from having instances.
 */
package com.ralnoro.util;

/**
 * Argument checks; each throws an {@link IllegalArgumentException} naming the argument.
 */
public final class ValidateArg {

    private ValidateArg() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    public static void notBlank(String value, String name) {
        // Whitespace counts as blank through trim, so "  " fails the same way null and "" do.
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(name + " must not be blank");
        }
    }
}

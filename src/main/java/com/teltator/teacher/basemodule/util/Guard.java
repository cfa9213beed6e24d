/*
 * Static argument checks that throw IllegalArgumentException on null, blank or mismatched input
 * and otherwise return the value, trimmed for strings.
 */
package com.teltator.teacher.basemodule.util;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Guard {

    public static final IllegalArgumentException PARAM_ERROR_EXCEPTION = new IllegalArgumentException("参数错误");

    /**
     * Construction always throws UnsupportedOperationException, so only the static members are
     * usable.
     */
    public Guard() {
        throw new UnsupportedOperationException();
    }

    public static String notEmpty(final String value, final String argumentName) {
        // Whitespace-only strings count as empty, and the value returned is trimmed, so a caller
        // passing " a " receives "a".
        if (value == null || "".equals(value.trim())) {
            throw new IllegalArgumentException(String.format("Argument '%1$s' must not be empty.", argumentName));
        }
        return value.trim();
    }

    public static String notEmptyWithMessage(final String value, final String message) {
        if (value == null || "".equals(value.trim())) {
            // When the message equals the shared exception's text, that single preallocated
            // instance is thrown instead of a new one.
            if (PARAM_ERROR_EXCEPTION.getMessage().equals(message)) {
                throw PARAM_ERROR_EXCEPTION;
            }
            throw new IllegalArgumentException(message);
        }
        return value.trim();
    }

    public static <TValue> TValue notNull(final TValue value) {
        return Optional.ofNullable(value).orElseThrow(() -> new IllegalArgumentException("Argument must not be null."));
    }

    public static <TValue> TValue notNull(final TValue value, final String argumentName) {
        return Optional.ofNullable(value).orElseThrow(() -> new IllegalArgumentException(String.format("Argument '%1$s' must not be null.", argumentName)));
    }

    public static <TValue> TValue notNullWithMessage(final TValue value, final String message) {
        return Optional.ofNullable(value).orElseThrow(() -> new IllegalArgumentException(message));
    }


    /**
     * 参数格式检查
     * @param regex
     * @param value
     * @param msg
     */
    public static void paramFormatChecks(String regex, String value, String msg) {
        Guard.notEmpty(regex, "regex");
        // Null or empty values pass without checking, so the format rule applies only to supplied
        // values. matches() requires the whole string to fit the regex, not a substring.
        if (value == null || "".equals(value)) {
            return;
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        if (!matcher.matches()) {
            throw new IllegalArgumentException(msg);
        }
    }
}

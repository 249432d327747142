package com.ralnoro.storage.editableproperties;

/**
 * Thrown when localizing an object fails.
 */
public class UnexpectedLocalizationException extends Exception {

    private static final long serialVersionUID = 1L;
}

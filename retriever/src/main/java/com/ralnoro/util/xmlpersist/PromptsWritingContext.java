package com.ralnoro.util.xmlpersist;

/**
 * Passed along to every object while a definition is written.
 */
public class PromptsWritingContext {
}

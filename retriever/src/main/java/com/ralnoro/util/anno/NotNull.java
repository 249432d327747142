package com.ralnoro.util.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a parameter that must not be <code>null</code>.
 */
@Documented
@Target(ElementType.PARAMETER)
public @interface NotNull {
}

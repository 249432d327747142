package com.ralnoro.util.log;

import org.slf4j.Logger;

/**
 * Handed in by the caller so that its own loggers are used.
 */
public interface LoggerFactoryInterface {

    Logger getLogger(Class<?> clazz);
}

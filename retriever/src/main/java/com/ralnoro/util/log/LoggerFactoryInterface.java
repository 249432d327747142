package com.ralnoro.util.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handed in by the caller so that its own loggers are used.
 */
public interface LoggerFactoryInterface {

    Logger getLogger(Class<?> clazz);

    /**
     * @return a logger from the factory, or from slf4j when no factory is set.
     */
    static Logger getLogger(LoggerFactoryInterface factory, Class<?> clazz) {
        return factory == null ? LoggerFactory.getLogger(clazz) : factory.getLogger(clazz);
    }
}

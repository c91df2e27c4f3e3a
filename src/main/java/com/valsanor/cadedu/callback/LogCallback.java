/*
 * Declares info, warning and error logging, each taking message and error text, plus flush.
 */
package com.valsanor.cadedu.callback;

public interface LogCallback {
    void logInfo(String message, String error);
    void logWarning(String message, String error);
    void logError(String message, String error);
    void flush();
}

/*
 * Carries the outcome of an asynchronous call to a ResultCallback as a code, a message, a payload
 * and a cached flag. Code 1 means success and 0 means failure. Code -1 from ofUnknown is neither,
 * so isSuccess and isFailure both return false for it. The static factories fill every field, and
 * data and message default to an empty string rather than null.
 */
package com.valsanor.spedu.app.result;

/**
 * 类描述：回调结果
 */
public class CallResult {

    int code;

    String message;

    Object data;

    /**
     * Set only by createCached; every other factory leaves it false.
     */
    boolean cached = false;

    /**
     * Uses code 0, so an empty result counts as a failure.
     */
    public static CallResult empty() {
        return create("", "", 0);
    }

    public static CallResult ofData(Object data) {
        return create(data, "", 1);
    }

    public static CallResult create(Object data, String message, int code) {

        CallResult result = new CallResult();
        result.setData(data);
        result.setMessage(message);
        result.setCode(code);

        return result;
    }

    /**
     * Always produces a success result with code 1, and cached is stored as given for isCached to
     * return.
     */
    public static CallResult createCached(Object data, boolean cached) {
        CallResult result = CallResult.create(data, "", 1);
        result.cached = cached;
        return result;
    }

    public static CallResult ofFailure(String message) {
        return create("", message, 0);
    }

    public static CallResult ofSuccess() {
        return create("", "", 1);
    }

    public static CallResult ofSuccessMessage(String message) {
        return create("", message, 1);
    }

    public static CallResult ofUnknown(String message) {
        return create("", message, -1);
    }


    /**
     * 类型转换
     * @param clazz 转换类型
     */
    public <T> T getData(Class<T> clazz) {
        // clazz is never consulted, so a wrong type surfaces later as a ClassCastException where
        // the caller assigns the result.
        return (T) data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFailure() {
        return code == 0;
    }

    public boolean isSuccess() {
        return code == 1;
    }

}

/*
 * Carries the outcome of an asynchronous call: a status code, a message, an untyped data payload
 * and a quiet flag. Instances are built through the static factories, which differ only in which
 * data, message and status they fill in; emptyError and error share status 0, and success,
 * successWithMessage, ofData and ofQuiet share status 1.
 */
package com.valsanor.officeedu.account.result;

public class CallResult {
    String message;
    int status;//1 success 0 error -1 warning
    Object data;
    /**
     * Only ofQuiet sets this; every other factory leaves it false.
     */
    boolean quiet = false;

    public static CallResult emptyError() {
        return create("","",0);
    }

    public static CallResult ofData(Object data) {
        return create(data,"",1);
    }

    public static CallResult create(Object data, String message, int status) {
        CallResult holder = new CallResult();

        holder.setData(data);
        holder.setMessage(message);
        holder.setStatus(status);

        return holder;
    }

    public static CallResult ofQuiet(Object data, boolean quiet) {
        CallResult result = create(data, "", 1);
        result.quiet = quiet;

        return result;
    }

    public static CallResult error(String message) {
        return create("",message,0);
    }

    public static CallResult success() {
        return create("","",1);
    }

    public static CallResult successWithMessage(String message) {
        return create("",message,1);
    }

    public static CallResult warning(String message) {
        return create("",message,-1);
    }

    /**
     * The class argument only fixes T. The cast is unchecked, so a payload of another type fails
     * with ClassCastException where the caller uses the value.
     */
    public <T> T getData(Class<T> classOfT) {
        return (T) data;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isQuiet() {
        return quiet;
    }

    public boolean isError() {
        return status == 0;
    }

    /**
     * A warning (-1) is neither error nor success, so the callbacks here that test only isSuccess
     * handle a warning the same way as a failure.
     */
    public boolean isSuccess() {
        return status == 1;
    }
}

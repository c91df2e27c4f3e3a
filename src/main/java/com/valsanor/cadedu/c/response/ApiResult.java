/*
 * Result value handed to every ResultCallback, pairing an untyped payload with a message and an
 * integer code. Each static factory fixes the code and fills the unused fields with empty strings.
 */
package com.valsanor.cadedu.c.response;

public class ApiResult {

    Object data;
    String message;
    /**
     * Code 0 makes isSuccess true, 1 makes isPending true, and -1 from ofError makes neither true.
     * Example: ofMessage("x") has code 0, so isSuccess holds, while ofSuccessMessage("x") has code
     * 1, so isPending holds.
     */
    int code;
    /**
     * Set only by ofDataWithFlag; every other factory leaves it false.
     */
    boolean flag = false;

    public static ApiResult empty() {
        return create("", "", 0);
    }

    public static ApiResult ofData(Object data) {
        return create(data, "", 1);
    }

    public static ApiResult create(Object data, String message, int code){
        ApiResult result = new ApiResult();
        result.setData(data);
        result.setMessage(message);
        result.setCode(code);
        return result;
    }

    public static ApiResult ofDataWithFlag(Object data, boolean flag) {
        ApiResult result = create(data, "", 1);
        result.flag = flag;
        return result;
    }

    public static ApiResult ofMessage(String msg) {
        return create("", msg, 0);
    }

    public static ApiResult ofSuccess() {
        return create("", "", 1);
    }

    public static ApiResult ofSuccessMessage(String msg) {
        return create("", msg, 1);
    }

    public static ApiResult ofError(String msg) {
        return create("", msg, -1);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isPending() {
        return code == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The class argument is never checked. A payload of the wrong type fails with
     * ClassCastException where the caller assigns it, not inside this method.
     */
    public <T> T getData(Class<T> clazz) {
        return (T) data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }
}

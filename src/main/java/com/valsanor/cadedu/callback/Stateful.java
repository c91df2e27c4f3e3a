/*
 * Declares an isActive query and a release method for implementers.
 */
package com.valsanor.cadedu.callback;

public interface Stateful {
    boolean isActive();
    void release();
}

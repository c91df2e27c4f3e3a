/*
 * Wraps an MQManager in a serializable holder; because the field is transient, it comes back null
 * after deserialization until setManager is called.
 */
package com.valsanor.cadedu.data;

import java.io.Serializable;

import m.query.main.MQManager;

public class ManagerHolder implements Serializable, Cloneable {

    public transient MQManager manager;

    public ManagerHolder(MQManager manager) {
        this.manager = manager;
    }

    public void setManager(MQManager manager) {
        this.manager = manager;
    }
}

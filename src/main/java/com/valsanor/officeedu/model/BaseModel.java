/*
 * Base for serializable models holding an MQManager; the field is transient, so a deserialized
 * copy has a null manager until setManager is called.
 */
package com.valsanor.officeedu.model;

import java.io.Serializable;

import m.query.main.MQManager;

public class BaseModel implements Serializable, Cloneable {

    public transient MQManager manager;

    public BaseModel(MQManager query) {
        this.manager = query;
    }

    public void setManager(MQManager query) {
        this.manager = query;
    }

}

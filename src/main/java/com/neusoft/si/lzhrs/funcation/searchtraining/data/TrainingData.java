/*
 * Holds one record of eight String values, each reached through a plain getter and setter pair. It
 * is the element type of the list returned by the training search request, and it has no logic or
 * checks of its own.
 */
package com.neusoft.si.lzhrs.funcation.searchtraining.data;

import java.io.Serializable;

/**
 * Implementing Serializable lets a record be written and read by Java serialization; every field
 * is a String, so the whole object can be serialized.
 */
public class TrainingData implements Serializable{

    /**
     * 职业培训实体类
     */
    private String ahb401;

    private String aae006;

    private String ahb40c;

    private String ahb40d;

    private String ahb40e;

    private String aae004;

    private String aae005;

    private String aae007;

    public String getAhb401() {
        return ahb401;
    }

    public void setAhb401(String ahb401) {
        this.ahb401 = ahb401;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    public String getAhb40c() {
        return ahb40c;
    }

    public void setAhb40c(String ahb40c) {
        this.ahb40c = ahb40c;
    }

    public String getAhb40d() {
        return ahb40d;
    }

    public void setAhb40d(String ahb40d) {
        this.ahb40d = ahb40d;
    }

    public String getAhb40e() {
        return ahb40e;
    }

    public void setAhb40e(String ahb40e) {
        this.ahb40e = ahb40e;
    }

    public String getAae004() {
        return aae004;
    }

    public void setAae004(String aae004) {
        this.aae004 = aae004;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAae007() {
        return aae007;
    }

    public void setAae007(String aae007) {
        this.aae007 = aae007;
    }
}

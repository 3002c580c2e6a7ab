/*
 * Wraps one cmpid string; unlike most entities here it is not Serializable.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

public class QueryThisEntity {
    private String cmpid;

	public String getCmpid() {
		return cmpid;
	}

	public void setCmpid(String cmpid) {
		this.cmpid = cmpid;
	}
    
}

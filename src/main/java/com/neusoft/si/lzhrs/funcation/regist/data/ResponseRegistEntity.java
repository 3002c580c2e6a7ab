package com.neusoft.si.lzhrs.funcation.regist.data;

/**
 * The reply to a registration report: 0 stored, else the error case.
 */
public class ResponseRegistEntity {

	private int hasError;

	public int getHasError() {
		return hasError;
	}

	public void setHasError(int hasError) {
		this.hasError = hasError;
	}
}

package com.neusoft.si.lzhrs.funcation.findjob.data;

/**
 * Asks for one job by its id.
 */
public class QueryDetailEntity {

	private String jobid;

	public String getJobid() {
		return jobid;
	}

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}
}

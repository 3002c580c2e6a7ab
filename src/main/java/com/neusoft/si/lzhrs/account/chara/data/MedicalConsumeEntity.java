package com.neusoft.si.lzhrs.account.chara.data;

/**
 * One medical spending: date (aae208), amount (aic263), reason (bac462); the same fields as a
 * pension bill.
 */
public class MedicalConsumeEntity extends PersonPensionEntity {

	private static final long serialVersionUID = 1L;
}

package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.MedicalSettleEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The results arrive as pages of MedicalSettleEntity.
 */
public interface SettleNetInterface {
	/**
	 * 医疗结算费查询
	 */
	@POST("/business/buscode.do")
	void settlequery(@Body QueryEntity param, NCallback<PaginationEntity<MedicalSettleEntity>> callback);
}

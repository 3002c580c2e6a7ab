/*
 * Declares one Retrofit POST call to the training search action, which delivers its decoded
 * TrainingData list asynchronously through the callback.
 */
package com.neusoft.si.lzhrs.funcation.searchtraining.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.funcation.searchtraining.data.TrainingData;

import java.util.List;

import retrofit.http.POST;

public interface SearchTrainingNetInterface {
    @POST("/job/searchtraining.action")
    void searchquery(final NCallback<List<TrainingData>> NCallback);
}

/*
 * Declares a Retrofit service whose two POST methods send the same FeedBackData as the request
 * body to two different submit paths, each passing a String result to the given NCallback.
 */
package com.neusoft.si.lzhrs.addons.feedback.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.addons.feedback.data.FeedBackData;

import retrofit.http.Body;
import retrofit.http.POST;

public interface FeedBackNetInterface {

    @POST("/feedback/submit.action")
    void submitFeedBackAction(@Body FeedBackData data, NCallback<String> nCallback);

    @POST("/feedback/submit.do")
    void submitFeedBackDo(@Body FeedBackData data, NCallback<String> nCallback);
}

/*
 * Requests information for a video by id through a service created with a false flag, passing the
 * asynchronous result to the caller's callback.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.api.VimeoInfoResponse;

public class VimeoModel {
    private static final LanteTecApi.VimeoVideoService service = ServiceGenerator.createService(
            LanteTecApi.VimeoVideoService.class,
            false
    );


    public static void getVimeoVideoInfo(String id, HTTPCallback<VimeoInfoResponse> httpCallback) {
        service.getVimeoVideoInfo(id).enqueue(httpCallback);
    }
}

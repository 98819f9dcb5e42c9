/*
 * Fetches one audio record by id from the audio API; the request is enqueued asynchronously and
 * its result or failure goes to the supplied callback.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.media.Audio;

public class AudioModel extends CustomModel {
    private static final LanteTecApi.AudioService service =
            ServiceGenerator.createService(LanteTecApi.AudioService.class, true);

    public static void getAudio(String audioId, HTTPCallback<Audio> callback) {
        service.getAudio(audioId).enqueue(callback);
    }
}

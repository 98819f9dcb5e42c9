/*
 * Holds one playable video URL taken from a video player config response. The nested Converter,
 * once registered with Gson, fills videoURL from the config's progressive file list. Any missing
 * level leaves videoURL null instead of failing. toJSON turns an instance back into a Gson tree
 * through the shared CustomJsonParser instance.
 */
package com.lantetec.app.api;

import com.lantetec.app.util.CustomJsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class VimeoInfoResponse {

    public static final String VIDEO_URL ="videoURL";

    public String videoURL;

    /**
     * Static, so Gson's default exclusion of static fields keeps it out of toJSON's output.
     */
    private static Gson gson = CustomJsonParser.gson;

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public VimeoInfoResponse() {
    }

    @Override
    public String toString() {
        return "VimeoInfoResponse{" +
                "videoURL=" + videoURL +
                '}';
    }

    public JsonElement toJSON(){
        JsonParser parser = new JsonParser();
        // Builds a JSON string first and parses it back, so the result is a fresh tree detached
        // from this object.
        String json = gson.toJson(this, VimeoInfoResponse.class);
        return parser.parse(json);
    }

    public static class Converter implements JsonDeserializer<VimeoInfoResponse> {
        private static final String REQUEST = "request";
        private static final String FILES = "files";
        private static final String PROGRESSIVE = "progressive";
        private static final String URL = "url";

        // takes the first progressive file that has a url
        public VimeoInfoResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            VimeoInfoResponse vimeoResponse = new VimeoInfoResponse();

            // Each level must be a JSON object, and progressive an array. getAsJsonObject throws
            // IllegalStateException if, for example, files is an array.
            JsonObject jsonObject = json.getAsJsonObject();

            if (jsonObject.has(REQUEST)){
                JsonObject infoData = jsonObject.get(REQUEST).getAsJsonObject();
                if (infoData.has(FILES)) {
                    JsonObject videoFiles = infoData.get(FILES).getAsJsonObject();
                    if (videoFiles.has(PROGRESSIVE)) {
                        JsonArray qualities = videoFiles.get(PROGRESSIVE).getAsJsonArray();
                        // Example: progressive [{"quality":"360p"},{"url":"u2"},{"url":"u3"}]
                        // yields "u2". An empty array, or one with no url anywhere, leaves
                        // videoURL null.
                        for (int q = 0; q < qualities.size(); q++ ){
                            JsonObject quality = qualities.get(q).getAsJsonObject();
                            if(quality.has(URL)) {
                                vimeoResponse.setVideoURL(quality.get(URL).getAsString());
                                break;
                            }
                        }
                    }
                }
            }


            return vimeoResponse;
        }
    }
}

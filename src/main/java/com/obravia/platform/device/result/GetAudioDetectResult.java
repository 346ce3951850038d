/*
 * Reads the sound-detection switch and sensitivity level from the reply text while the base
 * constructor runs, and exposes both through getters.
 */
package com.obravia.platform.device.result;

/**
 * Sound detection setting, read from the flat JSON reply {"audio_switch":1,"audio_level":50}.
 */
public class GetAudioDetectResult extends DevResult {
    /**
     * Neither field has an initializer because parserJson runs inside the super constructor,
     * before this class's initializers would run; an initializer would overwrite the parsed
     * values.
     */
    protected int audioSwitch;
    protected int audioLevel;

    public GetAudioDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getAudioDetect, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        // Gson returns null for a null or empty reply, which leaves both values at 0. Malformed
        // JSON throws out of the constructor.
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            audioSwitch = response.audio_switch;
            audioLevel = response.audio_level;
        }
    }

    public int getAudioSwitch() {
        return audioSwitch;
    }

    public int getAudioLevel() {
        return audioLevel;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int audio_switch;
        public int audio_level;
    }
}

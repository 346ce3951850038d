// Stand-in for voice.decoder.VoiceRecognizerListener (sound-wave Wi-Fi set-up library, not served by
// Maven Central): hears what a VoiceRecognizer picks up.
package voice.decoder;

public interface VoiceRecognizerListener {

    /** A start tone was heard, startOffset seconds after the recognizer started. */
    void onRecognizeStart(float startOffset);

    /**
     * A message ended.
     *
     * @param recognizeTime seconds since the recognizer started
     * @param status        0 = the message arrived whole; otherwise it was damaged and data is null
     * @param data          the message text (read it with DataDecoder)
     */
    void onRecognizeEnd(float recognizeTime, int status, String data);
}

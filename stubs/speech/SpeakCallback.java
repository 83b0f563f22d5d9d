// Stand-in for the speech library's speech callback: told when speaking starts, fails or is done.
package speech;

public interface SpeakCallback {
    void onStart();

    void onError();

    void onDone();
}

// Stand-in for the host's HostService; the plugin uses only its Callback, handed to the image picker.
package com.solnorix.host;

public interface HostService {

    /**
     * Receives the path of the picked image on the main thread.
     */
    interface Callback {
        void onData(String filePath);
    }
}

// Stand-in for the voice library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.voice.app;

/** One track: where its audio is (a URL or a file path). */
public class Music {

    private final String path;

    public Music(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

// Stand-in for the voice library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.voice.enums;

/** What comes after a track ends: the next one (LOOP), a random one (SHUFFLE) or the same (SINGLE). */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /** The mode stored as {@code value}; LOOP for an unknown one. */
    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return LOOP;
    }

    public int value() {
        return value;
    }
}

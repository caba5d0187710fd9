/*
 * Load states, sent to the manager as ordinals from NONE 0 to FAILED 4.
 */
package com.solvalio;

/**
 * The load state of the SDK and of each ad; the manager receives it as an int.
 */
public enum AdLoadState {
    NONE, WAITING, LOADING, LOADED, FAILED;

    public int toInt() {
        return ordinal();
    }
}

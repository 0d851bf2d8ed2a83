package com.malmstein.fenster.controller;

/**
 * Stand-in for the player library's controls-visibility listener.
 */
public interface FensterPlayerControllerVisibilityListener {
    void onControlsVisibilityChange(boolean controlsVisible);
}

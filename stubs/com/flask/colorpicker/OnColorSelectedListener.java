package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library's selection listener: a colour was tapped.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

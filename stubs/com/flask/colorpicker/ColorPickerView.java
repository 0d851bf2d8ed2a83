package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library's view; only its wheel types are used.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        /**
         * The library also has a CIRCLE wheel type; this stub has only FLOWER.
         */
        FLOWER
    }
}

package com.b.a;

/**
 * Stand-in for the colour picker library's wheel types.
 */
public enum f {
    FLOWER
}

package com.b.a;

/**
 * Stand-in for the colour picker library's selection listener: a colour was tapped.
 */
public interface h {
    void a(int selectedColor);
}

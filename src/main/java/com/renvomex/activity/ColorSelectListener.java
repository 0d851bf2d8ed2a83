package com.renvomex.activity;

/**
 * Does nothing; the colour takes effect only through ColorConfirmListener.
 */
class ColorSelectListener implements com.b.a.h {
	final ColorPickerOpenListener owner;

	ColorSelectListener(ColorPickerOpenListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(int selectedColor) {

	}
}

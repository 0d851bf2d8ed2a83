/*
 * Connects one StickerView's events to PhotoVideoTextAndStickerScreen, which owns the stickers
 * list, the stickerContainer view and currentSticker. Each sticker gets its own instance that
 * holds that sticker, so onDelete needs no argument while onSelect and onBringToFront use the
 * sticker passed in. StickerView calls onSelect before onBringToFront on each touch that lands on
 * it.
 */
package com.renvomex.activity;

import com.renvomex.sticker.StickerCallback;
import com.renvomex.sticker.StickerView;

/**
 * Keeps the screen's sticker list and current selection in step with sticker events.
 */
class StickerListCallback implements StickerCallback {
	/**
	 * The screen whose stickers, stickerContainer and currentSticker fields this callback edits
	 * directly.
	 */
	final PhotoVideoTextAndStickerScreen screen;
	private final StickerView sticker;

	StickerListCallback(PhotoVideoTextAndStickerScreen screen, StickerView sticker) {
		this.screen = screen;
		this.sticker = sticker;
	}

	@Override
	public void onDelete() {
		// The list and the container must both drop the sticker, or the two drift apart.
		screen.stickers.remove(sticker);
		screen.stickerContainer.removeView(sticker);
	}

	@Override
	public void onSelect(StickerView currentSticker) {
		// screen.currentSticker must be non-null here; it is cleared before the new one is marked.
		screen.currentSticker.setInEdit(false);
		screen.currentSticker = currentSticker;
		screen.currentSticker.setInEdit(true);
	}

	@Override
	public void onBringToFront(StickerView sticker) {
		// The parameter, not the field, is moved. Only list order changes; the container's child
		// order is untouched.
		int pos = screen.stickers.indexOf(sticker);
		if (pos != screen.stickers.size() - 1) {
			// size() - 1 is evaluated before remove, so the item lands last: [a,b,c] bringing a
			// gives [b,c,a].
			screen.stickers.add(screen.stickers.size() - 1, screen.stickers.remove(pos));
		}
	}
}

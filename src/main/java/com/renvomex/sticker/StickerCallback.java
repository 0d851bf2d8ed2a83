/*
 * The callback each StickerView reports to; StickerListCallback implements it for the editor
 * screen.
 */
package com.renvomex.sticker;

/**
 * What a sticker tells its screen: it was deleted, selected, or is to come to the front.
 */
public interface StickerCallback {
    void onDelete();

    void onSelect(StickerView sticker);

    void onBringToFront(StickerView sticker);
}

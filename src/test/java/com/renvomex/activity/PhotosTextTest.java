/*
 * Tests the photo selection screen and the text-sticker editor. Photos come back from a
 * multi-select pick as ClipData. Tapping a tile opens the editor for that position, done moves on
 * to the preview, and clear empties both the shared list and the grid. In the editor, the text
 * dialog checks for empty input, and its tabs, seek bars, presets and hue picker style the text
 * preview. Saved text becomes a sticker that can be selected, raised, dragged and deleted, and
 * done writes the result over the photo. The helpers openText, type and addText drive the dialog
 * in that order.
 */
package com.renvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.srpinfosoft.phototovideomoviemaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PhotosTextTest extends AppTest {
    /**
     * Clicks the item's action view, so this reaches only listeners set on that view and not the
     * menu's item-selected path.
     */
    static void tapMenu(Activity screen, int id) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(id).getActionView().performClick();
    }

    @Test
    public void picksPhotosClearsAndGoesOn() throws Exception {
        ImageSelectionScreen screen = Robolectric.buildActivity(ImageSelectionScreen.class).setup().get();
        idle();
        screen.findViewById(R.id.btnAddPhotos).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        // The first item has an empty label and the second is added to the same ClipData, so one
        // result carries two photos.
        result.setClipData(ClipData.newRawUri("", Uri.parse(photo("a", Color.RED))));
        result.getClipData().addItem(new ClipData.Item(Uri.parse(photo("b", Color.BLUE))));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        GridView grid = screen.findViewById(R.id.gvImages);
        assertEquals(2, grid.getAdapter().getCount());

        // Clicks position 1 with id 1, and the editor intent carries that position.
        grid.performItemClick(null, 1, 1);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoVideoTextAndStickerScreen.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("position", -1));
        // Done opens the preview; the test then stays on this screen to test clear.
        tapMenu(screen, R.id.menu_done);
        assertEquals(PhotoVideoPreviewScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(screen).clickMenuItem(R.id.menu_clear);
        // Clear empties app.selectedImages and the adapter's count together, which shows the grid
        // reads the shared list.
        assertEquals(0, app.selectedImages.size());
        assertEquals(0, grid.getAdapter().getCount());
    }

    PhotoVideoTextAndStickerScreen openText() throws Exception {
        app.selectedImages.add(photo("a", Color.GREEN));
        PhotoVideoTextAndStickerScreen screen = Robolectric.buildActivity(PhotoVideoTextAndStickerScreen.class,
                new Intent().putExtra("position", 0)).setup().get();
        idle();
        // Opens the text dialog; the idle lets it finish showing before type() finds its views.
        screen.findViewById(R.id.btnAddText).performClick();
        idle();
        return screen;
    }

    static void type(PhotoVideoTextAndStickerScreen screen, String text) {
        screen.textInputField.setText(text);
        // Text-done moves the text from the input panel into the preview, as
        // textBecomesACroppedSticker shows.
        screen.textDialog.findViewById(R.id.btnTextDone).performClick();
    }

    static void addText(PhotoVideoTextAndStickerScreen screen, String text) {
        type(screen, text);
        idle();
        // Saving after the idle turns the preview into a sticker and closes the dialog.
        screen.textDialog.findViewById(R.id.btnSaveText).performClick();
        idle();
    }

    @Test
    public void textBecomesACroppedSticker() throws Exception {
        PhotoVideoTextAndStickerScreen screen = openText();
        assertEquals(View.VISIBLE, screen.textInputPanel.getVisibility());
        type(screen, "");
        // Text-done with empty text shows a plain literal message, while save below uses a string
        // resource.
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        screen.textDialog.findViewById(R.id.btnSaveText).performClick();
        assertEquals(app.getString(R.string.add_text_first_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.stickers.size());

        type(screen, "Hello");
        assertEquals("Hello", screen.textPreview.getText().toString());
        assertEquals(View.GONE, screen.textInputPanel.getVisibility());
        // Idles before saving, likely so the text preview has been laid out before it is cropped;
        // without it the size checks below could not be relied on.
        idle();
        screen.textDialog.findViewById(R.id.btnSaveText).performClick();
        assertFalse(screen.textDialog.isShowing());
        assertEquals(1, screen.stickers.size());
        // The new sticker is the container's second child; stickers holds only the sticker views.
        assertEquals(screen.stickers.get(0), screen.stickerContainer.getChildAt(1));
        // The saved bitmap is smaller than the preview view on both axes, so empty margins around
        // the text are cropped off.
        assertTrue(PhotoVideoTextAndStickerScreen.textBitmap.getWidth() < screen.textPreview.getWidth());
        assertTrue(PhotoVideoTextAndStickerScreen.textBitmap.getHeight() < screen.textPreview.getHeight());

        screen.findViewById(R.id.btnAddText).performClick();
        // The close button and the back key both dismiss the dialog without adding a second
        // sticker.
        screen.textDialog.findViewById(R.id.btnCloseText).performClick();
        assertFalse(screen.textDialog.isShowing());
        screen.findViewById(R.id.btnAddText).performClick();
        screen.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.textDialog.isShowing());
        assertEquals(1, screen.stickers.size());
    }

    @Test
    public void tabsStyleTheText() throws Exception {
        PhotoVideoTextAndStickerScreen screen = openText();
        // Before any text exists the colour tab only shows a toast.
        screen.colorTab.performClick();
        assertEquals(app.getString(R.string.please_add_text_first), ShadowToast.getTextOfLatestToast());
        type(screen, "Hello");

        screen.colorTab.performClick();
        assertEquals(View.VISIBLE, screen.colorPanel.getVisibility());
        // Opening one tab hides the panel of the tab opened before it.
        screen.opacityTab.performClick();
        assertEquals(View.VISIBLE, screen.opacityPanel.getVisibility());
        assertEquals(View.GONE, screen.colorPanel.getVisibility());
        ((SeekBar) screen.textDialog.findViewById(R.id.sbTextSize)).setProgress(12);
        // Progress 12 gives a text size of 42.
        assertEquals(42, screen.textSize);
        ((SeekBar) screen.textDialog.findViewById(R.id.sbShadowOffset)).setProgress(15);
        // Shadow progress 15 gives an x offset of 5, and glow progress 7 gives a shadow radius of
        // 7.
        assertEquals(5f, screen.textPreview.getShadowDx(), 0f);
        ((SeekBar) screen.textDialog.findViewById(R.id.sbGlow)).setProgress(7);
        assertEquals(7f, screen.textPreview.getShadowRadius(), 0f);

        screen.fontTab.performClick();
        assertEquals(View.GONE, screen.opacityPanel.getVisibility());
        Typeface before = screen.textPreview.getTypeface();
        clickRow(screen.fontRecyclerView, 1);
        assertNotEquals(before, screen.textPreview.getTypeface());
        // The font row chosen is saved under posOfFontStyle, and the style row under position.
        assertEquals(1, screen.preferences.getInt("posOfFontStyle", 0));
        screen.styleTab.performClick();
        assertEquals(View.GONE, screen.fontPanel.getVisibility());
        clickRow(screen.styleRecyclerView, 2);
        // Style row 2 sets the italic style.
        assertEquals(Typeface.ITALIC, screen.textPreview.getTypeface().getStyle());
        assertEquals(2, screen.preferences.getInt("position", 0));

        screen.colorTab.performClick();
        screen.textDialog.findViewById(R.id.btnPresets).performClick();
        GridView presets = ShadowDialog.getLatestDialog().findViewById(R.id.gvPresets);
        presets.performItemClick(null, 2, 2);
        // Preset tile 2 is 0xFFF44336.
        assertEquals(0xFFF44336, screen.textPreview.getCurrentTextColor());

        pickHue(screen, AlertDialog.BUTTON_NEGATIVE);
        // Negative leaves the preset colour in place; only positive applies the picked hue.
        assertEquals(0xFFF44336, screen.textPreview.getCurrentTextColor());
        pickHue(screen, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.GREEN, screen.textPreview.getCurrentTextColor());
    }

    /** Opens the colour picker, taps the green hue and leaves with the button given. */
    static void pickHue(PhotoVideoTextAndStickerScreen screen, int button) {
        screen.colorPickerTab.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = picker.findViewById(android.support.v7.appcompat.R.id.custom);
        ((ViewGroup) custom.getChildAt(0)).getChildAt(5).performClick();
        picker.getButton(button).performClick();
        idle();
    }

    static void clickRow(RecyclerView list, int row) {
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two lines findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and meta state is 0; the coordinates are relative to the view
        // given.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stickersSelectMoveDeleteAndSave() throws Exception {
        PhotoVideoTextAndStickerScreen screen = openText();
        addText(screen, "Hello");
        screen.findViewById(R.id.btnAddText).performClick();
        idle();
        addText(screen, "World");
        com.renvomex.sticker.StickerView hello = screen.stickers.get(0), world = screen.stickers.get(1);
        ViewGroup container = screen.stickerContainer;
        float x = container.getWidth() / 2f, y = container.getHeight() / 2f;
        // Both stickers start centred. The down and move drag the top one, "World", 100 px lower.
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        touch(container, MotionEvent.ACTION_MOVE, x, y + 100);
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        // Touching the centre now hits "Hello", selects it and moves it to the end of stickers,
        // which puts it on top.
        assertEquals(hello, screen.currentSticker);
        assertEquals(hello, screen.stickers.get(1));
        touch(container, MotionEvent.ACTION_DOWN, x, y + 100);
        // World is found 100 px lower, showing the drag moved it.
        assertEquals(world, screen.currentSticker);

        // The top-left corner of World's bounds, centre minus half the text bitmap size, hits its
        // delete control and removes it from the list and the container.
        touch(container, MotionEvent.ACTION_DOWN, x - PhotoVideoTextAndStickerScreen.textBitmap.getWidth() / 2f,
                y + 100 - PhotoVideoTextAndStickerScreen.textBitmap.getHeight() / 2f);
        assertEquals(1, screen.stickers.size());
        assertEquals(hello, screen.stickers.get(0));
        assertEquals(2, container.getChildCount());

        tapMenu(screen, R.id.menu_done);
        Uri saved = Uri.parse(app.selectedImages.get(0));
        // Done writes the edited image to the selected photo's path, so the file there is
        // non-empty.
        assertTrue(new File(saved.getPath()).length() > 0);
        assertTrue(screen.isFinishing());
    }
}

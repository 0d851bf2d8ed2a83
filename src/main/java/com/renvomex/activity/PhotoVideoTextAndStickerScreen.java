package com.renvomex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.exampleqwe.foldergallery.MyApplication;
import com.renvomex.adapter.FontListAdapter;
import com.renvomex.adapter.TextStyleAdapter;
import com.renvomex.sticker.StickerView;
import com.renvomex.util.FontUtils;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Puts text on one of the picked photos: the text is made in a full-screen dialog and lands on
 * the photo as a sticker; menu_done saves the photo with its stickers.
 */
public class PhotoVideoTextAndStickerScreen extends AppCompatActivity {
    static Bitmap textBitmap;
    Context context;
    SharedPreferences preferences;
    MyApplication application;
    int selectedPosition;
    FrameLayout stickerContainer;
    Dialog textDialog;
    TextView textPreview;
    View textInputPanel;
    EditText textInputField;
    public String enteredText = "";
    public Typeface textFont;
    public int textStyle;
    public int textEffect;
    int textSize = 30;
    int shadowColor = Color.BLACK;
    View colorPanel, opacityPanel, fontPanel, stylePanel;
    View colorTab, colorPickerTab, opacityTab, fontTab, styleTab;
    RecyclerView fontRecyclerView, styleRecyclerView;
    final ArrayList<String> fontItems = new ArrayList<>(Arrays.asList(
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"));
    final ArrayList<String> styleItems = new ArrayList<>(Arrays.asList("Normal", "Bold", "Italic", "Bold Italic"));
    FontListAdapter fontAdapter;
    TextStyleAdapter styleAdapter;
    final ArrayList<StickerView> stickers = new ArrayList<>();
    StickerView currentSticker;
    int presetPosition;
    final ArrayList<Integer> presetColors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        application = MyApplication.getInstance();
        selectedPosition = getIntent().getIntExtra("position", 0);
        textFont = FontUtils.getTypeface(this);
        TypedArray colors = getResources().obtainTypedArray(R.array.preset_colors);
        for (int i = 0; i < colors.length(); i++) {
            presetColors.add(colors.getColor(i, 0));
        }
        colors.recycle();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        stickerContainer = (FrameLayout) findViewById(R.id.stickerContainer);
        Glide.with(this).load(Uri.parse(application.selectedImages.get(selectedPosition)))
                .into((ImageView) findViewById(R.id.ivPhoto));
        findViewById(R.id.btnAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTextDialog();
            }
        });
    }

    /** Opens the text dialog with its input panel showing and an empty preview. */
    void openTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text);
        enteredText = "";
        textPreview = (TextView) textDialog.findViewById(R.id.tvTextPreview);
        textInputPanel = textDialog.findViewById(R.id.textInputPanel);
        textInputField = (EditText) textDialog.findViewById(R.id.etTextInput);
        colorPanel = textDialog.findViewById(R.id.colorPanel);
        opacityPanel = textDialog.findViewById(R.id.opacityPanel);
        fontPanel = textDialog.findViewById(R.id.fontPanel);
        stylePanel = textDialog.findViewById(R.id.stylePanel);
        colorTab = textDialog.findViewById(R.id.colorTab);
        colorPickerTab = textDialog.findViewById(R.id.colorPickerTab);
        opacityTab = textDialog.findViewById(R.id.opacityTab);
        fontTab = textDialog.findViewById(R.id.fontTab);
        styleTab = textDialog.findViewById(R.id.styleTab);
        fontRecyclerView = (RecyclerView) textDialog.findViewById(R.id.rvFonts);
        styleRecyclerView = (RecyclerView) textDialog.findViewById(R.id.rvStyles);
        TextView colorLabel = (TextView) textDialog.findViewById(R.id.tvColorTab);
        TextView pickerLabel = (TextView) textDialog.findViewById(R.id.tvColorPickerTab);
        TextView opacityLabel = (TextView) textDialog.findViewById(R.id.tvOpacityTab);
        TextView fontLabel = (TextView) textDialog.findViewById(R.id.tvFontTab);
        TextView styleLabel = (TextView) textDialog.findViewById(R.id.tvStyleTab);
        colorTab.setOnClickListener(new ColorToggleListener(this, colorLabel, pickerLabel, opacityLabel, fontLabel, styleLabel));
        colorPickerTab.setOnClickListener(new ColorPickerOpenListener(this, pickerLabel, colorLabel, opacityLabel, fontLabel, styleLabel));
        opacityTab.setOnClickListener(new OpacityToggleListener(this, opacityLabel, colorLabel, pickerLabel, fontLabel, styleLabel));
        fontTab.setOnClickListener(new FontToggleListener(this, fontLabel, colorLabel, pickerLabel, opacityLabel, styleLabel));
        styleTab.setOnClickListener(new StyleToggleListener(this, styleLabel, colorLabel, pickerLabel, opacityLabel, fontLabel));
        ((SeekBar) textDialog.findViewById(R.id.sbTextSize)).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        ((SeekBar) textDialog.findViewById(R.id.sbShadowOffset)).setOnSeekBarChangeListener(new ShadowOffsetSeekBarListener(this));
        ((SeekBar) textDialog.findViewById(R.id.sbGlow)).setOnSeekBarChangeListener(new StrokeWidthSeekBarListener(this));
        textDialog.findViewById(R.id.btnTextDone).setOnClickListener(new TextDoneClickListener(this));
        textDialog.findViewById(R.id.btnSaveText).setOnClickListener(new SaveTextClickListener(this));
        textDialog.findViewById(R.id.btnCloseText).setOnClickListener(new DismissAndSaveClickListener(this));
        textDialog.findViewById(R.id.btnPresets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPresets();
            }
        });
        textPreview.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new DoubleTapIgnoringListener(this))));
        textDialog.setOnKeyListener(new BackKeyListener(this));
        textDialog.show();
    }

    /** A grid of the preset colours; a tap colours the text. */
    void showPresets() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_presets);
        GridView grid = (GridView) dialog.findViewById(R.id.gvPresets);
        grid.setAdapter(new ArrayAdapter<Integer>(this, R.layout.preset_item, presetColors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.preset_item, parent, false);
                swatch.setBackgroundColor(getItem(position));
                return swatch;
            }
        });
        grid.setOnItemClickListener(new PresetItemClickListener(this, dialog));
        dialog.show();
    }

    public void updateText(String text, Typeface font, int style, int effect) {
        textPreview.setText(text);
        textPreview.setTypeface(font, style);
        textPreview.setPaintFlags(Paint.ANTI_ALIAS_FLAG | effect);
    }

    void applyPreset(int pos) {
        textPreview.getPaint().setShader(null);
        textPreview.setTextColor(presetColors.get(pos));
        updateText(enteredText, textFont, textStyle, textEffect);
    }

    /** Draws a view into a bitmap, measuring and laying it out first when it has no size. */
    static Bitmap bitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Crops the bitmap to its non-transparent pixels. */
    Bitmap processBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    void addSticker(Bitmap bitmap) {
        StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setCallback(new StickerListCallback(this, sticker));
        stickerContainer.addView(sticker, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    static void closeInput(View view) {
        view.post(new HideKeyboardRunnable(view));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        menu.removeItem(R.id.menu_clear);
        AppCompatTextView doneText = (AppCompatTextView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_done));
        doneText.setText(R.string.done);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /** Draws the photo with its stickers into a JPEG that takes the photo's place. */
    void savePhoto() {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        Bitmap bitmap = bitmapFromView(stickerContainer);
        try {
            FileUtils.tempDirectory.mkdirs();
            File file = new File(FileUtils.tempDirectory, "photo_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            application.selectedImages.set(selectedPosition, Uri.fromFile(file).toString());
        } catch (IOException ignored) {
        }
        finish();
    }
}

package com.renvomex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exampleqwe.foldergallery.MyApplication;
import com.slideshow.theme.model.Theme;
import com.srpinfosoft.phototovideomoviemaker.R;

/**
 * One row a theme; a tap makes it the video's theme.
 */
public class PhotoVideoSettingsScreen extends AppCompatActivity {
    MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        application = MyApplication.getInstance();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        LinearLayout themeList = (LinearLayout) findViewById(R.id.themeList);
        ChangeSettingsClickListener listener = new ChangeSettingsClickListener(this);
        for (Theme theme : Theme.values()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.song_list_item, themeList, false);
            row.setText(theme.name());
            row.setTag(theme);
            row.setBackgroundColor(theme == application.selectedTheme ? Color.LTGRAY : 0);
            row.setOnClickListener(listener);
            themeList.addView(row);
        }
    }

    void changeSettingsWithId(View v) {
        application.selectedTheme = (Theme) v.getTag();
        setResult(RESULT_OK);
        finish();
    }
}

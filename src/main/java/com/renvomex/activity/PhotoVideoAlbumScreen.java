package com.renvomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: lists the saved videos and starts a new one.
 */
public class PhotoVideoAlbumScreen extends AppCompatActivity {
    ListView videoList;
    final ArrayList<File> videos = new ArrayList<>();
    final ArrayList<String> videoNames = new ArrayList<>();
    ArrayAdapter<String> videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        videoList = (ListView) findViewById(R.id.lvVideos);
        videoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoNames);
        videoList.setAdapter(videoAdapter);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PhotoVideoAlbumScreen.this, PhotoVideoPlayScreen.class);
                intent.putExtra(Intent.EXTRA_TEXT, videos.get(position).getAbsolutePath());
                startActivity(intent);
            }
        });
        findViewById(R.id.btnCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoVideoAlbumScreen.this, ImageSelectionScreen.class));
            }
        });
    }

    /** Lists the .mp4 files again each time the screen comes back, so a new video shows. */
    @Override
    protected void onResume() {
        super.onResume();
        videos.clear();
        videoNames.clear();
        File[] files = FileUtils.videoDirectory.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    videos.add(file);
                    videoNames.add(file.getName());
                }
            }
        }
        videoAdapter.notifyDataSetChanged();
    }
}

/*
 * Lets the user choose background music. Five bundled raw tracks are listed by name in a grid
 * through SongAdapter. playSong plays one and records its index in app.selectedMusicIndex, and
 * copySongToTemp writes that track to temp.mp3 in FileUtils.tempDirectory and registers it with
 * the application as an AudioTrack. The storage button opens the system picker for any audio type,
 * and a picked file is copied over the same temp.mp3 before the screen closes with RESULT_OK. Only
 * one MediaPlayer field is kept; it is released before each new track and on back.
 */
package com.renvomex.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvomex.adapter.SongAdapter;
import com.renvomex.model.AudioTrack;
import com.renvomex.util.FontUtils;
import com.srpinfosoft.phototovideomoviemaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class PredefineMusicScreen extends AppCompatActivity
{
    /**
     * Holds the android.resource URI of the last track started by playSong, built from the package
     * name and the raw resource id.
     */
    String sourceUri;
    GridView songList;
    SongAdapter songAdapter;
    MediaPlayer mediaPlayer;
    Button storageButton;
    /**
     * Request code for the storage picker; onActivityResult ignores results that carry any other
     * code.
     */
    private final int requestCode=101;
    private Toolbar toolbar;
    /**
     * Holds the raw resources of the bundled tracks. An index into this array is the position
     * passed to playSong and stored in app.selectedMusicIndex, and it lines up with the order of
     * songNames.
     */
    final int[] songResIds={R.raw._1,R.raw._2,R.raw._3,R.raw._4,R.raw._5};
    /**
     * Holds the display names handed to SongAdapter, one for each entry of songResIds. The list is
     * filled in setupToolbar.
     */
    ArrayList songNames=new ArrayList();
    MyApplication app;
    private void loadAd(){
        AdView adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed()
    {
        releasePlayer(mediaPlayer);
        super.onBackPressed();
    }
    /**
     * A null player, as before the first track has played, is skipped. The mediaPlayer field is
     * not changed here; callers assign a new player themselves.
     */
    void releasePlayer(MediaPlayer player)
    {
        if (player != null)
        {
            player.stop();
            player.release();
        }
    }
    /**
     * Besides applying the app font to the toolbar's text views and to the storage button, this
     * fetches the application instance and fills songNames. Both must be set before onCreate
     * builds the adapter and before any track is played.
     */
    private void setupToolbar()
    {
        for(int i=0;i<toolbar.getChildCount();i++)
        {
            View view=toolbar.getChildAt(i);
            if (view instanceof TextView)
            {
                TextView tv = (TextView) view;
                tv.setTypeface(FontUtils.getTypeface(this));
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        app=MyApplication.getInstance();
        storageButton.setTypeface(FontUtils.getTypeface(this));
        songNames.add("Music 1");
        songNames.add("Music 2");
        songNames.add("Music 3");
        songNames.add("Music 4");
        songNames.add("Music 5");
        Log.e("TAG", "ARRAY SIZE : "+app.getMusicList().size());
    }
    /**
     * Must run before setupToolbar and setupListeners, because both of them use toolbar and
     * storageButton.
     */
    private void bindViews()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        songList=(GridView) findViewById(R.id.gvSongList);
        storageButton=(Button) findViewById(R.id.btnFromStorage);
        songList.setVerticalScrollBarEnabled(false);
    }
    private void setupListeners()
    {
        storageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                startActivityForResult(intent, requestCode);
            }
        });
    }
    /**
     * Example: position 2 builds the URI from the id of R.raw._3, stores 2 as the selected index,
     * releases any current player and starts a new one on that track. A position outside 0 to 4
     * throws ArrayIndexOutOfBoundsException.
     */
    public void playSong(int position)
    {
        sourceUri = "android.resource://" + getPackageName() + "/" + songResIds[position];
    	app.selectedMusicIndex = position;
    	releasePlayer(mediaPlayer);
    	mediaPlayer = MediaPlayer.create(this, songResIds[position]);
    	mediaPlayer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predefine_add_music);
        // Order matters here: views are bound first, then setupToolbar sets app and fills
        // songNames, which the adapter below receives.
        loadAd();
        bindViews();
        setupToolbar();
        setupListeners();
        songAdapter = new SongAdapter(this,songNames);
        songList.setAdapter(songAdapter);
    }
    AppCompatTextView doneText;
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        // The shared selection menu's clear item is dropped, so only the done item stays. The done
        // item is shown as a custom text view styled below.
        menu.removeItem(R.id.menu_clear);
        MenuItem done = menu.findItem(R.id.menu_done);
        doneText = (AppCompatTextView) MenuItemCompat.getActionView(done);
        doneText.setText(getString(R.string.done));
        doneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        doneText.setGravity(Gravity.CENTER);
        doneText.setPadding(0,0,(int) getResources().getDimension(R.dimen.dp_4),0);
        doneText.setTextColor(ContextCompat.getColor(this, R.color.white));
        doneText.setTypeface(FontUtils.getTypeface(this));
        doneText.setOnClickListener(new DoneClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                PredefineMusicScreen.this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Copies the bundled track at app.selectedMusicIndex into temp.mp3 in 1 KB chunks, deleting
     * any earlier file first. It then prepares a MediaPlayer on that file and registers an
     * AudioTrack named temp with the file's path through app.setMusic. Any exception is swallowed;
     * app.setMusic is the last step, so on failure it is not reached.
     */
    final void copySongToTemp()
    {
        try
        {
            FileUtils.tempDirectory.mkdirs();
            File f = new File(FileUtils.tempDirectory, "temp.mp3");
            if(f.exists())
            {
                FileUtils.deleteFile(f);
            }
            InputStream is = getResources().openRawResource(songResIds[app.selectedMusicIndex]);
            FileOutputStream os = new FileOutputStream(f);
            byte[] data = new byte[1024];
            int count=0;
            // read returns -1 at the end of the stream, which ends the loop and leaves exactly the
            // bytes read written to the file.
            while((count = is.read(data)) > 0) {
                os.write(data, 0, count);
            }
            is.close();
            os.close();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(f.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            final AudioTrack audioTrack = new AudioTrack();
            audioTrack.path = f.getAbsolutePath();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { @Override
            public void onPrepared(MediaPlayer mp) { audioTrack.duration = mp.getDuration();
                mp.stop();mp.release(); }
            });

            audioTrack.name = "temp";
            app.setMusic(audioTrack);
        }
        catch(Exception ex){}
    }

    /**
     * The audio picked from storage is copied into temp.mp3 and becomes the app's music, as
     * copySongToTemp does for a bundled track.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, a cancelled pick or a missing Intent leaves the
        // current music unchanged and the screen open.
        if (requestCode != this.requestCode || resultCode != RESULT_OK || data == null)
            return;
        try
        {
            FileUtils.tempDirectory.mkdirs();
            File f = new File(FileUtils.tempDirectory, "temp.mp3");
            // The picked Uri is read through the content resolver, so any provider that offers
            // audio can be used. FileOutputStream truncates temp.mp3, so the earlier contents are
            // replaced.
            InputStream is = getContentResolver().openInputStream(data.getData());
            FileOutputStream os = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int count;
            while((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
            is.close();
            os.close();
            AudioTrack audioTrack = new AudioTrack();
            audioTrack.path = f.getAbsolutePath();
            audioTrack.name = "temp";
            // Unlike copySongToTemp, this path prepares no player, so no duration is stored on the
            // AudioTrack here.
            app.setMusic(audioTrack);
            releasePlayer(mediaPlayer);
            // Success returns RESULT_OK to the caller and closes this screen; an exception skips
            // this step, so the screen stays open.
            setResult(RESULT_OK);
            finish();
        }
        catch(Exception ignored){}
    }
}

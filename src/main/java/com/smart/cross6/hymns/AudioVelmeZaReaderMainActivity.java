/*
 * Shows one hymn's text, resizable with plus and minus buttons and with its verse and chorus
 * labels coloured, and plays its audio from the app's files/songs folder. When the play button
 * finds the local file, it plays it. Otherwise, if a network is active, SongDownloadTask fetches
 * the url extra into that folder behind progress dialog 0, and a later press plays it. One
 * MediaPlayer is kept in the player field: each play press that finds the file releases the old
 * one, while back navigation and onDestroy stop, release and null it. The skip buttons, seek bar
 * and time labels all read and move that same player.
 */
package com.smart.cross6.hymns;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.velmeza.ClosingDialogListener;
import app.velmeza.DismissOnClickListener;
import app.velmeza.ProgressUpdater;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AudioVelmeZaReaderMainActivity extends AppCompatActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    public ImageView imgShare;
    public ImageView imgCopy;
    /**
     * Set by the play handler only when the SDK level is N or higher; otherwise it keeps its
     * earlier value.
     */
    public File file = null;
    public TextView txtDictionaryDesc;
    public TextView txtTitleOver;
    public MediaPlayer player;
    public FloatingActionButton playButton, pauseButton;
    public FloatingActionButton btn_skipForward, btn_skipBackward;
    public SeekBar seekbar;
    public TextView leftTime;
    public TextView remainTime;
    public ProgressDialog mProgressDialog;
    public FloatingActionButton buttonPlus;
    public FloatingActionButton buttonMinus;
    /**
     * Body text size in scaled pixels, taken from the view's pixel size in onCreate; the plus and
     * minus buttons change it by one.
     */
    public float textSize;
    public ScrollView scrollHymns;
    public String content;
    public String title;
    /**
     * Skip step in milliseconds; 5000 matches the "5 seconds" in the skip messages.
     */
    public int forwardTime=5000;
    public int backwardTime=5000;
    public static final int DEFAULT_INDEX = 0;


    @Override
    public void onBackPressed() {
        // The player is stopped, released and nulled here so no audio outlives the screen. The
        // later null check in onDestroy then finds nothing to release.
        super.onBackPressed();
        if (player != null) {
            if (player.isPlaying()){
                player.stop();
            }
            player.release();
            player = null;
        }


        finish();

        // Returns to the list screen by starting it with a new intent.
        startActivity(new Intent(AudioVelmeZaReaderMainActivity.this, AudioVelmeZaMainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        // Copy, share and the two skip ids are tested in separate if blocks, but a view has one
        // id, so at most one branch acts per click.
        if (v.getId() == R.id.imgCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("meaning", txtDictionaryDesc.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();

        } else if (v.getId() == R.id.imgShare) {

            String message = "https://play.google.com/store/apps/details?id=" +
                    getPackageName();

            // The shared text is the title, a blank line, the hymn text, two blank lines and then
            // the store link built from this app's package name.
            message = title + "\n\n" + content + "\n\n\n" + message;

            Intent intent2share = new Intent(Intent.ACTION_SEND);
            intent2share.setType("text/plain");
            intent2share.putExtra(Intent.EXTRA_TEXT, message);

            try {
                // Check if there's an activity that can handle the share intent
                if (intent2share.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent2share, "Share text via"));
                } else {
                    Toast.makeText(this, "No app available to share text", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error sharing text: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


        if (v.getId() == R.id.skipForward) {
            if (player != null) {

                // Positions are milliseconds shown as mm:ss, so 65000 becomes 01:05; past an hour
                // the hours are shown too.
                int currentTime = player.getCurrentPosition();
                int finalTime = player.getDuration();
                String msg="Cannot jump Forward 5 seconds";

                // Forward skips are allowed up to the exact end. At 55000 of 60000 ms the jump
                // lands on 60000 and the labels read 01:00 and 00:00; at 58000 the jump is refused
                // and only the toast appears.
                if ((currentTime + forwardTime) <= finalTime) {
                     currentTime = currentTime + forwardTime;
                    player.seekTo(currentTime);
                     msg = "You have jumped Forward 5 seconds";
                    leftTime = findViewById(R.id.leftTime);
                    leftTime.setText(DateUtils.formatElapsedTime(currentTime / 1000));
                    remainTime = findViewById(R.id.totalTime);
                    // Remaining time is whole seconds, so 4999 ms left shows as 00:04.
                    remainTime.setText(DateUtils.formatElapsedTime((finalTime - currentTime) / 1000));
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        }

        if (v.getId() == R.id.skipBackward) {
            if (player != null) {
                int currentTime = player.getCurrentPosition();
                int finalTime = player.getDuration();
                String msg="Cannot jump Backward 5 seconds";

                // The backward check is strict: at exactly 5000 ms the result would be 0, so the
                // jump is refused. At 7000 ms it lands on 2000 and the left label reads 00:02.
                if ((currentTime - backwardTime ) > 0) {
                    currentTime = currentTime - backwardTime ;
                     msg = "You have Jumped Backward 5 seconds ";
                    player.seekTo(currentTime);
                    leftTime = findViewById(R.id.leftTime);
                    leftTime.setText(DateUtils.formatElapsedTime(currentTime / 1000));
                    remainTime = findViewById(R.id.totalTime);
                    remainTime.setText(DateUtils.formatElapsedTime((finalTime - currentTime) / 1000));
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

            }
        }



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_hymn_book_reader_main);

        // Free bytes are the block count times the block size, both widened to long first so that
        // large volumes do not overflow int arithmetic.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long value = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        Log.i("TAG", "The free space is :" + value);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        String path = getFilesDir().getPath();
        StatFs statfs = new StatFs(path);
        // Dividing by 1024 cubed gives whole GiB, truncated: 3.5 GiB logs 3, and anything under 1
        // GiB logs 0.
        long availableat = ((long) statfs.getAvailableBlocks() * (long) statfs.getBlockSize())/(1024 * 1024 * 1024);
        Log.i("TAG", "The free space is Now :" + availableat);


        scrollHymns = findViewById(R.id.scrollHymns);
        OverScrollDecoratorHelper.setUpOverScroll(scrollHymns);

        txtDictionaryDesc = findViewById(R.id.txtDictionaryDesc);
        txtTitleOver = findViewById(R.id.hymnTitleOver);

        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scrollViewPlay);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        buttonPlus = findViewById(R.id.button_increase);
        buttonMinus = findViewById(R.id.button_decrease);
        // Each text extra read here is used below with isEmpty or as part of a path. The launching
        // intent must therefore supply url, file, content, title, author and key.
        String url = getIntent().getStringExtra("url");
        String str_file = getIntent().getStringExtra("file");
         content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        String author = getIntent().getStringExtra("author");
        String key = getIntent().getStringExtra("key");



        // Only the presence of an author switches the header to a fixed label; the author text
        // itself is not shown.
        if (!author.isEmpty()) {
            ((TextView) findViewById(R.id.txtTitle)).setText("Audio Hymns");
        }

        // Content, title and key replace the layout's default texts only when they are non-empty.
        if (!content.isEmpty()) {
            ((TextView)findViewById(R.id.txtDictionaryDesc)).setText(content);
        }

        if (!title.isEmpty()) {
            ((TextView) findViewById(R.id.hymnTitleOver)).setText(title);

        }

        if(!key.isEmpty()){
            ((TextView) findViewById(R.id.keySignature)).setText(key);
        }


        playButton = findViewById(R.id.playButton);
        pauseButton = findViewById(R.id.pauseButton);

        imgCopy = findViewById(R.id.imgCopy);



        btn_skipBackward = findViewById(R.id.skipBackward);
        btn_skipForward = findViewById(R.id.skipForward);
        seekbar = findViewById(R.id.seekBar);
        leftTime = findViewById(R.id.leftTime);
        remainTime = findViewById(R.id.totalTime);
        // The skip buttons share this activity's onClick; the play button gets its own handler
        // below.
        btn_skipBackward.setOnClickListener(this);
        btn_skipForward.setOnClickListener(this);


        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String trailnew = str_file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The name is joined to the songs folder with a separator, so "h1.mp3" (as
                    // the hymn list passes it) gives files/songs/h1.mp3. The download builds the
                    // same path.
                    file = new File(getFilesDir() + "/songs", trailnew);
                    Log.d("AudioVelmeZaReaderMainActivity", file.toString());
                }
                // An existing file is played at once; a missing one sends the press to the
                // download branch below.
                if (file.exists()) {
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    String trail = str_file;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = new File(getFilesDir() + "/songs", trail);
                        Log.d("AudioVelmeZaReaderMainActivity", file.toString());
                    }
                    Uri uri = Uri.fromFile(file);
                    if (uri != null) {

                        // The earlier player is released before a new one is made, so repeated
                        // presses do not leave an old player holding the audio.
                        if (player != null) {
                            player.release();
                        }
                        player = new MediaPlayer();
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Playback only starts once the source is set and prepared
                        boolean sourceSet = false;
                        try {
                            player.setDataSource(getApplicationContext(), uri);
                            sourceSet = true;
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(getApplicationContext(), "You might not have set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (SecurityException e) {
                            Toast.makeText(getApplicationContext(), "You might not have set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (IllegalStateException e) {
                            Toast.makeText(getApplicationContext(), "You might not have set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            Toast.makeText(getApplicationContext(), "Error accessing the file!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                        boolean prepared = false;
                        if (sourceSet) {
                            try {
                                // prepare is synchronous, so it reads the local file on the main
                                // thread before start can be called.
                                player.prepare();
                                prepared = true;
                            } catch (IllegalStateException e) {
                                Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                            }
                        }

                        if (prepared) {
                            if (!player.isPlaying() || player != null) {
                                player.start();
                                pauseButton.setVisibility(View.VISIBLE);
                                playButton.setVisibility(View.GONE);
                            }

                            if (player != null && player.isPlaying()) {
                                // Progress updates begin one second after playback starts, and
                                // only when start has succeeded.
                                ProgressUpdater mProgressChecker = new ProgressUpdater(AudioVelmeZaReaderMainActivity.this);
                                // The Handler is created on the main thread, so the updater runs
                                // there.
                                new Handler().postDelayed(mProgressChecker, 1000);
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "URI creation failed!", Toast.LENGTH_LONG).show();
                    }
                    player.setOnCompletionListener(AudioVelmeZaReaderMainActivity.this);
                    if (player != null) {
                        // The bar's maximum is the duration in milliseconds, so bar progress and
                        // player positions share one unit: dragging to progress p seeks straight
                        // to p ms.
                        seekbar.setMax(player.getDuration());
                        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    player.seekTo(progress);

                                }
                                // Runs for both drags and programmatic progress changes. Only user
                                // drags seek, but both refresh the two time labels from the
                                // player.
                                leftTime = findViewById(R.id.leftTime);

                                int currentTime = player.getCurrentPosition();

                                int finalTime = player.getDuration();

                                leftTime.setText(DateUtils.formatElapsedTime(currentTime / 1000));

                                remainTime = findViewById(R.id.totalTime);

                                remainTime.setText(DateUtils.formatElapsedTime((finalTime - currentTime) / 1000));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }


                    // Pause only pauses this player. The next play press still releases it and
                    // starts a fresh player from the beginning of the file.
                    pauseButton.setOnClickListener(v -> {
                        player.pause();

                        pauseButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                    });
                    // Shows the file name after each play press that found the file.
                    Toast.makeText(getBaseContext(), str_file, Toast.LENGTH_LONG).show();
                } else {
                    ConnectivityManager cm =
                            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Connected means there is an active network that reports itself connected;
                    // having no active network counts as offline.
                    boolean isConnected = activeNetwork != null &&
                            activeNetwork.isConnected();
                    if (isConnected) {
                        // The url becomes url[0] and the file name url[1] in doInBackground.
                        new SongDownloadTask().execute(url, str_file);
                    } else {
                        Toast.makeText(AudioVelmeZaReaderMainActivity.this, "You need network to play hymns, switch on Data Or Wifi", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });


        scrollHymns.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollHymns.getScrollY();

                LinearLayout linearPlaying = findViewById(R.id.playMusicLayout);

                // Scrolling the hymn text more than 20 px down fades out and hides the playback
                // bar and sets the bottom bar's bottom margin to 20. Scrolling back to 20 or less
                // shows the playback bar again.
                if (scrollY > 20) {
                    LinearLayout linearBottom = findViewById(R.id.linearLayoutBottom);

                    Animator animator = AnimatorInflater.loadAnimator(AudioVelmeZaReaderMainActivity.this,
                            R.animator.fadeout);

                    animator.setTarget(linearPlaying);
                    animator.setDuration(1000);

                    if (linearBottom.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) linearBottom.getLayoutParams();
                        p.setMargins(0, 0, 0, 20);
                        linearBottom.requestLayout();
                    }

                    animator.start();
                    linearPlaying.setVisibility(View.GONE);
                } else {
                    linearPlaying.setVisibility(View.VISIBLE);
                }
            }
        });


        final Bundle extras = getIntent().getExtras();
        final int position = extras.getInt("position");


        imgShare = findViewById(R.id.imgShare);
        imgCopy = findViewById(R.id.imgCopy);
        imgShare.setOnClickListener(this);
        imgCopy.setOnClickListener(this);

        // getTextSize returns pixels, and dividing by scaledDensity turns that into sp, the unit
        // setTextSize(float) expects. The first press therefore changes the size by exactly 1 sp.
        textSize = (float) (txtDictionaryDesc.getTextSize() / getResources().getDisplayMetrics().scaledDensity);

        buttonPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no upper limit. Plus resizes only the hymn text, while minus below
                // resizes the title and the text together.
                textSize += 1;

                txtDictionaryDesc.setTextSize(textSize);

            }
        });

        buttonMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shrinking stops once the size is 1 sp or less: from 14 sp, thirteen presses
                // reach 1 sp and further presses change nothing.
                if (textSize > 1) {

                    textSize -= 1;
                    txtDictionaryDesc.setTextSize(textSize);
                    txtTitleOver.setTextSize(textSize);
                }

            }
        });


        // Each call wraps the current text, spans from earlier calls included, so all the labels
        // end up coloured together.
        highlightVerse(txtDictionaryDesc, "Verse 1");
        highlightVerse(txtDictionaryDesc, "Verse 2");
        highlightVerse(txtDictionaryDesc, "Verse 3");
        highlightVerse(txtDictionaryDesc, "Verse 4");
        highlightVerse(txtDictionaryDesc, "Verse 5");
        highlightVerse(txtDictionaryDesc, "Verse 6");
        highlightVerse(txtDictionaryDesc, "Verse 7");
        highlightVerse(txtDictionaryDesc, "Verse 8");
        highlightVerse(txtDictionaryDesc, "Verse 9");
        highlightVerse(txtDictionaryDesc, "Verse 10");
        highlightVerse(txtDictionaryDesc, "Verse 12");
        highlightVerse(txtDictionaryDesc, "Verse 13");
        highlightVerse(txtDictionaryDesc, "Verse 14");
        highlightVerse(txtDictionaryDesc, "Verse 15");
        highlightVerse(txtDictionaryDesc, "Verse 16");
        highlightVerse(txtDictionaryDesc, "Verse 17");
        highlightVerse(txtDictionaryDesc, "Verse 18");
        highlightVerse(txtDictionaryDesc, "Verse 19");
        highlightVerse(txtDictionaryDesc, "Chorus");


    }

    // Colours every occurrence of the search text red
    public static void highlightVerse(TextView view, String search)
    {
        String text = view.getText().toString();
        // The first lookup guards the loop: with no match at all, the loop never runs and setText
        // is not called.
        int indexFought = text.indexOf(search, 0);

        Spannable spannableText = new SpannableString(view.getText());
        // Each pass searches from one past the previous match. In "Chorus x Chorus" the matches at
        // 0 and 9 are coloured, then the search from 10 fails and the loop ends.
        for (int startIndex = 0; startIndex < text.length() && indexFought != -1; startIndex = indexFought + 1)
        {
            indexFought = text.indexOf(search, startIndex);

            if(indexFought == -1){
                break;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a label uncoloured.
            spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), indexFought, search.length() + indexFought, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText runs after every span, each time with the same growing Spannable.
            view.setText(spannableText, TextView.BufferType.SPANNABLE);


        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public Dialog onCreateDialog(int id) {
        // Only id 0, the download progress dialog, is built here. showDialog(0) and
        // dismissDialog(0) in SongDownloadTask refer to it, and any other id gives null.
        switch (id) {
            case 0:
                mProgressDialog = new ProgressDialog(this, R.style.rate_brand);
                mProgressDialog.setProgressDrawable(getResources()
                        .getDrawable(R.drawable.progress_drawable));
                mProgressDialog.setMessage("Downloading File..");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user cannot dismiss it while bytes are still being
                // written.
                mProgressDialog.setCancelable(false);
                if (!isFinishing()) {
                    mProgressDialog.show();
                }
                return mProgressDialog;
            default:
                return null;
        }
    }


    // Downloads a song into the songs folder, reporting progress to the dialog
    public class SongDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog exists before the first
            // progress update reaches it.
            showDialog(0);
        }

        @Override
        public String doInBackground(String... url) {
            int count;
            File partial = null;
            OutputStream output = null;

            try {
                URL url2 = new URL(url[0]);
                URLConnection conexion = url2.openConnection();
                conexion.connect();
                // download the file
                InputStream input = new BufferedInputStream(url2.openStream());
                // This is the same folder the play handler checks, under app-private storage.
                // mkdir makes only this one level, because the files folder itself already exists.
                File sdIconStorageDir = new File(getFilesDir(), "songs");

                // create storage directories, if they don't exist
                if (!sdIconStorageDir.exists()) {
                    sdIconStorageDir.mkdir();
                }

                String str_asset_name = url[1];

                File target = new File(sdIconStorageDir, str_asset_name);
                // The resolved path must lie inside the songs folder: "../x.mp3" resolves to
                // files/x.mp3 and is refused.
                if (!isInsideFolder(sdIconStorageDir, target)) {
                    input.close();
                    throw new IOException("Invalid file name: " + str_asset_name);
                }

                // partial is set only after the name check, so a refused name never deletes
                // anything.
                partial = target;
                output = new FileOutputStream(target);

                byte data[] = new byte[1024];

                long total = 0;

                int lenghtOfFile = conexion.getContentLength();

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is the bytes so far times 100 over the reported length. A
                    // 512000-byte file after 256000 bytes reports 50, and 100 appears only once
                    // the total reaches the full length.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                return null;

            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download failed", e);
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                }
                // Removing the half-written file matters because the play handler only checks that
                // the file exists before trying to play it.
                if (partial != null) {
                    partial.delete();
                }
            }
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", "ANDRO_ASYNC" + progress[0]);
            // The percent text is parsed back into an int for the dialog's bar, which runs from 0
            // to 100 by default.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
            // "100" arrives only when the final chunk brings the total to the reported length; the
            // completion dialog then tells the user to press play again.
            if (progress[0].equals("100")) {

                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AudioVelmeZaReaderMainActivity.this, R.style.rate_brand);
                    builder.setTitle("Exit and Play")
                            .setMessage("Download Completed. Please, exit Dialogue Box to play!")
                            .setPositiveButton("OK", new ClosingDialogListener())
                            .setNegativeButton("Cancel", new DismissOnClickListener());
                    Dialog noname = builder.create();
                    try {
                        noname.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        @Override
        public void onPostExecute(String unused) {
            String str = unused;
            // dismiss the dialog after the file was downloaded
            if (!isFinishing()) {
                // Dismisses dialog 0 whether the download succeeded or failed, since
                // doInBackground returns null either way.
                dismissDialog(0);
            }
        }
    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // The trailing separator keeps sibling folders out. files/songs2/x.mp3 does not start with
        // "files/songs/", so it is refused even though it starts with "files/songs".
        String base = folder.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onCompletion(MediaPlayer mpn) {
        seekbar.setProgress(99);
        imgCopy.setEnabled(true);
        // The buttons follow the player's state, so the play button returns once playback has
        // stopped.
        if (player.isPlaying()) {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null)
        {
            int pos = player.getCurrentPosition();
            player.seekTo(pos);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the same release as in onBackPressed; the null check skips it when back
        // navigation has already released the player.
        if (player != null) {
            if (player.isPlaying()){
                player.stop();
            }
            player.release();
            player = null;
        }

        finish();
    }


}

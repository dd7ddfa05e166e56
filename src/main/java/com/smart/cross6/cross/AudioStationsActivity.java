/*
 * Shows the Stations of the Cross prayers as one fully expanded group in an expandable list, with
 * audio playback buttons, and can show an interstitial ad on back. onCreate builds one header and
 * sixteen StationEntry items and hands them to the inner StationAdapter, which binds each entry's
 * image with Glide and its HTML-formatted prayer text. The three playback buttons and ad SDK
 * startup are wired to separate listener objects that each receive this activity. The public
 * fields (mediaPlayer, isPlaying, countDownTimer, the status views) are shared state that
 * stopPlayback and stopAudioSafely reset, and both methods lock on the activity. Back and destroy
 * both stop audio first; back then either shows a loaded interstitial, at most once per 30
 * seconds, or performs the normal back action.
 */
package com.smart.cross6.cross;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.ActionClickListener;


import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import handlers.ClickHandler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import listeners.ClickDispatcher;

import stations.AudioStatusUpdater;
import stations.AudioUiStateRunnable;
import stations.DeferredActivityAction;
import stations.StationEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Public fields are shared with the listener and runnable objects built in onCreate and the stop
 * methods, which are all handed this activity instance.
 */
public class AudioStationsActivity extends AppCompatActivity {
	/**
	 * The list that displays the single prayer group; it is filled by StationAdapter and fully
	 * expanded at the end of onCreate.
	 */
	public ExpandableListView expandableListView;
	/**
	 * Null whenever no player exists; stopPlayback releases the player and sets this back to null,
	 * and stopAudioSafely uses the null check to decide whether there is anything to stop.
	 */
	public MediaPlayer mediaPlayer;
	public ImageButton playButton;
	public ImageButton btnBack;
	public ImageButton btnForward;
	public TextView statusText;
	public TextView durationText;
	public TextView remainingText;
	/**
	 * Cleared to false by stopPlayback once the player has been stopped and released.
	 */
	public boolean isPlaying = false;
	/**
	 * Cancelled and set to null by stopPlayback after a successful stop, so a later stop call
	 * skips the cancel.
	 */
	public CountDownTimer countDownTimer;
	/**
	 * Group titles in display order; the adapter uses each title as the key into listDataChild, so
	 * a title and its map key must be identical strings.
	 */
	public ArrayList<String> listDataHeader;
	/**
	 * Maps each group title to its rows; a title with no entry here yields zero children in the
	 * adapter rather than an error.
	 */
	public HashMap<String, List<StationEntry>> listDataChild;
	public StationAdapter adapter;
	public long lastAdTime = 0; // Track the last time an interstitial ad was shown
	/**
	 * Null until loadInterstitialAd succeeds and set back to null when a load fails; onBackPressed
	 * only shows an ad while this is non-null.
	 */
	public InterstitialAd mInterstitialAd;
	
	@SuppressLint("ResourceType")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, otherwise every lookup
		// returns null.
		super.onCreate(savedInstanceState);
		
		// Set the content view with your layout
		setContentView(R.layout.activity_audio_stations);

		// Initialize UI components
		playButton = (ImageButton) findViewById(R.id.btn_audio_control);
		btnBack = (ImageButton) findViewById(R.id.btn_rewind);
		btnForward = (ImageButton) findViewById(R.id.btn_forward);
		statusText = (TextView) findViewById(R.id.tv_audio_status);
		expandableListView = findViewById(R.id.expandableListView);
		// Adds a bounce effect when the list is dragged past its ends.
		OverScrollDecoratorHelper.setUpOverScroll(expandableListView);
		TextView tvStatus = findViewById(R.id.typeOfStations);
		// A TextView only runs marquee ellipsizing while it is selected, so this starts the title
		// text scrolling.
		tvStatus.setSelected(true);
		durationText = (TextView) findViewById(R.id.tv_duration);
		remainingText = (TextView) findViewById(R.id.tv_remaining_time);

		// Set the title of the instance
		setTitle("Audio Stations Of The Cross");

		// Builds the list data: one header, "Stations of the Cross", whose single list holds
		// sixteen entries, namely the preparatory prayer, the fourteen stations and the concluding
		// prayer.
		listDataHeader = new ArrayList<>();
		listDataChild = new HashMap<>();
		listDataHeader.add("Stations of the Cross");
		List<StationEntry> stations = new ArrayList<>();
		// Each StationEntry takes an image resource, the heading text and the prayer text; the
		// prayer text keeps plain newlines and font tags because the adapter converts it to HTML
		// when binding.
		stations.add(new StationEntry(R.drawable.station9,"Preparatory Prayers","\n" +
						"Most merciful Lord, * with a contrite heart and penitent spirit * I bow down before Thy divine Majesty. * I adore Thee as my supreme Lord and Master. * I believe in Thee, * I hope in Thee, * I love Thee above all things. * I am heartily sorry for having offended Thee, * my only and supreme God. * I firmly resolve to amend my life; * and although I am unworthy to obtain mercy, * yet looking upon Thy holy Cross * I am filled with peace and consolation. * I will, therefore, meditate on Thy sufferings, * and visit the Stations * in company with Thy sorrowful Mother * and my holy Guardian Angel, * to promote Thy honor and to save my soul. *\n" +
						"\n" +
						"I desire to gain all indulgences granted to this holy exercise * for myself and for the souls in Purgatory. *\n" +
						"\n" +
						"O Loving Jesus, * inflame my cold heart with Thy love, * that I may perform this devotion as perfectly as possible, * and that I may live and die in union with Thee. Amen.\n"));
		// Station texts end with a versicle and response wrapped in font color tags, which
		// Html.fromHtml in the adapter renders as colored text.
		stations.add(new StationEntry(R.drawable.one,"First Station – Jesus Is Condemned to Death","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Jesus, the most innocent of beings, is condemned to death. In order to remain a friend of Caesar, Pilate delivers Jesus into the hands of His enemies. O fearful crime, to condemn Innocence to death and to displease God in order to please men.\n" +
				"\n" +
				"O innocent Jesus, * I have sinned and I am guilty of eternal death; * but that I may Live, * Thou dost gladly accept the unjust sentence of death. * For whom then shall I henceforth live * if not for Thee, my Lord? * If I desire to please men, * I can not be Thy servant. * Let me, therefore, rather displease the whole world * than not please Thee, O Jesus!\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.two,"Second Station – Jesus Carries His Cross","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"When our divine Redeemer beheld the Cross, He most willingly reached out to it with His bleeding arms. He embraced it lovingly, kissed it tenderly, took it on His bruised shoulders, and, exhausted as He was, He carried it joyfully.\n" +
				"\n" +
				"O my Jesus, * I can not be Thy friend and follower * if I refuse to carry my cross. * O beloved cross, * I embrace Thee, * I kiss Thee, * I joyfully accept Thee from the hand of my God. * Far be it from me to glory in anything * save in the Cross of my Lord and Redeemer. * By it the world shall be crucified to me, * and I to the world, * that I may be Thine forever.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station3,"Third Station – Jesus Falls the First Time","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Carrying the Cross, our dear Savior was so weakened with its heavy weight that He fell exhausted to the ground. The Cross was light and sweet to Him, but our sins made it so heavy and hard to carry.\n" +
				"\n" +
				"Beloved Jesus, * Thou didst carry the burden and the heavy weight of my sins. * Should I then not bear in union with Thee * my light burden of suffering, * and accept the sweet yoke of Thy commandments? * Thy yoke is sweet and Thy burden is light. * I willingly accept it. * I will take up my cross and follow Thee.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station4,"Fourth Station – Jesus Meets His Blessed Mother","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"How sad and how painful must it have been for Mary to behold her beloved Son laden with the Cross, covered with wounds and blood, and driven through the streets by savage executioners! What unspeakable pangs her most tender heart must have experienced! How earnestly did she desire to die instead of Jesus, or at least with Him!\n" +
				"\n" +
				"O Jesus, * O Mary, * I am the cause of the pains that pierced your hearts. * Would that my heart might experience some of your sufferings. * O Mother, * let me share in thy sufferings and those of thy Son, * that I may obtain the grace of a happy death.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station5,"Fifth Station – Simon of Cyrene Helps Jesus Carry His Cross","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Simon of Cyrene was forced to help our exhausted Savior carry His Cross. How pleased would Jesus have been, had Simon offered his services of his own accord. However, Simon was not invited by Christ as you are. He says: “Take up your cross and follow Me.” Nevertheless you recoil, and carry it grudgingly.\n" +
				"\n" +
				"O Jesus, * whosoever does not take up his cross and follow Thee, * is not worthy of Thee. * Behold, I cheerfully join Thee on the way of the cross. * I desire to carry it with all patience until death, * that I may prove worthy of Thee.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station6,"Sixth Station – Veronica Wipes the Face of Jesus","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Moved by compassion, Veronica presents her veil to Jesus, to wipe His disfigured face. He imprints on it His holy countenance, and returns it to her as a recompense. Shall Christ reward you in like manner? Then you too must do Him a service. But you do a service to Christ every time you perform a work of mercy towards your neighbor: for He says: “What you have done to the least of My brethren, you have done to Me.”\n" +
				"\n" +
				"Dearest Jesus, * what return shall I make Thee for all Thy benefits? * Behold, I consecrate myself entirely to Thy service. * My whole heart I give to Thee; * stamp on it Thy holy image, * that I may never forget Thee.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station7,"Seventh Station – Jesus Falls the Second Time","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Overwhelmed by the weight of the Cross, Jesus falls again to the ground. But the cruel executioners do not permit Him to rest a moment. With thrusts and blows they urge Him onward. With what cruelty Jesus is treated and trampled under foot! Remember, compassionate soul, that your sins caused Jesus this painful fall.\n" +
				"\n" +
				"Have mercy on me, O Jesus, * and help me never to fall into my former sins. * From this moment I will strive sincerely * never to sin again. * But Thou, O Jesus, strengthen me with Thy grace, * that I may faithfully carry out my resolution.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station8,"Eighth Station – Jesus Speaks to the Women of Jerusalem","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Moved by compassion, these devoted women weep over our suffering Savior. But He turns to them and says: “Weep not for Me, but weep for yourselves and your children. Weep for your sins and those of your children; for they are the cause of My suffering. You also must weep over your sins, for there is nothing more pleasing to our Lord and more useful to yourself than the tears you shed out of contrition for your sins.\n" +
				"\n" +
				"O Jesus, * who shall give my eyes a torrent of tears, * that I may day and night weep over my sins? * I beseech Thee by Thy bitter and bloody tears * to move my heart, * so that tears may flow in abundance from my eyes, * and that I may weep over Thy sufferings * and over my sins until death.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station9,"Ninth Station – Jesus Falls the Third Time","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Exhausted at the foot of Calvary, Jesus falls for the third time to the ground. How painfully must have been reopened all the wounds of His tender body by these repeated falls. And how enormous must my sins be, to cause Jesus to fall so painfully. Had not Jesus taken my sins upon Himself, they would have plunged me into the abyss of Hell.\n" +
				"\n" +
				"Most merciful Jesus, * I return Thee a thousand thanks * for not permitting me to die in my sins * and fall into the abyss of Hell, * as I have deserved so often. * Enkindle in me a sincere desire to amend my life. * Let me never again fall into sin, * but grant me the grace of final perseverance.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station10,"Tenth Station – Jesus Is Stripped of His Garments","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Arriving on Calvary, Jesus was cruelly deprived of His garments. How painful the stripping must have been, because the garments adhered to His mangled body, so that in removing them parts of the flesh were torn away. Jesus is deprived of His garments that He may die possessed of nothing. How happy shall not I die after laying aside my evil habits and tendencies!\n" +
				"\n" +
				"Help me, O Jesus, to amend my life. * Let it be renewed according to Thy will and desire. * However painful the correction may be to me, * I will not spare myself. * With the assistance of Thy grace, * I will refrain from all sinful pleasure and vain amusement, * that I may die happy and live forever.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station11,"Eleventh Station – Jesus Is Nailed to the Cross","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Stripped of His garments, Jesus is violently thrown down on the Cross. His hands and His feet are nailed to it in the most cruel way. Jesus remains silent, because it so pleases His heavenly Father. He suffers patiently, because He suffers for you. How do you act in sufferings and trials? How fretful and impatient, how full of complaints are you?\n" +
				"\n" +
				"O Jesus, * meek and patient Lamb, * I renounce forever my impatience. * Crucify, O Lord, my flesh, * with its evil desires and vices. * Punish and afflict me in this life, * but spare me in the next. * I resign myself altogether to Thy holy will. * May it be done in all things.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station12,"Twelfth Station – Jesus Dies on the Cross","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Behold Jesus crucified! Behold His wounds received for love of you! His whole appearance betokens love. His head is bent to kiss you. His arms are extended to embrace you. His heart is open to receive you. Oh what love! Jesus dies on the Cross, to preserve you from eternal death.\n" +
				"\n" +
				"Most lovable Jesus, * who will grant that I may die for love of Thee? * I will endeavor to die to the world and its vanities * when I behold Thee on the Cross * covered with wounds and crowned with thorns. * Merciful Jesus, * take me into Thy wounded heart, * that I may despise all perishable things, * to live and die for Thee alone.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station13,"Thirteenth Station – Jesus Is Taken Down From the Cross","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"Jesus did not descend from the Cross, but remained on it till His death. When taken down, He rested on the bosom of His beloved Mother as He had so often done in life. Persevere in your good resolutions, and do not flee from the cross. For he who perseveres till the end shall be saved. Consider, moreover, how pure the heart should be that receives the body and blood of Jesus Christ in the adorable Sacrament of the Altar.\n" +
				"\n" +
				"O Lord Jesus crucified! * I most earnestly entreat Thee: * Help me do what is right * and let me not be separated from Thy Cross, * for on it I desire to live and to die. * Create in me, O Lord, a clean heart, * that I may worthily receive Thee in Holy Communion, and that Thou mayest remain in me, * and I in Thee, * for all eternity.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		stations.add(new StationEntry(R.drawable.station14,"Fourteenth Station – Jesus Is Laid in the Tomb","We adore Thee, O Christ, and we praise Thee.\n" +
				"Because by Thy holy Cross, Thou hast redeemed the world.\n" +
				"\n" +
				"The body of Jesus is laid in a stranger’s tomb. He Who in this world had not whereon to rest His head, would have no grave of His own after death. You whose heart is still attached to this world, despise it that you may not perish with it.\n" +
				"\n" +
				"O Jesus, * Thou hast singled me out from the world, * what then shall I seek in it? * Thou hast created me for Heaven, * what then shall I desire upon earth? * Depart from me, deceitful world, with thy vanities! Henceforth I will walk the way of the Cross * traced out for me by my Redeemer, * and journey onward to my heavenly home, * where my rest and my joy shall be forever.\n" +
				"\n" +
				"Our Father, Hail Mary, Glory be.\n" +
				"<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
				"<font color=\"#8B0000\">R. Have mercy on us.</font>"));
		// The concluding prayer has no versicle or response lines, so it renders without colored
		// text.
		stations.add(new StationEntry(R.drawable.station9,"Concluding Prayer","Almighty and eternal God, merciful Father, who hast given to the human race Thy beloved Son as an example of humility, obedience, and patience, to precede us on the way of life, bearing the cross: Graciously grant us that we, inflamed by His infinite love, may take up the sweet yoke of His Gospel together with the mortification of the cross, following Him as His true disciples, so that we shall one day gloriously rise with Him and joyfully hear the final sentence: “Come, ye blessed of My Father, and possess the kingdom which was prepared for you from the beginning,” where Thou reignest with the Son and the Holy Ghost, and where we hope to reign with Thee, world without end. Amen.\n" +
				"\n" +
				"-Saint Francis of Assisi"));
		// Keyed by listDataHeader.get(0) so the adapter's lookup by group title finds this list.
		listDataChild.put(listDataHeader.get(0), stations);
		// The adapter keeps the same header list and map instances, so later edits to these fields
		// are seen by the adapter without building a new one.
		adapter = new StationAdapter(this, listDataHeader, listDataChild);
		expandableListView.setAdapter(adapter);
		// With one header this loop expands a single group, so every station is visible without
		// the user opening the group.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableListView.expandGroup(i);
		}
		// Set OnClickListener for the play/pause button
		playButton.setOnClickListener(new ClickDispatcher(this, 2));

		// Set OnClickListener for the back button
		btnBack.setOnClickListener(new ActionClickListener(1,this));

		// Set OnClickListener for the next button
		btnForward.setOnClickListener(new ClickHandler(2, this));
		// The second argument is the SDK's initialization-complete listener, so
		// DeferredActivityAction runs only after MobileAds has finished starting.
		MobileAds.initialize(this, new DeferredActivityAction(this, 0));
	}

	/**
	 * Formats a duration as zero-padded minutes and seconds, wrapping minutes at 60 so hours are
	 * dropped; for example 125000 ms gives seconds 125 % 60 = 5 and minutes 2, so "02:05", and
	 * 3725000 ms also gives "02:05".
	 */
	public static String formatTime(long milliseconds) {
		long seconds = (milliseconds / 1000) % 60;
		long minutes = (milliseconds / (1000 * 60)) % 60;
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Stops and releases the player, clears the playing state and the timer, and posts the UI
	 * update through runOnUiThread so it can be called from any thread; synchronized so two
	 * callers cannot release the same player.
	 */
	public synchronized void stopPlayback() {
		if (mediaPlayer != null) {
			// The order matters: release must follow stop, and the field is nulled right after
			// release so no other code reaches a released player.
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				isPlaying = false;
				// The UI refresh is posted before the timer is cancelled; both happen only after
				// the player has been released.
				runOnUiThread(new AudioUiStateRunnable(this, 0));

				if (countDownTimer != null) {
					countDownTimer.cancel();
					countDownTimer = null;
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				runOnUiThread(new com.google.android.material.timepicker.d_2(this, 2));
			}
		}
	}

	/**
	 * Entry point used by back and destroy; it stops a running player and then delegates to
	 * stopPlayback, which re-enters the same monitor since Java locks are reentrant.
	 */
	public synchronized void stopAudioSafely() {
		if (mediaPlayer != null) {
			try {
				// isPlaying() is checked first so stop is only called here on a player that is
				// actually playing.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				stopPlayback();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				runOnUiThread(new AudioStatusUpdater(this, 0));
			}
		} else {
			// With no player there is nothing to release, so only the status text changes, posted
			// to the UI thread.
			runOnUiThread(() -> ((AudioStationsActivity) this).statusText.setText("No audio to stop"));
		}
	}

	/**
	 * Audio is always stopped first, then an interstitial is shown only if one is loaded and at
	 * least 30000 ms have passed since lastAdTime.
	 */
	@Override
	public void onBackPressed() {
		// Stop any playing audio
		stopAudioSafely();
		// Because lastAdTime starts at 0, the first back press passes the time check as soon as an
		// ad is loaded; with lastAdTime at 100000 a press at 120000 gives 20000, which is under
		// 30000, so the normal back action runs.
		long currentTime = System.currentTimeMillis();
		if (mInterstitialAd != null && currentTime - lastAdTime >= 30000) {
			// When the ad is shown, super.onBackPressed is not called in this invocation, so this
			// press does not perform the default back action.
			mInterstitialAd.show(this);
			// The timestamp is updated only when an ad is actually shown, so presses that fall
			// through to the normal back action do not restart the 30 second window.
			lastAdTime = currentTime;
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Stops audio before the superclass tears the activity down, so the player is released while
	 * its owning activity still exists.
	 */
	@Override
	public void onDestroy() {
		stopAudioSafely();
		super.onDestroy();
	}

	/**
	 * Requests an interstitial using the ad unit id from string resources and a default AdRequest;
	 * the result arrives later through the callback, not as a return value.
	 */
	public void loadInterstitialAd() {
		String adUnitId = getResources().getString(R.string.admob_interstitial_id);
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		// The load is asynchronous, so mInterstitialAd is still unchanged when this call returns
		// and only one of the two callbacks below sets it.
		InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {

			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// The loaded ad is stored so onBackPressed can show it, and it gets a full-screen
				// content callback that holds this activity.
				mInterstitialAd = ad;
				mInterstitialAd.setFullScreenContentCallback(new AudioAdCallback(AudioStationsActivity.this));
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Clearing the field makes onBackPressed fall back to the normal back action until
				// a later load succeeds.
				mInterstitialAd = null;
				// Shows the SDK's error message to the user in a short toast.
				Toast.makeText(AudioStationsActivity.this,
						(new StringBuilder("Ad Failed to Load: ")).append(loadAdError.getMessage()).toString(),
						android.widget.Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static final int INITIAL_VALUE = 0;

	@SuppressLint("InflateParams")
	public final class StationAdapter extends BaseExpandableListAdapter {
		public Context context;
		public List<String> groupTitles;
		public HashMap<String, List<StationEntry>> groups;

		/**
		 * Null arguments are replaced with empty collections, so the adapter then reports zero
		 * groups instead of failing on later calls.
		 */
		public StationAdapter(Context context, ArrayList<String> groupList, HashMap<String, List<StationEntry>> groupHashMap) {
			this.context = context;
			this.groupTitles = (groupList == null) ? new ArrayList<>() : groupList;
			this.groups = (groupHashMap == null) ? new HashMap<>() : groupHashMap;
		}

		/**
		 * Returns null rather than throwing when the title has no list or the child index is past
		 * its end; getChildView relies on that null.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			List<StationEntry> stationEntrys = groups.get(groupTitles.get(groupPosition));
			return (stationEntrys != null && childPosition < stationEntrys.size()) ? stationEntrys.get(childPosition) : null;
		}

		/**
		 * Ids are plain positions, which matches hasStableIds returning false below.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Inflates item_station only when there is no recycled view, then fills image, heading and
		 * prayer text for the entry at this position.
		 */
		@Override
		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			StationEntry child = (StationEntry) getChild(groupPosition, childPosition);

			// A missing entry gets an empty View so the list still receives a non-null row.
			if (child == null) return new View(context);
			if (convertView == null) {
				@SuppressLint("ServiceCast")
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.item_station, parent, false);
			}

			// Find the child view
			TextView tvTitle = convertView.findViewById(R.id.tv_title);
			TextView tvPrayer = convertView.findViewById(R.id.tv_prayer);
			ImageView image = convertView.findViewById(R.id.image);

			// Set the child name
			Context appContext = context;
			// Glide.with needs a non-null context, so a null one is rejected here with an explicit
			// NullPointerException before the image load starts.
			if (appContext == null) {
				throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
			}
			// Glide loads the drawable resource into the row's ImageView, so a recycled row gets
			// the image for its new position.
			com.bumptech.glide.Glide.with(appContext)
					.load(child.imageResId)
					.into(image);
			// The entry's url field supplies the heading line shown in tv_title.
			tvTitle.setText(child.url);
			// Plain newlines would collapse to spaces in HTML, so they are replaced with br tags
			// before Html.fromHtml; this keeps the line breaks and also applies the font color
			// tags in the prayer text.
			tvPrayer.setText(Html.fromHtml(child.title.replace("\n", "<br>")));

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			List<StationEntry> stationEntrys = groups.get(groupTitles.get(groupPosition));
			return (stationEntrys != null) ? stationEntrys.size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupTitles.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupTitles.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * Uses the platform's simple expandable list item layout and writes the group title into
		 * its text1 view, reusing convertView when one is given.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			String groupTitle = (String) getGroup(groupPosition);

			if (convertView == null) {
				@SuppressLint("ServiceCast")
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
			}

			// Set the group name
			TextView textView = convertView.findViewById(android.R.id.text1);
			textView.setText(groupTitle);

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}

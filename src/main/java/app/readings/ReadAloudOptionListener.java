/*
 * Speaks the reading section chosen in a read-aloud dialog through the adapter's TextToSpeech
 * engine, taking the text from the row's ReadingModel. Each spoken choice drops any speech already
 * under way, one choice stops speech instead, and every path, including a null model or an unknown
 * option, ends by dismissing the dialog.
 */
package app.readings;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.util.Log;

/**
 * Handles read-aloud options for each reading section.
 */
public final class ReadAloudOptionListener implements DialogInterface.OnClickListener {
    public final ReadingListAdapter adapter;
    public final ReadingModel readingModel;
    public final ReadingListAdapter.ReadingViewHolder holder;

    public ReadAloudOptionListener(ReadingListAdapter adapter, ReadingModel readingModel, ReadingListAdapter.ReadingViewHolder holder) {
        this.adapter = adapter;
        this.readingModel = readingModel;
        this.holder = holder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (readingModel == null) {
            Log.e("ReadingModel", "Model is null, cannot read aloud.");
        } else {
            String whatToSpeak = null;
            // which is the index of the tapped dialog item: 0 gospel, 1 first reading, 2
            // responsorial psalm, 3 all readings, 4 stop, 5 reflections, so this mapping depends
            // on the order of the dialog's items.
            switch (which) {
                case 0:
                    whatToSpeak = readingModel.getGospel();
                    break;
                case 1:
                    whatToSpeak = readingModel.getFirstReading();
                    break;
                case 2:
                    whatToSpeak = readingModel.getResponsorialPsalm();
                    break;
                case 3:
                    // Sections are joined with no separator in the order first reading, psalm,
                    // alleluia, gospel, then the second reading; any null section is skipped.
                    StringBuilder textToSpeak = new StringBuilder();
                    if (readingModel.getFirstReading() != null) textToSpeak.append(readingModel.getFirstReading());
                    if (readingModel.getResponsorialPsalm() != null) textToSpeak.append(readingModel.getResponsorialPsalm());
                    if (readingModel.getAlleluia() != null) textToSpeak.append(readingModel.getAlleluia());
                    if (readingModel.getGospel() != null) textToSpeak.append(readingModel.getGospel());
                    // The second reading is added only when the row's label does not show the
                    // literal "No Reading", the same test getView uses to hide that section.
                    if (!"No Reading".equals(holder.secondReadingLabel.getText().toString()))
                        if (readingModel.getSecondReading() != null) textToSpeak.append(readingModel.getSecondReading());
                    String text = textToSpeak.toString();
                    // toString never returns null, so this branch logs only when the engine is
                    // missing; an empty string is still passed to speak.
                    if (adapter.tts != null && text != null) {
                        adapter.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                    } else {
                        Log.e("TTS", "TextToSpeech is not initialized or speech is null");
                    }
                    dialog.dismiss();
                    return;
                // Stop ends the current and queued speech without speaking anything new.
                case 4:
                    if (adapter.tts != null) adapter.tts.stop();
                    dialog.dismiss();
                    return;
                case 5:
                    whatToSpeak = readingModel.getReflections();
                    break;
                default:
                    Log.e("ReadingRecyclerView", "Unexpected read aloud option: " + which);
                    dialog.dismiss();
                    return;
            }
            // QUEUE_FLUSH drops whatever is being spoken, so a new choice replaces earlier speech
            // instead of waiting behind it.
            if (adapter.tts != null && whatToSpeak != null) {
                adapter.tts.speak(whatToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                Log.e("TTS", "TextToSpeech is not initialized or speech is null");
            }
        }
        dialog.dismiss();
    }
}

/*
 * On confirm, reads the code stored in the checked button's tag and applies it in turn: saved
 * preference, activity field and app locale, then the recognizer and speech engine locales, and
 * finally the code label on the main screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import java.util.Locale;

import speech.SpeechManager;

/** Stores the picked language and applies it to the app, the recognizer and the speech output. */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final RadioGroup radioGroup;

    public LanguageSelectListener(MainActivity activity, RadioGroup radioGroup) {
        this.activity = activity;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        // -1 means no button is checked; the click then changes nothing.
        if (checkedId == -1) {
            return;
        }
        String language = (String) radioGroup.findViewById(checkedId).getTag();
        activity.prefs.edit().putString("language", language).apply();
        activity.language = language;
        activity.setAppLocale(language);
        // Built from the code alone, so this locale carries no country.
        Locale locale = new Locale(language);
        SpeechManager speech = SpeechManager.getInstance();
        speech.recognizerHolder.locale = locale;
        speech.ttsEngine.locale = locale;
        TextToSpeech textToSpeech = speech.ttsEngine.textToSpeech;
        // The speech object may not exist yet; then only the stored locale changes.
        if (textToSpeech != null) {
            textToSpeech.setLanguage(locale);
        }
        TextView languageCodeTextView = activity.findViewById(R.id.language_code_text_view);
        // Example: "de" is shown as "DE"; Locale.ROOT gives that result in every device locale.
        languageCodeTextView.setText(language.toUpperCase(Locale.ROOT));
    }
}

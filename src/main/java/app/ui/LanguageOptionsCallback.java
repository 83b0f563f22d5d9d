/*
 * Receives the outcome of a language details request: onLanguages gets a list of tags, while
 * onResult gets none and falls back to OWN_LANGUAGES whatever the reason code. Each tag becomes a
 * radio button tagged with its bare language code, which LanguageSelectListener later reads back.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import speech.LanguageDetailsReceiver;

/** Fills the language dialog's radio group: one option (flag and name) per language. */
public final class LanguageOptionsCallback implements LanguageDetailsReceiver.Callback {
    public static final List<String> OWN_LANGUAGES = Arrays.asList("en-US", "de-DE", "fr-FR", "es-ES", "it-IT", "pt-BR",
            "nl-NL", "pl-PL", "ru-RU", "uk-UA", "tr-TR", "ja-JP", "ko-KR", "zh-CN", "hi-IN");
    public final MainActivity activity;
    public final RadioGroup radioGroup;
    public final String current;

    public LanguageOptionsCallback(MainActivity activity, RadioGroup radioGroup, String current) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.current = current;
    }

    @Override
    public final void onResult(int reason) {
        // No list from the recognizer (1: the Google app is missing, 2: none reported).
        onLanguages(OWN_LANGUAGES);
    }

    @Override
    public final void onLanguages(List<String> languages) {
        for (String tag : languages) {
            // Example: "pt-BR" yields language "pt" and country "BR", and the country is what
            // flagsFor receives.
            Locale locale = Locale.forLanguageTag(tag);
            String code = locale.getLanguage();
            RadioButton radioButton = new RadioButton(activity);
            // A real id is needed because check() selects by id.
            radioButton.setId(View.generateViewId());
            radioButton.setTag(code);
            radioButton.setText(FlagEmoji.flagsFor(locale.getCountry()) + " " + locale.getDisplayName());
            radioButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            radioGroup.addView(radioButton);
            // Matching is by language only: if current is "en" and two English tags appear, each
            // is checked in turn and the last stays selected.
            if (code.equals(current)) {
                radioGroup.check(radioButton.getId());
            }
        }
    }
}

/*
 * Handles two dialog buttons, chosen by mode: mode 0 saves and applies the voice picked in a
 * RadioGroup, and any other mode postpones the rating prompt. The constructor's target must match
 * the mode, a RadioGroup for 0 and a RatingPrompt otherwise, and in mode 0 the context must be the
 * MainActivity. The chosen voice is kept in three places: the activity's preferences, its
 * selectedVoiceName field and the shared speech engine.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.meldetia.voicegpt.MainActivity;

import engines.TtsEngine;
import kotlin.Unit;
import ratingdialog.RatingAction;
import ratingdialog.RatingPrompt;
import ratingstore.RatingStore;
import speech.SpeechManager;

/**
 * Mode 0 applies the voice picked in a radio group; any other mode handles the rate-later button.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;
    /**
     * Typed as Object because its class depends on mode; each branch casts it.
     */
    public final Object target;

    public ChoiceClickListener(Context context, Object target, int mode) {
        this.mode = mode;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton){
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) context;
                RadioGroup group = (RadioGroup) target;
                SharedPreferences.Editor editor;
                try {
                    // If no button is checked, or the checked button has no tag, the lookup or
                    // getTag throws and the catch below runs.
                    int selectedId = group.getCheckedRadioButtonId();
                    RadioButton selected = (RadioButton) group.findViewById(selectedId);
                    String name = selected.getTag().toString();
                    editor = activity.prefs.edit();
                    // The name is saved before the voice list is searched, so it is stored even
                    // when no installed voice matches it.
                    editor.putString("voice", name);
                    editor.apply();
                    activity.selectedVoiceName = name;
                    for (Voice v : SpeechManager.getInstance().getVoices()) {
                        if (name.equals(v.getName())) {
                            Log.d("Voice", v.getName() + " " + v.getLocale());
                            TtsEngine engine = SpeechManager.getInstance().ttsEngine;
                            // The engine keeps the voice so it applies to later speech; a live
                            // TextToSpeech also gets it at once.
                            engine.voice = v;
                            TextToSpeech tts = engine.textToSpeech;
                            if (tts != null) {
                                tts.setVoice(v);
                            }
                            editor = activity.prefs.edit();
                            editor.putString("voice", name);
                            editor.apply();
                            Toast.makeText(activity, "Voice: " + v.getName() + " set!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("ERROR", e.toString());
                    // On any failure an empty string is written under the voice key.
                    editor = activity.prefs.edit();
                    editor.putString("voice", "");
                    editor.apply();
                }
                break;
            }
            default: {
                Context context = this.context;
                RatingPrompt rateLaterButton = (RatingPrompt) this.target;
                Log.i("awesome_app_rating", "Rate later button clicked.");
                // The postponement is recorded before the listener is called.
                RatingStore.postpone(context);
                RatingAction listener = rateLaterButton.listener;
                // result stays null only when the prompt has no listener, and that selects the log
                // message below.
                Unit result = null;
                if (listener != null) {
                    listener.run();
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    Log.i("awesome_app_rating", "Rate later button has no click listener.");
                }
            }
        }
    }
}

/*
 * Hosts a chat web page in a WebView and drives it by voice. Speech recognized through the shared
 * SpeechManager is written into the page's first form by injected JavaScript, then either
 * submitted or left for editing, and speakText reads text aloud through the same manager's
 * text-to-speech engine. onCreate wires everything once: preferences, locale, ads, the WebView,
 * the voice dialog, the bottom bar, the prompt sheet and an on-device text recognizer. The bottom
 * bar switches among the chat WebView, a settings fragment and an image-page fragment that share
 * one container, and the dalleMode and dalleShown flags decide which page a voice result is
 * written to. Most state shared across calls sits in public fields that this activity and the
 * listener objects it builds both read and write.
 */
package com.meldetia.voicegpt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import ocr.ComponentRegistry;
import ocr.InputImage;
import ocr.RecognizerLogger;
import ocr.RecognizerLoggers;
import ocr.TextRecognitionComponent;
import ocr.TextRecognizerOptions;
import ocr.TextRecognizerTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.sanojpunchihewa.updatemanager.UpdateManagerConstant;

import tasks.Task;
import tasks.TaskExecutors;

import imagepicker.CameraChoiceListener;
import imagepicker.CancelButtonListener;
import imagepicker.ChooserCancelListener;
import imagepicker.ChooserDismissListener;
import imagepicker.GalleryChoiceListener;
import imagepicker.ImagePickerBuilder;
import imagepicker.ImageProvider;
import imagepicker.ProviderChooser;

import app.dialog.MaterialAlertDialogBuilder;
import app.display.BubbleState;
import app.ui.ButtonTextClickListener;
import app.ui.ChoiceClickListener;
import app.ui.ConfigLoadTask;
import app.ui.DalleFragment;
import app.ui.DialogRunnable;
import app.ui.DismissClickListener;
import app.ui.JsResultCallback;
import app.ui.LanguagePickerListener;
import app.ui.NoOpRatingListener;
import app.ui.PageCountCallback;
import app.ui.PrefsStore;
import app.ui.AnswerPollRunnable;
import app.ui.FeedbackRatingListener;
import app.ui.SearchClickListener;
import app.ui.SettingsChangeListener;
import app.ui.VoiceDialogDismissListener;
import app.ui.SettingsFragment;
import app.ui.SettingsNoOpListener;
import app.ui.SpeechRateListener;
import app.ui.SpeechRateSeekBarListener;
import app.ui.StopSpeechClickListener;
import app.ui.VersionCheckTask;
import app.ui.WebViewCallback;

import consent.ConsentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import me.ibrahimsn.lib.OnItemReselectedListener;
import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

import speech.SpeechManager;
import speech.RecognitionDelegate;
import speech.RecognitionNotAvailableException;
import speech.SpeakCallback;
import speech.TtsInitListener;

import net.gotev.speech.ui.SpeechProgressView;

import ratingdialog.RatingDialogBuilder;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The listener objects created here (SettingsChangeListener, ButtonTextClickListener,
 * SpeechRateListener and others) receive this activity, so they can reach its public fields and
 * methods.
 */
public class MainActivity extends AppCompatActivity {

    public final String TAG = MainActivity.class.getSimpleName();
    public FloatingActionButton newLineButton;
    public SpeechProgressView speechProgress;
    public WebView webView;
    public SharedPreferences prefs;
    /**
     * Set to this in onCreate before anything else. Later setup code and dialogs use it as their
     * Context.
     */
    public MainActivity activityInstance;
    /**
     * Loaded from the "read_text_enabled" preference in onCreate. It is flipped and saved again by
     * the speaker menu item, and it picks that item's icon.
     */
    public boolean readTextEnabled = true;
    public String selectedVoiceName;
    public Pattern punctuationPattern;
    public AdView adView;
    public boolean adsLoaded = false;
    /**
     * Five colors for the listening progress view, filled in onCreate and passed to the view each
     * time startSpeechInput runs.
     */
    public int[] speechColors;
    public int[] colors = new int[]{0};
    public boolean readAllReplies = true;
    public boolean autoSend = true;
    public boolean listenFromBubble = false;
    public float speechRate;
    public String language = "en";
    public boolean speechRecognized = false;
    /**
     * A one-element holder that startSpeechInput sets to true when listening begins. Code outside
     * this class can change the shared element through the array reference.
     */
    public boolean[] listening = new boolean[]{false};
    /**
     * When true, the next non-empty recognition result is dropped instead of written to a page.
     * onResult clears it afterwards.
     */
    public boolean ignoreSpeechResult = false;
    public boolean settingsVisible = false;
    public String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO};
    /**
     * Arms the double-press exit in onBackPressed. A delayed task clears it two seconds after it
     * is set.
     */
    public boolean backPressedOnce = false;
    /**
     * Recomputed on every bottom-bar selection. It is true only when tab 3 is chosen while the
     * image page was the last one shown, and it routes the next speech result to that page.
     */
    public boolean dalleMode = false;
    public boolean dalleShown = false;
    public boolean voiceInitialized = false;
    /**
     * Toggled by the speech callbacks in speakText: true from onStart until onDone. An error does
     * not reset it.
     */
    public boolean speechActive = false;
    public Handler handler;
    public ConsentInfo consentInfo;
    /**
     * A fixed mobile browser user agent built from the device's Android release and model, applied
     * to the main WebView in onCreate.
     */
    public static final String userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Mobile Safari/537.36";
    public LinearLayout promptButtonsLayout;
    public SmoothBottomBar bottomBar;
    public AlertDialog voiceDialog;
    /**
     * Built at the end of onCreate and used by onActivityResult to read text from a picked image.
     */
    public TextRecognizerImpl textRecognizer;
    /**
     * Written in onPause and in onNewIntent. onNewIntent compares it with the current time to
     * detect a relaunch that comes right after a pause.
     */
    public long lastPauseTime;
    public AdRequest adRequest;

    // Escapes characters that would break a JavaScript string literal
    public static String escapeJs(String text) {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. For example, the text She said "hi" followed by a newline comes out
        // as She said \"hi\" followed by \n, which is safe inside a double-quoted JS literal.
        return text.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("/", "\\/");
    }

    /**
     * Appends text plus one trailing space to the first element of the page's first form, then
     * puts the caret at the end. The result is only logged by JsResultCallback, and nothing here
     * checks that the form exists.
     */
    public final void appendToInput(String text) {
        // The text is placed inside double-quoted JS literals below, so quotes, backslashes and
        // line breaks must be escaped first.
        text = escapeJs(text);
        String js =
                "var form = document.forms[0];" +
                "var textarea = form.elements[0];" +
                "setTimeout(function(){ " +
                " textarea.value = textarea.value + \"" + text + " \";" +
                "textarea.innerText = textarea.innerText + \"" + text + " \"; " +
                "textarea.style.overflowY = \"visible\"; " +
                "textarea.focus();\n" +
                "}, 10);";
        // The full script is logged at debug level, including the user's text.
        Log.d(TAG, js);
        webView.evaluateJavascript(js, new JsResultCallback());
        // The second script reads the textarea length when it runs and then places the caret there
        // after 10 ms. It is a separate evaluation from the append script above.
        js =
                "var form = document.forms[0];" +
                "var textarea = form.elements[0];" +
                "var length = textarea.value.length;" +
                "setTimeout(function(){ "+
                "textarea.focus();" +
                "textarea.setSelectionRange(length, length);" +
                "textarea.focus();" +
                "}, 10);";
        webView.evaluateJavascript(js, new JsResultCallback());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // If data is null or its URI cannot be read, the exception lands in the catch
                // below, and the user gets the OCR error toast instead of a crash.
                InputImage image = InputImage.fromFilePath(this, data.getData());
                Task task = textRecognizer.process(image);
                SettingsChangeListener settingsChangeListener = new SettingsChangeListener(this);
                // Success listeners are delivered on the main thread, so SettingsChangeListener
                // can touch views directly. The failure listener is registered without an
                // executor.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, settingsChangeListener);
                task.addOnFailureListener(new WebViewCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.toast_ocr_error, Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 64) {
            // The image picker reports failures with result code 64
            String error = data != null ? data.getStringExtra("extra.error") : null;
            if (error == null) {
                error = "Unknown Error!";
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            // After a picker error the chat WebView is brought back, so the user is not left on a
            // hidden page.
            showWebView();
        }
    }

    /**
     * Opens an email composer with a fixed recipient and a subject that carries the app version.
     * startActivity throws if no app handles the mailto intent.
     */
    public final void sendFeedbackEmail() {
        String version = "1.35";
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[VoiceGPT][Feedback][" + version + "]");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(emailIntent);
    }

    /**
     * Empties both the value and the innerText of the first form's first element, then focuses it,
     * in one immediate script with no timeout.
     */
    public final void clearInput() {
        String js =
                "var form = document.forms[0];" +
                        "var textarea = form.elements[0];" +
                        "textarea.value = \"\";" +
                        "textarea.innerText = \"\";" +
                        "textarea.focus();";
        webView.evaluateJavascript(js, new JsResultCallback());
    }

    /**
     * Shows the voice dialog and starts recognition through the shared SpeechManager. Partial
     * results appear in the dialog, and the final result goes to the chat page or the image page
     * according to dalleMode.
     */
    public final void startSpeechInput() {
        // Without RECORD_AUDIO the user is prompted with request code 5, and the method returns
        // before any dialog is shown. The result arrives in onRequestPermissionsResult, which
        // forwards it to EasyPermissions.
        if (!EasyPermissions.hasPermissions(this, requiredPermissions)) {
            Toast.makeText(this, R.string.toast_missing_record_perm, Toast.LENGTH_SHORT).show();
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_need_record_perm), 5, requiredPermissions);
            return;
        }
        // The preview may not exist before the dialog has been shown once, because AlertDialog
        // inflates its view lazily. Hence the null check, and the reset to "..." clears the
        // previous session's text.
        TextView textView = voiceDialog.findViewById(R.id.speechPreview);
        if (textView != null) {
            textView.setText("...");
        }
        listening[0] = true;
        voiceDialog.show();
        LinearLayout linearLayout = voiceDialog.findViewById(R.id.voice_linear_layout);
        // Tapping anywhere in the dialog's layout stops listening through StopSpeechClickListener.
        linearLayout.setOnClickListener(new StopSpeechClickListener(this));
        speechProgress = voiceDialog.findViewById(R.id.progress);
        speechProgress.setColors(speechColors);
        try {
            // Any speech in progress is stopped before recognition starts.
            TextToSpeech textToSpeech = SpeechManager.getInstance().ttsEngine.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }

            SpeechManager.getInstance().startListening(speechProgress, new RecognitionDelegate() {
                @Override
                public final void onPartialResults(ArrayList arrayList) {
                    StringBuilder str = new StringBuilder();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        str.append((String) it.next());
                        str.append(" ");
                    }
                    TextView textView = voiceDialog.findViewById(R.id.speechPreview);
                    if (textView != null) {
                        textView.setText(str);
                    }
                    Log.i("speech", "partial result: " + str.toString().trim());
                }

                @Override
                public final void onResult(String result) {
                    Log.i("speech", "result: " + result);
                    // The dialog is hidden, not dismissed, so the view and listeners stay attached
                    // for the next session. In image mode the bottom bar is set back to index 5.
                    speechRecognized = true;
                    voiceDialog.hide();
                    if (!dalleMode) {
                        showWebView();
                    }
                    else {
                        bottomBar.setItemActiveIndex(5);
                    }
                    if (!ignoreSpeechResult) {
                        // An empty result returns here, before ignoreSpeechResult is reset at the
                        // end of this method, so a pending ignore stays set for the next result.
                        if (result.length() < 1) {
                            return;
                        }
                        if (!dalleMode) {
                            // With autoSend on, submitPrompt appends the text and clicks the
                            // form's button. Otherwise the text is only appended for the user to
                            // edit.
                            if (autoSend) {
                                submitPrompt(result);
                            }
                            else {
                                appendToInput(result);
                            }
                        } else {
                            // In image mode the script also dispatches an 'input' event after
                            // changing the value, so the page sees the change as typed input.
                            result = escapeJs(result);
                            String js =
                            "var form = document.forms[0];" +
                                    "var textarea = form.elements[0];" +
                                    "setTimeout(function(){ " +
                                    "var event = new Event('input');" +
                                    " textarea.value = textarea.value + \""
                                    + result + " \";"+
                                    "textarea.innerText = textarea.innerText + \"" + result + " \"; " +
                                    "textarea.dispatchEvent(event);"+
                                    "}, 10);";
                            // The same script runs on the main WebView and then on the image
                            // fragment's WebView. If that fragment has not been created, the cast
                            // yields null and the exception is only logged.
                            webView.evaluateJavascript(js, new JsResultCallback());
                            try {
                                DalleFragment dalleFragment = (DalleFragment) getSupportFragmentManager().findFragmentByTag("DalleFragment");
                                dalleFragment.webView.evaluateJavascript(js, new JsResultCallback());
                            }
                            catch (Exception e) {
                                Log.d("ERROR", e.toString());
                            }
                        }
                    }
                    ignoreSpeechResult = false;
                }
            });

        } catch (RecognitionNotAvailableException ignored) {
            Log.e("speech", "Speech recognition is not available on this device!");
            runOnUiThread(new DialogRunnable(1, this));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_missing_voice_services, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            updatePromptButtonLabels();
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches the activity's resources and the JVM default locale to the given language code. For
     * example, "fr" makes later getString calls return the French strings, if the app has them.
     */
    public final void setAppLocale(String localeCode) {
        Locale locale = new Locale(localeCode);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
        Locale.setDefault(locale);
        // Lets the activity refresh its localized labels
        onConfigurationChanged(conf);
    }

    /**
     * Loads a banner ad at most once. adsLoaded blocks repeat calls, and the request is built only
     * while adRequest is null.
     */
    public final void initAds() {
        if (!adsLoaded) {
            if (adRequest == null) {
                // Registers this device ID as a test device for the ads SDK before the first
                // request is built.
                List<String> testDeviceIds = Arrays.asList("15A8879D233B2E06A26FEBEC1890E55C");
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
                adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
            // The banner is made visible even before the ad has finished loading, because loadAd
            // works asynchronously.
            adView.setVisibility(View.VISIBLE);
            adsLoaded = true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(VoiceGPTApp.appContext);
        setContentView(R.layout.activity_main);

        try {
            // Asks the update library for an immediate in-app update. Failures, such as a build
            // not installed from the store, are ignored so startup continues.
            UpdateManager.Builder(this).mode(UpdateManagerConstant.IMMEDIATE).start();
        } catch (Exception ignored) {}
        new VersionCheckTask().execute();

        // ConfigLoadTask receives this activity, so it can act on it after it finishes.
        new ConfigLoadTask(this).execute();

        String packageName = getPackageName();
        // The speech object is built only while SpeechManager.instance is null, so an activity
        // recreated later reuses the first instance.
        if (SpeechManager.instance == null) {
            // The speech manager gets this activity's package name, a TTS init listener and a
            // fresh recognizer holder and TTS engine. Only the first creation supplies these
            // objects.
            SpeechManager.instance = new SpeechManager(this, packageName, new TtsInitListener(), new engines.RecognizerHolder(), new engines.TtsEngine());
        }
        // Matches one or more consecutive sentence marks, both ASCII and full-width, plus colons
        // and hyphens. It is compiled once here and kept on the field.
        punctuationPattern = Pattern.compile("[。？！，：:.?!-]+");
        newLineButton = findViewById(R.id.floating_button);

        adView = findViewById(R.id.adView);
        PrefsStore subscriptionPrefs = PrefsStore.getInstance();
        // A stored subscription flag hides the banner and skips ad loading altogether.
        boolean hasSubscription = subscriptionPrefs.preferences.getBoolean("PREF_HAS_SUBSCRIPTION", false);
        if (hasSubscription) {
            adView.setVisibility(View.GONE);
            adsLoaded = false;
        }
        else {
            initAds();
        }

        readTextEnabled = prefs.getBoolean("read_text_enabled",true);

        // An empty or missing "language" preference falls back to the device language. For
        // example, a device set to German gives "de", and the toolbar badge then shows "DE".
        language = prefs.getString("language","");
        if (language.equals("")) {
            language = Locale.getDefault().getLanguage();
        }
        setAppLocale(language);
        // The locale is applied again here to the default locale and to the resources, after
        // setAppLocale has already done so.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activityInstance.getResources().updateConfiguration(config, activityInstance.getResources().getDisplayMetrics());

        TextView languageCodeTextView = findViewById(R.id.language_code_text_view);
        languageCodeTextView.setText(language.toUpperCase(Locale.ROOT));


        // The chosen locale is passed to both the recognizer and the TTS engine. setLanguage is
        // called only if the TTS object already exists. Otherwise the engine keeps the locale on
        // its field.
        SpeechManager speech = SpeechManager.getInstance();
        speech.recognizerHolder.locale = locale;
        engines.TtsEngine textToSpeechProvider = speech.ttsEngine;
        textToSpeechProvider.locale = locale;
        TextToSpeech textToSpeech = textToSpeechProvider.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.setLanguage(textToSpeechProvider.locale);
        }
        Log.d("LANG", String.valueOf(SpeechManager.getInstance().recognizerHolder.locale));
        textToSpeechProvider = SpeechManager.getInstance().ttsEngine;
        textToSpeech = textToSpeechProvider.textToSpeech;
        Log.d("VOICE", String.valueOf(textToSpeech!=null? textToSpeech.getVoice() :null));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));

        webView = findViewById(R.id.webView);
        // JavaScript must be on because every interaction with the page (appending text, clicking,
        // inserting a new line) runs through evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus(View.FOCUS_DOWN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#343541")); // Set status bar color
        // Page events go to MainActivityPageClient, which is given this activity.
        webView.setWebViewClient(new MainActivityPageClient(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(userAgent);
        // DOM storage is enabled so the page can keep local storage between loads.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://chat.openai.com/");
        bottomBar = findViewById(R.id.bottomBar);
        // The voice dialog is built once and reused: startSpeechInput shows it and onResult hides
        // it. Its dismiss listener is VoiceDialogDismissListener.
        AlertDialog.Builder voiceDialogBuilder = new AlertDialog.Builder(activityInstance, R.style.TransparentBackground);
        voiceDialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_voice, null));
        voiceDialog = voiceDialogBuilder.create();
        voiceDialog.setOnDismissListener(new VoiceDialogDismissListener(this));
        speechColors = new int[]{ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.darker_gray),
                ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.holo_orange_dark),
                ContextCompat.getColor(this, android.R.color.holo_red_dark)};
        // Starts on the chat view, which hides every fragment in the container and marks tab 2
        // active.
        showWebView();
        consentInfo = ConsentInfo.INSTANCE;
        try {
            // Requests the user's consent status at startup. Exceptions are only printed, so setup
            // goes on.
            ConsentInfo.requestConsent(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (newLineButton != null) {
            newLineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls a function the loaded page is expected to define. escapeJs leaves this
                    // string unchanged, since it contains no quote, backslash, slash or line
                    // break.
                    String js = "addNewLineAtCurrentPos();";
                    js = escapeJs(js);
                    String fullJs = js;
                    webView.evaluateJavascript(fullJs, new JsResultCallback());
                }
            });
        }

        // The prompt-button sheet is inflated once. promptButtonsLayout keeps it, so
        // updatePromptButtonLabels can relabel the buttons later.
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.bottom_drawer, null);
        promptButtonsLayout = bottomSheetLayout.findViewById(R.id.prompt_buttons_layout);

        // Update the prompt button labels with translations based on the user's selected language
        Button roleplayButton = promptButtonsLayout.findViewById(R.id.roleplay_button);
        roleplayButton.setText(R.string.prompt_roleplay);

        Button jokeButton = promptButtonsLayout.findViewById(R.id.joke_button);
        jokeButton.setText(R.string.prompt_joke);

        Button poemButton = promptButtonsLayout.findViewById(R.id.poem_button);
        poemButton.setText(R.string.prompt_romantic_poem);

        Button emailButton = promptButtonsLayout.findViewById(R.id.email_button);
        emailButton.setText(R.string.prompt_email);

        Button articleButton = promptButtonsLayout.findViewById(R.id.article_button);
        articleButton.setText(R.string.prompt_article);

        // One listener handles all prompt buttons
        View.OnClickListener promptButtonClickListener = new ButtonTextClickListener(this);

        roleplayButton.setOnClickListener(promptButtonClickListener);
        jokeButton.setOnClickListener(promptButtonClickListener);
        poemButton.setOnClickListener(promptButtonClickListener);
        emailButton.setOnClickListener(promptButtonClickListener);
        articleButton.setOnClickListener(promptButtonClickListener);

        // This sheet is captured by BottomBarListener and shown when tab 1 is selected.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetLayout);

        // A local Handler, separate from the handler field, which is not assigned here.
        // AnswerPollRunnable receives it and runs first one second after startup.
        Handler handler = new Handler();
        handler.postDelayed(new AnswerPollRunnable(this, handler), 1000);


        // The floating new-line button is shown only when its preference is on, and it is hidden
        // by default.
        boolean newLineButtonEnabled = prefs.getBoolean("pref_show_newline_button", false);
        if (newLineButtonEnabled) {
            if (newLineButton!=null) {
                newLineButton.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (newLineButton!=null) {
                newLineButton.setVisibility(View.GONE);
            }
        }

        // With the bubble preference off, a running bubble service is stopped and the user is told
        // it was removed.
        boolean instaBubbleEnabled = prefs.getBoolean("pref_show_insta_bubble", false);
        if (instaBubbleEnabled) {
            startInstaBubble();
        }
        else {
            if (BubbleState.running) {
                stopService(new Intent(activityInstance, FloatingService.class));
                Toast.makeText(this, R.string.toast_instabubble_removed, Toast.LENGTH_SHORT).show();
            }
        }

        listenFromBubble = prefs.getBoolean("pref_insta_bubble_listen", false);
        readAllReplies = prefs.getBoolean("pref_read_all_replies",true);
        prefs.getBoolean("pref_show_repeat_icons",true);
        prefs.getBoolean("pref_show_copy_icons",true);
        // These settings are cached on fields. autoSend and listenFromBubble decide what happens
        // after speech is recognized.
        autoSend = prefs.getBoolean("pref_auto_send",true);
        speechRate = prefs.getFloat("speech_rate", 1.0f);
        selectedVoiceName = prefs.getString("voice", "");

        // Handles both a new selection and a reselection with the same code, so tapping the active
        // tab again repeats its action. For example, tapping the voice tab again starts listening
        // again.
        class BottomBarListener implements OnItemSelectedListener, OnItemReselectedListener {
            @Override
            public final void onItemSelect(int id) {
                selectTab(id);
            }
            @Override
            public final void onItemReselect(int id) {
                selectTab(id);
            }

            public final void selectTab(int id) {
                // dalleMode is cleared on every tap. dalleShown survives only taps on tab 3 or tab
                // 5, so the voice tab knows whether the image page was showing.
                dalleMode = false;
                if (!(id==3||id==5)) {
                    dalleShown = false;
                }
                switch (id) {
                    case 0:
                        showSettingsFragment();
                        break;

                    case 1:
                        // Tab 1 shows the prompt sheet over the chat view. Tab 2 only returns to
                        // the chat view.
                        bottomSheetDialog.show();
                        showWebView();
                        break;

                    case 2:
                        showWebView();
                        break;

                    case 3:
                        // Example: open tab 5 (dalleShown becomes true), then tap tab 3. dalleMode
                        // becomes true, the result goes to the image page, and onResult sets the
                        // bar back to index 5.
                        if (dalleShown) {
                            dalleMode = true;
                        }
                        startSpeechInput();
                        break;
                    case 4:
                        ImagePickerBuilder picker = new ImagePickerBuilder(MainActivity.this);
                        picker.crop = true;
                        // Picker limits: file size at most 1024*2048 = 2,097,152, and each side at
                        // most 2060 pixels, with cropping on.
                        picker.maxSize = 1024*2048;
                        picker.maxWidth = 2060;
                        picker.maxHeight =  2060;
                        if (picker.provider == ImageProvider.BOTH) {
                            // When both sources are allowed, the user first chooses camera or
                            // gallery in this dialog. Each choice listener gets the shown dialog
                            // so it can close it.
                            ProviderChooser pickerHelper = new ProviderChooser(picker);
                            // Dialog box for choosing the media source
                            View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_choose_app, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle(R.string.title_choose_image_provider);
                            builder.setView(dialogView);
                            builder.setOnCancelListener(new ChooserCancelListener(pickerHelper));
                            CancelButtonListener listener = new CancelButtonListener(pickerHelper);
                            builder.setNegativeButton(R.string.action_cancel, listener);
                            builder.setOnDismissListener(new ChooserDismissListener());
                            AlertDialog shownDialog = builder.show();
                            dialogView.findViewById(R.id.lytCameraPick).setOnClickListener(new CameraChoiceListener(pickerHelper, shownDialog));
                            dialogView.findViewById(R.id.lytGalleryPick).setOnClickListener(new GalleryChoiceListener(pickerHelper, shownDialog));
                        } else {
                            // With a single source the picker starts directly. The result comes
                            // back through onActivityResult, which does not check this request
                            // code.
                            int requestCode = 2404;
                            picker.start(requestCode);
                        }
                        break;
                    case 5:
                        // The options menu is rebuilt and the action bar shown, because the
                        // settings tab hides the action bar.
                        runOnUiThread(MainActivity.this::invalidateOptionsMenu);
                        getSupportActionBar().show();
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        Fragment settingsFragment = supportFragmentManager.findFragmentByTag("SettingsFragment");
                        if (settingsFragment != null) {
                            transaction.hide(settingsFragment);
                        }
                        // The image fragment is created on first use under the tag "DalleFragment"
                        // and afterwards only shown. Other code finds it again by that tag.
                        DalleFragment dalleFragment = (DalleFragment) supportFragmentManager.findFragmentByTag("DalleFragment");
                        if (dalleFragment == null) {
                            DalleFragment fragment = new DalleFragment();
                            transaction.add(R.id.fragment_container, fragment, "DalleFragment");
                        }
                        else {
                            transaction.show(dalleFragment);
                        }
                        transaction.commit();
                        // The main WebView lies outside the fragment container, so it must be
                        // hidden for the fragment to be visible.
                        webView.setVisibility(View.GONE);
                        bottomBar.setItemActiveIndex(5);
                        dalleShown = true;
                        break;
                }
            }
        }
        BottomBarListener listener = new BottomBarListener();
        bottomBar.setOnItemReselectedListener(listener);
        bottomBar.setOnItemSelectedListener(listener);

        // Builds the text recognizer by hand from default options. The options' executor is used
        // if it has one, otherwise the factory's default executor. The logger is looked up by the
        // options' logger name.
        TextRecognizerOptions recognizerOptions = TextRecognizerOptions.DEFAULT_OPTIONS;
        TextRecognitionComponent recognizerFactory = ComponentRegistry.getInstance().get(TextRecognitionComponent.class);
        TextRecognizerTask recognizerTask = recognizerFactory.tasks.create(recognizerOptions);
        Executor recognizerExecutor = recognizerOptions.executor;
        if (recognizerExecutor == null) {
            recognizerExecutor = recognizerFactory.executorSelector.defaultExecutor.get();
        }
        RecognizerLogger recognizerLogger = RecognizerLoggers.forName(recognizerOptions.getLoggerName());
        textRecognizer = new TextRecognizerImpl(recognizerTask, recognizerExecutor, recognizerLogger, recognizerOptions);
        try {
            // The rating prompt appears only after three launches and waits two days after
            // "later". It cannot be cancelled and offers a "never" button. countLaunch records
            // this launch before showIfDue decides whether to show it.
            RatingDialogBuilder ratingDialogBuilder = new RatingDialogBuilder(this);
            ratingDialogBuilder.requireThreeLaunches();
            ratingDialogBuilder.waitTwoDaysAfterLater();
            ratingDialogBuilder.setNotCancelable();
            ratingDialogBuilder.showNeverButton();
            ratingDialogBuilder.setNeverListener(new NoOpRatingListener());
            ratingDialogBuilder.countLaunch();
            FeedbackRatingListener feedbackRatingListener = new FeedbackRatingListener(this);
            // The "later" choice is routed to FeedbackRatingListener by setting the listener field
            // on the builder's options directly.
            ratingDialogBuilder.options.later.listener = feedbackRatingListener;
            ratingDialogBuilder.showIfDue();
        }catch (Exception ignored) {}
    }

    @Override
    public final void onDestroy() {
        try {
            SpeechManager.getInstance().shutdown();
        }catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
        super.onDestroy();
    }

    public final void startInstaBubble() {
        // Without overlay permission only a toast is shown. The bubble service starts only when
        // BubbleState reports it is not already running, which avoids a second start.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, R.string.toast_missing_overlay_perm, Toast.LENGTH_SHORT).show();
        }
        else if (!BubbleState.running) {
            startForegroundService(new Intent(activityInstance, FloatingService.class));
            Toast.makeText(this, R.string.toast_instabubble_added, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for a search query or URL and hands the input field to SearchClickListener, which runs
     * when OK is pressed. Cancel only dismisses the dialog.
     */
    public final void showOnlineContextDialog() {
        EditText editTextUrl = new EditText(this);
        editTextUrl.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        editTextUrl.setHint("Google query or URL");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Online Context");
        dialogBuilder.setMessage("" +
                "\uD83D\uDCA1 You can use both Google search query (e.g. voicegpt) " +
                "or URL (e.g. site.example) as context for ChatGPT. Context will be loaded to text area " +
                "and you can use your prompt to extract information from it!"+
                "");
        dialogBuilder.setView(editTextUrl);
        SearchClickListener clickListener = new SearchClickListener(this, editTextUrl);
        dialogBuilder.setPositiveButton("OK", clickListener);
        DismissClickListener dismissClickListener = new DismissClickListener(0);
        dialogBuilder.setNegativeButton("Cancel", dismissClickListener);
        dialogBuilder.show();
    }

    /**
     * Shows the settings fragment in the shared container. It hides the image and subscription
     * fragments if they exist, creates settings on first use, and hides both the action bar and
     * the main WebView.
     */
    public final void showSettingsFragment() {
        // Cleared here, so a back press while settings is showing does not call this method again.
        settingsVisible = false;
        bottomBar.setVisibility(View.VISIBLE);
        getSupportActionBar().hide();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // hide other fragments
        Fragment dalleFragment = fm.findFragmentByTag("DalleFragment");
        if (dalleFragment != null) {
            transaction.hide(dalleFragment);
        }

        Fragment subscriptionFragment = fm.findFragmentByTag("SubscriptionFragment");
        if (subscriptionFragment != null) {
            transaction.hide(subscriptionFragment);
        }

        SettingsFragment settingsFragment = (SettingsFragment) fm.findFragmentByTag("SettingsFragment");
        if (settingsFragment == null) {
            SettingsFragment fragment = new SettingsFragment();
            transaction.add(R.id.fragment_container, fragment, "SettingsFragment");
        }
        else {
            transaction.show(settingsFragment);
        }
        transaction.commit();
        webView.setVisibility(View.GONE);
        bottomBar.setItemActiveIndex(0);
    }

    /**
     * Returns to the chat page. Fragments are hidden rather than removed, so they keep their state
     * when shown again.
     */
    public final void showWebView() {
        // Every fragment in the container is hidden before the chat is shown.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only fragments placed in the shared container are hidden. Fragments elsewhere are
            // left alone.
            if (fragment.getId() == R.id.fragment_container) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        getSupportActionBar().show();
        webView.setVisibility(View.VISIBLE);
        bottomBar.setItemActiveIndex(2);
    }


    /**
     * Lists the voices whose name, up to its first hyphen, equals the given string. For example,
     * "en" matches a voice named "en-us-x-abc-local", and the saved voice is pre-checked.
     */
    public final void showVoicePicker(String voiceGender) {
        RadioGroup radioGroup = new RadioGroup(activityInstance);
        ScrollView scrollView = new ScrollView(activityInstance);
        scrollView.addView(radioGroup);
        scrollView.setPadding(64, 16, 16, 16);
        Set<Voice> voices = SpeechManager.getInstance().getVoices();
        int count = 0;
        for (Voice voice : voices) {
            String localeName = voice.getName().split("-")[0];
            if (voiceGender.equals(localeName)) {
                Log.d("Voice", voice.getName() + " " + voice.getLocale());
                RadioButton radioButton = new RadioButton(activityInstance);
                radioButton.setId(View.generateViewId());
                radioButton.setTag(voice.getName());
                radioButton.setText(voice.getName());
                radioButton.setTextColor(ContextCompat.getColor(activityInstance, R.color.white));
                radioGroup.addView(radioButton);
                if (voice.getName().equals(selectedVoiceName)) {
                    radioGroup.check(radioButton.getId());
                }
                count++;
            }
        }
        // The dialog appears only when there is a real choice. With zero or one matching voice,
        // the saved voice is cleared to "" instead, so speakText falls back to its automatic pick.
        if (count>1) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activityInstance, R.style.AlertDialogCustom);
            dialogBuilder.setTitle("Select Voice");
            dialogBuilder.setScrollableView(scrollView);
            dialogBuilder.background = ContextCompat.getDrawable(activityInstance, R.color.black);
            // ChoiceClickListener receives the radio group, whose buttons carry the voice names as
            // tags, and handles the OK press.
            dialogBuilder.addOkButton(new ChoiceClickListener(this, radioGroup, 0));
            dialogBuilder.addCancelButton(null);
            dialogBuilder.create().show();
        }
        else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("voice","");
            editor.apply();
        }
    }

    /**
     * Speaks text through the shared speech manager. The first call also applies the saved or
     * automatically chosen voice and the saved speech rate. Later calls skip that setup.
     */
    public final void speakText(String text) {
        if (!voiceInitialized) {
            // The flag is set before setup, so even a setup that throws is not retried on later
            // calls.
            voiceInitialized = true;

            selectedVoiceName = prefs.getString("voice", "");
            try {
                // With no saved voice, the first voice whose name starts with the current language
                // code and contains "language" is chosen, and the loop stops at that voice.
                if (selectedVoiceName.equals("")) {
                    Set<Voice> voices = SpeechManager.getInstance().getVoices();
                    for (Voice voice : voices) {
                        String localeName = voice.getName().split("-")[0];
                        if (language.equals(localeName) && voice.getName().contains("language")) {
                            engines.TtsEngine textToSpeechProvider = SpeechManager.getInstance().ttsEngine;
                            textToSpeechProvider.voice = voice;
                            TextToSpeech textToSpeech = textToSpeechProvider.textToSpeech;
                            if (textToSpeech != null) {
                                textToSpeech.setVoice(textToSpeechProvider.voice);
                            }
                            break;
                        }
                    }

                } else {
                    // A saved voice is applied only if its name prefix still matches the current
                    // language. For example, a saved "en-..." voice is skipped while the language
                    // is "de".
                    String localeName = selectedVoiceName.split("-")[0];
                    if (language.equals(localeName)) {
                        Set<Voice> voices = SpeechManager.getInstance().getVoices();
                        for (Voice voice : voices) {
                            if (selectedVoiceName.equals(voice.getName())) {
                                engines.TtsEngine textToSpeechProvider = SpeechManager.getInstance().ttsEngine;
                                textToSpeechProvider.voice = voice;
                                TextToSpeech textToSpeech = textToSpeechProvider.textToSpeech;
                                if (textToSpeech != null) {
                                    textToSpeech.setVoice(textToSpeechProvider.voice);
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                Log.d("ERROR", "error setting init language");
            }

            // The rate is read again from preferences, since the speech-rate dialog may have
            // changed it since onCreate. A rate of 1.0 is the default.
            speechRate = prefs.getFloat("speech_rate", 1.0f);
            SpeechManager speech = SpeechManager.getInstance();
            float rate = speechRate;
            engines.TtsEngine textToSpeechProvider = speech.ttsEngine;
            textToSpeechProvider.speechRate = rate;
            TextToSpeech textToSpeech = textToSpeechProvider.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.setSpeechRate(textToSpeechProvider.speechRate);
            }

        }
        try {
            // The callbacks only toggle speechActive and log. readTextEnabled is not checked here.
            SpeechManager.getInstance().say(text, new SpeakCallback() {
                @Override
                public final void onStart() {
                    speechActive = true;
                    Log.i("speech", "speech started");
                }

                @Override
                public final void onError() {
                    Log.i("speech", "speech error");
                }

                @Override
                public final void onDone() {
                    speechActive = false;
                    Log.i("speech", "speech completed");
                }
            });
        } catch (IllegalStateException e) {
            try {
                Toast.makeText(this, "ERROR: Speech recognition has not been initialized!", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Re-reads the five prompt labels from resources, so they follow a locale change. It throws on
     * null if called before onCreate sets promptButtonsLayout.
     */
    public final void updatePromptButtonLabels() {
        // Get references to the prompt buttons
        Button roleplayButton = promptButtonsLayout.findViewById(R.id.roleplay_button);
        Button jokeButton = promptButtonsLayout.findViewById(R.id.joke_button);
        Button poemButton = promptButtonsLayout.findViewById(R.id.poem_button);
        Button emailButton = promptButtonsLayout.findViewById(R.id.email_button);
        Button articleButton = promptButtonsLayout.findViewById(R.id.article_button);

        // Update the button labels with the translated text
        roleplayButton.setText(R.string.prompt_roleplay);
        jokeButton.setText(R.string.prompt_joke);
        poemButton.setText(R.string.prompt_romantic_poem);
        emailButton.setText(R.string.prompt_email);
        articleButton.setText(R.string.prompt_article);
    }

    /**
     * Appends the text, then clicks the form's second element after 30 ms. That is later than the
     * 10 ms delay appendToInput uses, so the text is already in place when the button is clicked.
     */
    public final void submitPrompt(String result) {
        appendToInput(result);
        String js =
                "var form = document.forms[0];" +
                        "var button = form.elements[1];" +
                        "setTimeout(function(){ " +
                        "button.click();" +
                        "}, 30);";
        webView.evaluateJavascript(js, new JsResultCallback());
    }


    @Override
    public final void onBackPressed() {
        // While settingsVisible is set, back reopens settings. Otherwise back first walks the
        // WebView history and only then counts toward exiting.
        if (settingsVisible) {
            showSettingsFragment();
        }
        else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // The first back press with no history arms the exit and shows a hint. A second
                // press within 2000 ms finishes the activity, and after that the flag is cleared.
                if (!backPressedOnce) {
                    backPressedOnce = true;
                    Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.speaker).setIcon(readTextEnabled ? R.drawable.ic_baseline_volume_up_24 : R.drawable.ic_baseline_volume_off_24);
        TextView languageCodeTextView = findViewById(R.id.language_code_text_view);
        languageCodeTextView.setOnClickListener(new LanguagePickerListener(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Toggling sound off stops any speech at once. The new state is saved to preferences, so
        // onCreate restores it.
        if (id == R.id.speaker) {
            readTextEnabled = !readTextEnabled;
            Log.d("DEBUG","readTextEnabled:"+readTextEnabled);
            if (!readTextEnabled) {
                TextToSpeech textToSpeech = SpeechManager.getInstance().ttsEngine.textToSpeech;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
            }
            item.setIcon(readTextEnabled ? R.drawable.ic_baseline_volume_up_24 : R.drawable.ic_baseline_volume_off_24);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("read_text_enabled",readTextEnabled);
            editor.apply();
            return true;
        } else if (id == R.id.speechSpeed) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            SeekBar seekBar = new SeekBar(this);
            // The bar runs from 10 to 300 in steps of 10, which maps to rates from 0.1x to 3.0x.
            // setMin needs API level 26.
            seekBar.setMax(300);
            seekBar.setMin(10);
            seekBar.setKeyProgressIncrement(10);
            // speechRate is read from preferences in onCreate: a rate of 1.5 starts the bar at 150.
            seekBar.setProgress((int) (speechRate * 100));
            dialogBuilder.setTitle("Set Speech Rate/Speed:");
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(this);
            textView.setPadding(80, 50, 20, 20);
            textView.setText(speechRate + "x");
            linearLayout.addView(textView);
            linearLayout.addView(seekBar);
            dialogBuilder.setView(linearLayout);
            // SpeechRateSeekBarListener updates the label while dragging. SpeechRateListener reads
            // the bar when OK is pressed.
            SpeechRateSeekBarListener listener2 = new SpeechRateSeekBarListener(textView);
            seekBar.setOnSeekBarChangeListener(listener2);
            SpeechRateListener listener = new SpeechRateListener(this, seekBar);
            dialogBuilder.setPositiveButton("OK", listener);
            SettingsNoOpListener settingsNoOpListener = new SettingsNoOpListener(0);
            dialogBuilder.setNegativeButton("Cancel", settingsNoOpListener);
            dialogBuilder.show();
            return true;
        }
        else if (id == R.id.refresh) {
            String url = webView.getUrl();
            // Refresh acts on the page currently showing. On the image tab it reloads the
            // fragment's page if it is still on the image site, and otherwise navigates there. A
            // missing fragment or null URL is only logged.
            if (bottomBar.getItemActiveIndex() == 5) {
                try {
                    DalleFragment dalleFragment = (DalleFragment) getSupportFragmentManager().findFragmentByTag("DalleFragment");
                    if (dalleFragment.webView.getUrl().startsWith("https://labs.openai.com")) {
                        dalleFragment.webView.reload();
                    } else {
                        dalleFragment.webView.loadUrl("https://labs.openai.com");
                    }
                }
                catch (Exception e) {
                    Log.e("ERROR",e.toString());
                }
            }
            else {
                // On the chat tab the page is reloaded if it is already under the chat path, and
                // otherwise loaded at that path. A null URL would throw here.
                if (url.startsWith("https://chat.openai.com/chat")) {
                    webView.reload();
                } else {
                    webView.loadUrl("https://chat.openai.com/chat");
                }
            }
            Toast.makeText(this, R.string.toast_reloading_page, Toast.LENGTH_SHORT).show();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can deliver the result of the request made in
        // startSpeechInput.
        EasyPermissions.onRequestPermissionsResult(permsRequestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pause time is saved so onNewIntent can tell a relaunch that comes straight after
        // this pause.
        lastPauseTime = System.currentTimeMillis();
        Log.d("PAUSE","activity paused");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents marked as started from the bubble service are handled. Any other new intent
        // is ignored here.
        if (intent.getBooleanExtra("started_from_service",false)) {
            long lastStartTime = System.currentTimeMillis();
            long timeDifference = lastStartTime-lastPauseTime;
            Log.d("TIME",""+timeDifference);
            // A launch right after pausing sends the app back instead of listening
            if (timeDifference<300) {
                moveTaskToBack(true);
            }
            else {
                if (listenFromBubble) {
                    // The voice dialog is hidden first, so startSpeechInput shows it again with a
                    // fresh preview.
                    voiceDialog.hide();
                    startSpeechInput();
                }
            }
            // The timestamp is reset after each service launch, so a second launch within 300 ms
            // of this one also sends the task to the back.
            lastPauseTime = System.currentTimeMillis();
        }
    }
}

/*
 * Opens a language picker when its view is clicked. It builds an empty radio group inside a scroll
 * view and hands it, with the stored language code, to a LanguageOptionsCallback. That callback is
 * fed in one of two ways: straight away with result 1 when the recognizer package is absent, or
 * later through an ordered broadcast asking that package for its language details. The dialog is
 * shown at once, so its options may arrive after it appears; OK passes the group to
 * LanguageSelectListener.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.meldetia.voicegpt.MainActivity;
import com.meldetia.voicegpt.R;

import androidx.core.content.ContextCompat;

import app.dialog.MaterialAlertDialogBuilder;
import speech.LanguageDetailsReceiver;
import speech.SpeechManager;

public final class LanguagePickerListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LanguagePickerListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        MainActivity activity = this.activity;
		String currentLanguage = activity.prefs.getString("language", "en");
		RadioGroup radioGroup = new RadioGroup(activity.activityInstance);
		ScrollView scrollView = new ScrollView(activity.activityInstance);
		scrollView.addView(radioGroup);
		scrollView.setPadding(64, 16, 16, 16);
		SpeechManager speechManager = SpeechManager.getInstance();
		LanguageOptionsCallback languageCallback = new LanguageOptionsCallback(activity, radioGroup, currentLanguage);
		PackageManager packageManager = speechManager.context.getPackageManager();
		int found = 0;
		// Scans installed packages by substring match and stops at the first hit; found stays 0
		// when no package name contains the recognizer package name.
		for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
			if (packageInfo.packageName.contains("com.google.android.googlequicksearchbox")) {
				found = 1;
				break;
			}
		}
        if (found == 0) {
            languageCallback.onResult(1);
        } else {
			Intent intent = RecognizerIntent.getVoiceDetailsIntent(speechManager.context);
			// When the platform supplies no details intent, the request is addressed straight to
			// the recognizer package by action name.
			if (intent == null) {
				intent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
				intent.setPackage("com.google.android.googlequicksearchbox");
			}
			// The reply arrives asynchronously at LanguageDetailsReceiver, which forwards it to
			// the same callback; RESULT_OK is only the starting result code of the ordered
			// broadcast.
			speechManager.context.sendOrderedBroadcast(intent, null, new LanguageDetailsReceiver(languageCallback), null, Activity.RESULT_OK, null, null);
        }
	
		MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity.activityInstance, R.style.AlertDialogCustom);
		alertDialogBuilder.setTitleResource(R.string.dialog_select_language);
		alertDialogBuilder.setScrollableView(scrollView);
        alertDialogBuilder.background = ContextCompat.getDrawable(activity.activityInstance, R.color.black);
		alertDialogBuilder.addOkButton(new LanguageSelectListener(activity, radioGroup));
        alertDialogBuilder.addCancelButton(null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
    }
}

// Stand-in for the rating prompt library: a small dialog asking to rate the app, shown when the stored launch count and postpone date allow it.
package ratingdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.ui.ChoiceClickListener;
import ratingstore.RatingStore;

public final class RatingDialogBuilder {
    public final Context context;
    public final Options options = new Options();

    public RatingDialogBuilder(Context context) {
        this.context = context;
    }

    public static final class Options {
        public int minLaunches;
        public int laterDays;
        public boolean cancelable = true;
        public boolean never;
        public RatingAction neverListener;
        public final Later later = new Later();
    }

    public static final class Later {
        public RatingAction listener;
    }

    /** Launches before the first prompt. */
    public final void requireThreeLaunches() {
        options.minLaunches = 3;
    }

    /** Days a "later" waits. */
    public final void waitTwoDaysAfterLater() {
        options.laterDays = 2;
    }

    public final void setNotCancelable() {
        options.cancelable = false;
    }

    /** Shows the "No thanks" button. */
    public final void showNeverButton() {
        options.never = true;
    }

    public final void setNeverListener(RatingAction neverListener) {
        options.neverListener = neverListener;
    }

    /** Counts this start as a launch. */
    public final void countLaunch() {
        RatingStore.countLaunch(context);
    }

    public final void showIfDue() {
        if (!RatingStore.due(context, options.minLaunches, options.laterDays)) {
            return;
        }
        // ChoiceClickListener's mode 1 handles "later": postpone, then the rate-later listener.
        DialogInterface.OnClickListener later = new ChoiceClickListener(context, new RatingPrompt(options.later.listener), 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy the app, please take a moment to rate it.")
                .setCancelable(options.cancelable)
                .setPositiveButton("Rate now", (dialog, which) -> {
                    RatingStore.finish(context);
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNeutralButton("Later", later);
        if (options.never) {
            builder.setNegativeButton("No thanks", (dialog, which) -> {
                RatingStore.finish(context);
                if (options.neverListener != null) {
                    options.neverListener.run();
                }
            });
        }
        builder.show();
    }
}

// Stand-in for the rating prompt library: a small dialog asking to rate the app, shown when the stored launch count and postpone date allow it.
package d8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.ui.ChoiceClickListener;
import ratingdialog.RatingAction;
import ratingdialog.RatingPrompt;
import ratingstore.RatingStore;

public final class a_2 {
    public final Context a;
    public final Options b = new Options();

    public a_2(Context context) {
        this.a = context;
    }

    public static final class Options {
        public int minLaunches;
        public int laterDays;
        public boolean cancelable = true;
        public boolean never;
        public RatingAction neverListener;
        public final Later z = new Later();
    }

    public static final class Later {
        public RatingAction n;
    }

    /** Launches before the first prompt. */
    public final void c() {
        b.minLaunches = 3;
    }

    /** Days a "later" waits. */
    public final void a() {
        b.laterDays = 2;
    }

    public final void d() {
        b.cancelable = false;
    }

    /** Shows the "No thanks" button. */
    public final void b() {
        b.never = true;
    }

    public final void g(RatingAction neverListener) {
        b.neverListener = neverListener;
    }

    /** Counts this start as a launch. */
    public final void e() {
        RatingStore.countLaunch(a);
    }

    public final void f() {
        if (!RatingStore.due(a, b.minLaunches, b.laterDays)) {
            return;
        }
        // ChoiceClickListener's mode 1 handles "later": postpone, then the rate-later listener.
        DialogInterface.OnClickListener later = new ChoiceClickListener(a, new RatingPrompt(b.z.n), 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(a)
                .setTitle("Rate this app")
                .setMessage("If you enjoy the app, please take a moment to rate it.")
                .setCancelable(b.cancelable)
                .setPositiveButton("Rate now", (dialog, which) -> {
                    RatingStore.finish(a);
                    try {
                        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNeutralButton("Later", later);
        if (b.never) {
            builder.setNegativeButton("No thanks", (dialog, which) -> {
                RatingStore.finish(a);
                if (b.neverListener != null) {
                    b.neverListener.run();
                }
            });
        }
        builder.show();
    }
}

/*
 * Shares a conversation once the share request has finished. OkHttp hands the outcome to onFailure
 * or onResponse. A successful reply is turned into a link and offered through the system share
 * sheet. Any failure, whether transport or a non-2xx status, ends in one error toast. Both paths
 * go through holder.context, so every UI step is posted to that activity's UI thread.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.meldetia.voicegpt.ActivityHolder;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The share request's callback: offers the returned link through the share sheet. */
public final class ShareCallback implements Callback {
    /**
     * Gives both the activity to post UI work to and the context for the toast and the chooser.
     */
    public final ActivityHolder holder;

    public ShareCallback(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        showError();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read in full before the status check, so that the close below runs on every
        // path, error replies included.
        String body = response.body().string();
        response.close();
        if (!response.isSuccessful()) {
            showError();
            return;
        }
        String link;
        // A JSON body such as {"url":"abc"} yields "abc". A body that is not JSON, or that has no
        // string "url", is shared as raw text with its whitespace trimmed, so "  abc\n" also
        // yields "abc".
        try {
            link = new JSONObject(body).getString("url");
        } catch (Exception e) {
            link = body.trim();
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(sendIntent, "Share conversation");
        // OkHttp runs this callback on its own worker thread, so the activity is started from the
        // UI thread.
        holder.context.runOnUiThread(() -> holder.context.startActivity(chooser));
    }

    public final void showError() {
        // Toasts need the UI thread, and failures arrive on the worker thread too.
        holder.context.runOnUiThread(() -> Toast.makeText(holder.context, "Error occurred when trying to share conversation!", Toast.LENGTH_SHORT).show());
    }
}

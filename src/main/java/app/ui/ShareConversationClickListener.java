/*
 * Handles the confirm button of the share dialog. It tags the conversation JSON with the stored
 * user id and posts it asynchronously, and ShareCallback receives the response on an OkHttp worker
 * thread.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.meldetia.voicegpt.ActivityHolder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ShareConversationClickListener implements DialogInterface.OnClickListener {
    public final ActivityHolder holder;
    public final String data;
    
    public ShareConversationClickListener(final ActivityHolder holder, final String data) {
        this.holder = holder;
        this.data = data;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
		ActivityHolder activity = this.holder;
		String conversationData = this.data;
		activity.getClass();
		PrefsStore store = PrefsStore.getInstance(); 
		SharedPreferences prefs = store.preferences;
		String id = prefs.getString("PREF_USER_ID", null);
		// A missing id becomes empty, so the tag added below is just a trailing hyphen.
		if (id == null) {
            id = "";
		}
		// The lookbehind matches the first "user" string value and appends "-" plus the id; for
		// example "user":"abc" with id 42 becomes "user":"abc-42". Data without a "user" field is
		// sent unchanged.
		conversationData = conversationData.replaceFirst("(?<=\"user\":\")[^\"]*", "$0-" + id);
		OkHttpClient client = new OkHttpClient();

		// The JSON body; OkHttp adds a UTF-8 charset to a content type that has none
		RequestBody body = RequestBody.create(conversationData, MediaType.parse("application/json"));
		Log.d("OkHTTP", body.toString());

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url("https://share.example/s");
		requestBuilder.post(body);
		requestBuilder.addHeader("Content-Type", "application/json");
		Request request = requestBuilder.build();

		ShareCallback callback = new ShareCallback(activity);
		client.newCall(request).enqueue(callback);
    }
}

package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.meldetia.voicegpt.ActivityHolder;

import java.nio.charset.Charset;

import calls.HttpCall;
import http.BytesBody;
import http.ContentType;
import http.HeaderList;
import http.HttpClient;
import http.HttpRequest;
import http.RequestDispatcher;
import lang.NullChecks;
import platform.RuntimePlatform;
import text.CharsetConstants;
import util.Bounds;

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
		if (id == null) {
            id = "";
		}
		conversationData = conversationData.replaceFirst("(?<=\"user\":\")[^\"]*", "$0-" + id);
		HttpClient client = new HttpClient();

		// Build the JSON body, adding a UTF-8 charset when the content type has none
		ContentType contentType = null;
		try {
			contentType = ContentType.Parser.parse("application/json");
		} catch (IllegalArgumentException ignored) {
		}
		NullChecks.requireParameter(conversationData, "content");
		Charset charset = CharsetConstants.UTF_8;
		if (contentType != null) {
			Charset declared = contentType.charsetOr(null);
			if (declared == null) {
				String withCharset = contentType + "; charset=utf-8";
				NullChecks.requireParameter(withCharset, "<this>");
				contentType = null;
				try {
					contentType = ContentType.Parser.parse(withCharset);
				} catch (IllegalArgumentException ignored) {
				}
			} else {
				charset = declared;
			}
		}
		byte[] bytes = conversationData.getBytes(charset);
		NullChecks.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
		int length = bytes.length;
		Bounds.checkOffsetAndCount(bytes.length, 0, length);
		BytesBody body = new BytesBody(length, 0, contentType, bytes);
		Log.d("OkHTTP", body.toString());

		HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
		requestBuilder.url("https://share.example/s");
		requestBuilder.method("POST", body);
		HeaderList.Builder headers = requestBuilder.headers;
		headers.getClass();
		HeaderList.Validator.checkName("Content-Type");
		HeaderList.Validator.checkValue("application/json", "Content-Type");
		headers.add("Content-Type", "application/json");
		HttpRequest request = requestBuilder.build();

		HttpCall call = new HttpCall(client, request, false);
		ShareCallback callback = new ShareCallback(activity);
		if (!call.executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
		}
		RuntimePlatform platform = RuntimePlatform.current;
		call.callStackTrace = RuntimePlatform.current.getStackTraceForCloseable();
		call.eventListener.getClass();
		RequestDispatcher dispatcher = call.client.dispatcher;
		HttpCall.AsyncCall asyncCall = call.new AsyncCall(callback);
		dispatcher.getClass();
		synchronized (dispatcher) {
			dispatcher.readyCalls.add(asyncCall);
			if (!call.forWebSocket) {
				// Share the per-host counter with a running or waiting call to the same host
				String host = call.request.url.host;
				HttpCall.AsyncCall existingCall = null;
				for (HttpCall.AsyncCall running : dispatcher.runningCalls) {
					if (NullChecks.areEqual(running.this$0.request.url.host, host)) {
						existingCall = running;
						break;
					}
				}
				if (existingCall == null) {
					for (HttpCall.AsyncCall ready : dispatcher.readyCalls) {
						if (NullChecks.areEqual(ready.this$0.request.url.host, host)) {
							existingCall = ready;
							break;
						}
					}
				}
				if (existingCall != null) {
					asyncCall.callsPerHost = existingCall.callsPerHost;
				}
			}
		}
		dispatcher.promoteAndExecute();
    }
}

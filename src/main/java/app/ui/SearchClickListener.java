/*
 * When the search dialog is confirmed, shows a progress dialog and starts a SearchTask with the
 * trimmed query, a desktop user agent, a URL template and a result count of 3.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.meldetia.voicegpt.MainActivity;

public final class SearchClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;

    public SearchClickListener(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton){
        MainActivity activity = this.activity;
        EditText input = this.input;
        // The progress dialog is shown before the task starts and is handed to the task.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Searching...");
        progressDialog.show();
        String query = input.getText().toString().trim();
        String useragent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Safari/537.36";
        // The template has two %s placeholders; filling them is left to SearchTask.
        String searchUrl = "https://www.google.com/search?q=%s&lr=%s";
        int numResults = 3;
        SearchTask searchTask = new SearchTask(activity, query, useragent, searchUrl, numResults, progressDialog);
        searchTask.execute();
    }
}

// Stand-in for the changelog library: an AlertDialog listing the releases and their items from an XML resource.
package changelog;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.appcompat.app.AlertDialog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class DialogFactory {
    public static AlertDialog createDialog(Context context, long version, String title, int xmlRes)
            throws XmlPullParserException, IOException {
        StringBuilder text = new StringBuilder();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            int releaseDepth = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String release = parser.getAttributeValue(null, "version");
                if (release != null) {
                    text.append(text.length() > 0 ? "\n\n" : "").append(release);
                    releaseDepth = parser.getDepth();
                } else if (releaseDepth >= 0 && parser.getDepth() == releaseDepth + 1) {
                    text.append("\n• ").append(parser.nextText().trim());
                }
            }
        } finally {
            parser.close();
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

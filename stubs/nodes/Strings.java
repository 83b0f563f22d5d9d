// Stand-in for an HTML library's internal string helpers: appends a builder's text to a sink.
package nodes;

public final class Strings {
    public static void appendTo(TextSink out, StringBuilder text) {
        out.append(text);
    }
}

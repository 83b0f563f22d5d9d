// Stand-in for an HTML library's internal text output: where appended text goes.
package nodes;

public interface TextSink {
    void append(CharSequence text);
}

// Stand-in for an HTML library's internal text traversal: something that appends its text at an index.
package traversal;

import nodes.TextSink;

public interface TextAppender {
    void append(TextSink out, int index);
}

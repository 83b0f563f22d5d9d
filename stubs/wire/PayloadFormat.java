// Stand-in for Google's datatransport Encoding: a payload format named "proto" or "json".
package wire;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadFormat && name.equals(((PayloadFormat) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

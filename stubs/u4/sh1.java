// Stand-in for kotlinx.coroutines' Symbol: a named marker value.
package u4;

public final class sh1 {
    public final String symbol;

    public sh1(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

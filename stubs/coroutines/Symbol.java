// Stand-in for kotlinx.coroutines' Symbol: a named marker value.
package coroutines;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

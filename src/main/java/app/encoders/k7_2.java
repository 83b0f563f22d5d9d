package app.encoders;

public final class k7_2 {
}

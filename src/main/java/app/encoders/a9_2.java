package app.encoders;

public final class a9_2 {
}

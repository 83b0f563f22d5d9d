package app.encoders;

public final class o5_2 {
}

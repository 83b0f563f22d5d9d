package app.encoders;

public final class n5_2 {
}

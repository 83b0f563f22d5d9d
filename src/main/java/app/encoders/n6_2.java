package app.encoders;

public final class n6_2 {
}

package app.encoders;

public final class z8_2 {
}

package app.encoders;

public final class j7_2 {
}

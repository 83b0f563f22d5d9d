package app.encoders;

public final class m6_2 {
}

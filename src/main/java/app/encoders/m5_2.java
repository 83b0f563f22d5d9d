package app.encoders;

public final class m5_2 {
}

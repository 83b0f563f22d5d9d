package app.encoders;

public final class t_2 {
}

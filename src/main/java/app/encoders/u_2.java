package app.encoders;

public final class u_2 {
}

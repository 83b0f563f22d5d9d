// Stand-in for ML Kit's logger registry: gives the recognizer a logger under its options' name.
package c5;

public final class kc {
    public static cc n(String name) {
        return new cc(name);
    }
}

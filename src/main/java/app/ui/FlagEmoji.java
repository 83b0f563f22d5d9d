/*
 * Turns two-letter country codes into flag emoji by mapping each letter to its Unicode regional
 * indicator symbol and joining the pair. The static fields hold the 26 indicators and are built
 * once, when the class loads. flagFor picks one indicator per letter, ignoring case, and flagsFor
 * joins two of them.
 */
package app.ui;

/**
 * Builds flag emoji from two-letter country codes using the regional indicator symbols.
 */
public final class FlagEmoji {

    /**
     * Code points above U+FFFF become a surrogate pair, so each returned string has length 2.
     */
    public static String fromCodePoint(int cp) {
        return new String(Character.toChars(cp));
    }

    /**
     * The indicators run consecutively, from A at 0x1F1E6 to Z at 0x1F1FF.
     */
    public static String flagA = fromCodePoint(0x1F1E6);
    public static String flagB = fromCodePoint(0x1F1E7);
    public static String flagC = fromCodePoint(0x1F1E8);
    public static String flagD = fromCodePoint(0x1F1E9);
    public static String flagE = fromCodePoint(0x1F1EA);
    public static String flagF = fromCodePoint(0x1F1EB);
    public static String flagG = fromCodePoint(0x1F1EC);
    public static String flagH = fromCodePoint(0x1F1ED);
    public static String flagI = fromCodePoint(0x1F1EE);
    public static String flagJ = fromCodePoint(0x1F1EF);
    public static String flagK = fromCodePoint(0x1F1F0);
    public static String flagL = fromCodePoint(0x1F1F1);
    public static String flagM = fromCodePoint(0x1F1F2);
    public static String flagN = fromCodePoint(0x1F1F3);
    public static String flagO = fromCodePoint(0x1F1F4);
    public static String flagP = fromCodePoint(0x1F1F5);
    public static String flagQ = fromCodePoint(0x1F1F6);
    public static String flagR = fromCodePoint(0x1F1F7);
    public static String flagS = fromCodePoint(0x1F1F8);
    public static String flagT = fromCodePoint(0x1F1F9);
    public static String flagU = fromCodePoint(0x1F1FA);
    public static String flagV = fromCodePoint(0x1F1FB);
    public static String flagW = fromCodePoint(0x1F1FC);
    public static String flagX = fromCodePoint(0x1F1FD);
    public static String flagY = fromCodePoint(0x1F1FE);
    public static String flagZ = fromCodePoint(0x1F1FF);

    /**
     * Any character outside A to Z after upper-casing yields an empty string; a null argument
     * throws when it is unboxed.
     */
    public static String flagFor(Character c) {
        switch (Character.toUpperCase(c)) {
            case 'A': return flagA;
            case 'B': return flagB;
            case 'C': return flagC;
            case 'D': return flagD;
            case 'E': return flagE;
            case 'F': return flagF;
            case 'G': return flagG;
            case 'H': return flagH;
            case 'I': return flagI;
            case 'J': return flagJ;
            case 'K': return flagK;
            case 'L': return flagL;
            case 'M': return flagM;
            case 'N': return flagN;
            case 'O': return flagO;
            case 'P': return flagP;
            case 'Q': return flagQ;
            case 'R': return flagR;
            case 'S': return flagS;
            case 'T': return flagT;
            case 'U': return flagU;
            case 'V': return flagV;
            case 'W': return flagW;
            case 'X': return flagX;
            case 'Y': return flagY;
            case 'Z': return flagZ;
            default: return "";
        }
    }

    /**
     * For example, "de" gives flagD + flagE, two indicators that render as one flag. Any other
     * length returns an empty string, and a non-letter in a two-letter code leaves only the other
     * letter's indicator.
     */
    public static String flagsFor(String countryCode) {
        if (countryCode.length() == 2) {
            return flagFor(Character.valueOf(countryCode.charAt(0))) + flagFor(Character.valueOf(countryCode.charAt(1)));
        } else {
            return "";
        }
    }
}

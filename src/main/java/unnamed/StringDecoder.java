/*
 * Both methods return the argument itself, so WeatherModule's key and log tag are exactly the
 * literals the tests use.
 */
package unnamed;

/**
 * Stands where the app's hidden strings are read: it hands each argument back unchanged, so those
 * strings stay as they are written.
 */
public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }

    public static String huren(String s) {
        return s;
    }
}

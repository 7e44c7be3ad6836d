// Stand-in for org.amnezia.awg.config.BadConfigException (AmneziaWG library, not served): what Config.parse throws on bad text.
package org.amnezia.awg.config;

public final class BadConfigException extends Exception {
    public enum Section { CONFIG, INTERFACE, PEER }
    public enum Reason { INVALID_KEY, INVALID_NUMBER, INVALID_VALUE, MISSING_ATTRIBUTE, MISSING_SECTION, SYNTAX_ERROR, UNKNOWN_ATTRIBUTE, UNKNOWN_SECTION }

    public BadConfigException(Section section, String location, Reason reason, CharSequence text) {
        super(reason + " in " + section + (location == null ? "" : " " + location) + (text == null ? "" : ": " + text));
    }
}

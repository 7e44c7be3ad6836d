/*
 * Defines two fixed key sets: nine basic AmneziaWG parameters, and a twenty-key full set that adds
 * j1-j3, itime, s3-s4 and i1-i5 to them.
 */
package app.health;

import java.util.Set;

/**
 * AmneziaWG config parameter key sets.
 */
public abstract class AwgConfigKeys {
    public static final Set basicParamKeys = A2.b_2.G(new String[]{"jc", "jmin", "jmax", "s1", "s2", "h1", "h2", "h3", "h4"});
    public static final Set allParamKeys = A2.b_2.G(new String[]{"jc", "jmin", "jmax", "j1", "j2", "j3", "itime", "s1", "s2", "s3", "s4", "h1", "h2", "h3", "h4", "i1", "i2", "i3", "i4", "i5"});

    static {
        // Built and discarded.
        A2.b_2.G(new String[]{"s3", "s4", "i1", "i2", "i3", "i4", "i5"});
    }
}

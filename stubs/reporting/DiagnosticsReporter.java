// Stand-in for Firebase Crashlytics' custom-key setter under an invented name (I2.c_2 is the reporter).
package reporting;

public interface DiagnosticsReporter {
    void setKey(String key, String value);
}

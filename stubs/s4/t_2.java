// Stand-in for okhttp3.OkHttpClient under its minified name; it is a real OkHttpClient (and an http.HttpClient).
package s4;

import okhttp3.OkHttpClient;

public class t_2 extends http.HttpClient {
    public t_2(OkHttpClient.Builder builder) {
        super(builder);
    }
}

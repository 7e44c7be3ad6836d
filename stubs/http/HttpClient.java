// Stand-in for okhttp3.OkHttpClient under an invented name; it is a real OkHttpClient.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}

// Stand-in for Glide's RequestOptions: a set of options to apply to requests.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {
    }
}

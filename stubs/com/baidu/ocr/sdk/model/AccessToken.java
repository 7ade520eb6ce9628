// Stand-in for the Baidu OCR SDK (vendor service, not served): only the members this app calls.
package com.baidu.ocr.sdk.model;

/**
 * The token a recognizer would grant.
 */
public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

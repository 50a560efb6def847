// Stand-in for the Youdao ad SDK's YoudaoSplashAdParameters (not served): the placement of a splash request.
package com.youdao.sdk.nativeads;

public class YoudaoSplashAdParameters {
    private final String placementId;
    private final RequestParameters parameters = RequestParameters.builder().build();

    public YoudaoSplashAdParameters(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public RequestParameters getRealAdRequestParameters() {
        return parameters;
    }

    public RequestParameters getRealBrandAdRequestParameters() {
        return parameters;
    }

    public void destroy() {
    }
}

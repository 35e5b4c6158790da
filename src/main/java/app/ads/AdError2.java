package app.ads;

/** Errors of the in-house ad SDK: parsing the ad response, rendering its views, loading its pages. */
public enum AdError2 {
    ERROR_NO_USABLE_AD(100, "no usable ad"),
    ERROR_PARSE_ERROR(200, "parse error"),
    ERROR_PARSE_HTMLAD_ERROR(201, "parse htmlad error"),
    ERROR_PARSE_NATIVEAD_ERROR(202, "parse nativead error"),
    ERROR_PARSE_RICHMEDIA_ERROR(203, "parse richmedia error"),
    ERROR_PARSE_VIDEOAD_ERROR(204, "parse videoad error"),
    ERROR_PARSE_VIDEOAD_REQUEST_WRAPPER_ERROR(205, "parse videoad request wrapper error"),
    ERROR_PARSE_VIDEO_NO_USABLE_VIDEO(206, "parse video no usable video"),
    ERROR_PARSE_VIDEO_REQUEST_JUMP_ERROR(207, "parse video request jump error"),
    ERROR_RENDER_CREATE_ERROR(300, "render create error"),
    ERROR_RENDER_UI_ERROR(301, "render ui error"),
    ERROR_RENDER_UI_AFTRE_DESTROY(302, "render ui aftre destroy"),
    ERROR_RENDER_RICHMEDIA_ERROR(303, "render richmedia error"),
    ERROR_RENDER_SPLASH_IMAGE_ERROR(304, "render splash image error"),
    ERROR_RENDER_SPLASH_VIDEO_ERROR(305, "render splash video error"),
    ERROR_RENDER_VIDEO_NATIVE_UI_ERROR(306, "render video native ui error"),
    ERROR_RENDER_VIDEO_H5_UI_ERROR(307, "render video h5 ui error"),
    ERROR_RENDER_VIDEO_VPAID_UI_ERROR(308, "render video vpaid ui error"),
    ERROR_RENDER_VIDEO_UI_ERROR_NOTSUPPORT_PLAYER(309, "render video ui error notsupport player"),
    ERROR_RENDER_VIDEO_UI_LOAD_VIDEO_CONTENR_ERROR(310, "render video ui load video contenr error"),
    ERROR_LOAD_HTMLAD_ERROR(400, "load htmlad error"),
    ERROR_SSL_HTMLAD_ERROR(401, "ssl htmlad error"),
    ERROR_LOAD_RICHMEDIA_ERROR(402, "load richmedia error"),
    ERROR_SSL_RICHMEDIA_ERROR(403, "ssl richmedia error"),
    ERROR_LANDINGPAGE_ERROR(500, "landingpage error");

    private final int errorCode;
    private final String errorMessage;

    AdError2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

package app.components;

import app.ads.KeepAliveService;

public final class KeepAliveServiceImpl extends KeepAliveService {
}

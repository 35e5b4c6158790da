package app.components;


public final class KeepAliveServiceImpl extends KeepAliveService {
}
